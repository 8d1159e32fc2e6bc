/*
 * Static wrappers that create and configure SurfaceControl objects, transactions, WindowInsets
 * builders and GPU-sampled ImageReaders. The transaction helpers only record a visibility or layer
 * change on the given transaction, and nothing shows on screen until the caller applies it.
 */
package app.render.support;

import android.graphics.ImageFormat;
import android.hardware.HardwareBuffer;
import android.media.ImageReader;
import android.view.SurfaceControl;
import android.view.WindowInsets;

public abstract class SurfaceCompat {

    public static void setBufferSize(SurfaceControl.Builder b, int w, int h) {
        b.setBufferSize(w, h);
    }

    public static void showSurface(SurfaceControl.Transaction t, SurfaceControl ctl) {
        t.setVisibility(ctl, true);
    }

    public static void hideSurface(SurfaceControl.Transaction t, SurfaceControl ctl) {
        t.setVisibility(ctl, false);
    }

    public static void setLayerTop(SurfaceControl.Transaction t, SurfaceControl ctl) {
        // Layer 1000 places this surface above any sibling with a lower layer value under the same
        // parent.
        t.setLayer(ctl, 1000);
    }

    public static android.view.Surface surfaceOf(SurfaceControl ctl) {
        return new android.view.Surface(ctl);
    }

    public static SurfaceControl.Builder newSurfaceControlBuilder() {
        return new SurfaceControl.Builder();
    }

    public static SurfaceControl.Transaction newTransaction() {
        return new SurfaceControl.Transaction();
    }

    public static WindowInsets.Builder newWindowInsetsBuilder() {
        return new WindowInsets.Builder();
    }

    public static WindowInsets.Builder copyWindowInsetsBuilder(WindowInsets insets) {
        return new WindowInsets.Builder(insets);
    }

    public static android.graphics.Insets insetsOfBottom(int bottom) {
        // Only the bottom edge is set and left, top and right are 0, so insetsOfBottom(48) gives
        // (0, 0, 0, 48).
        return android.graphics.Insets.of(0, 0, 0, bottom);
    }

    public static void setSystemInsets(WindowInsets.Builder b, android.graphics.Insets i) {
        b.setSystemWindowInsets(i);
    }

    public static void setStableInsets(WindowInsets.Builder b, android.graphics.Insets i) {
        b.setStableInsets(i);
    }

    public static ImageReader newImageReader(int w, int h) {
        // Reader in PRIVATE format holding up to 7 images; the limited variant below holds 4,
        // matching the builder values in PlatformCompat.
        return ImageReader.newInstance(w, h, ImageFormat.PRIVATE, 7, HardwareBuffer.USAGE_GPU_SAMPLED_IMAGE);
    }

    public static ImageReader newLimitedImageReader(int w, int h) {
        return ImageReader.newInstance(w, h, ImageFormat.PRIVATE, 4, HardwareBuffer.USAGE_GPU_SAMPLED_IMAGE);
    }
}
