/*
 * Static one-line wrappers around newer Android APIs. They configure an ImageReader.Builder, read
 * class-typed Parcelable extras, disable auto handwriting, cast to a back callback, block on a
 * SyncFence, unhide a new SurfaceControl and build PackageManager flag objects. Each helper
 * forwards its argument to one platform call with fixed constants, keeps no state and can be
 * called in any order.
 */
package app.render.support;

import android.app.Notification;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.ImageFormat;
import android.hardware.HardwareBuffer;
import android.hardware.SyncFence;
import android.media.ImageReader;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.SurfaceControl;
import android.window.OnBackInvokedCallback;

import java.util.ArrayList;

import host.ListenerGroup;

public abstract class PlatformCompat {

    public static void setReaderFormat(ImageReader.Builder builder) {
        builder.setImageFormat(ImageFormat.PRIVATE);
    }

    public static void setReaderUsage(ImageReader.Builder builder) {
        builder.setUsage(HardwareBuffer.USAGE_GPU_SAMPLED_IMAGE);
    }

    /**
     * Caps the reader at 4 buffered images, the smaller of the two limits here; setMaxImages uses
     * 7.
     */
    public static void setLimitedMaxImages(ImageReader.Builder builder) {
        builder.setMaxImages(4);
    }

    public static void setMaxImages(ImageReader.Builder builder) {
        builder.setMaxImages(7);
    }

    public static ImageReader.Builder newImageReaderBuilder(int width, int height) {
        return new ImageReader.Builder(width, height);
    }

    public static Object getNotificationExtra(Intent intent) {
        // Reads the extra under key "notification" through the class-typed overload and returns
        // null when the intent has no such extra.
        return intent.getParcelableExtra("notification", Notification.class);
    }

    public static ArrayList getSelectedItems(Bundle savedState) {
        return savedState.getParcelableArrayList("selectedItems", Parcelable.class);
    }

    public static Object getChosenComponent(Intent intent) {
        return intent.getParcelableExtra("android.intent.extra.CHOSEN_COMPONENT", ComponentName.class);
    }

    public static void disableHandwriting(ListenerGroup view) {
        view.setAutoHandwritingEnabled(false);
    }

    public static OnBackInvokedCallback asBackCallback(Object callback) {
        // This is a plain cast: a non-callback argument throws ClassCastException, while null
        // passes through as null.
        return (OnBackInvokedCallback) callback;
    }

    public static void awaitFence(SyncFence fence) {
        // Blocks the calling thread with no timeout until the fence signals.
        fence.awaitForever();
    }

    public static void showOnCreate(SurfaceControl.Builder builder) {
        builder.setHidden(false);
    }

    public static PackageManager.ApplicationInfoFlags applicationInfoFlagsDefault() {
        return PackageManager.ApplicationInfoFlags.of(0L);
    }

    public static PackageManager.ApplicationInfoFlags applicationInfoFlagsSystem() {
        // Requests GET_META_DATA so the returned application info carries its meta-data bundle;
        // the default variant passes 0 for no extra data.
        return PackageManager.ApplicationInfoFlags.of(PackageManager.GET_META_DATA);
    }

    public static PackageManager.PackageInfoFlags packageInfoFlags() {
        return PackageManager.PackageInfoFlags.of(PackageManager.GET_PERMISSIONS);
    }

    public static PackageManager.ResolveInfoFlags resolveInfoFlags() {
        return PackageManager.ResolveInfoFlags.of(0L);
    }
}
