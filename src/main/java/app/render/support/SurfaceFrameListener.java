package app.render.support;

import android.graphics.SurfaceTexture;

/**
 * Marks the texture dirty and schedules a frame when a new frame arrives,
 * unless the entry is released or the engine is detached.
 */
public final class SurfaceFrameListener implements SurfaceTexture.OnFrameAvailableListener {

    public final SurfaceTextureEntry entry;

    public SurfaceFrameListener(SurfaceTextureEntry entry) {
        this.entry = entry;
    }

    @Override
    public final void onFrameAvailable(SurfaceTexture texture) {
        // Frames that arrive after release or detach are dropped without marking the texture
        // dirty.
        SurfaceTextureEntry entry = this.entry;
        if (!entry.released) {
            io.flutter.embedding.engine.renderer.e_2 flutterRenderer = entry.renderer;
            if (flutterRenderer.a.isAttached()) {
                // The texture is marked dirty before the frame is scheduled, so the next frame
                // picks up the new image.
                entry.textureWrapper.markDirty();
                flutterRenderer.a.scheduleFrame();
            }
        }
    }
}
