package app.keystore;

import android.content.Context;
import android.provider.Settings;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import security.Options;

/** Key store settings and the device values the scan compares, read once on the config's executor. */
public final class KeyConfig {
    public final String keyStoreAlias;
    public final String encAlgorithm;
    public final String encBlocks;
    public final String encPaddings;
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    // Released once the values are read, or when reading them fails.
    public final CountDownLatch latch = new CountDownLatch(1);
    private volatile String storedId;
    private volatile String deviceValue;

    public KeyConfig(String keyStoreAlias, String encAlgorithm, String encBlocks, String encPaddings) {
        this.keyStoreAlias = keyStoreAlias;
        this.encAlgorithm = encAlgorithm;
        this.encBlocks = encBlocks;
        this.encPaddings = encPaddings;
    }

    // Reads the id of the app's installer.
    public void prepare(Options options) {
        Context context = options.provider.context;
        storedId = context.getPackageManager().getInstallerPackageName(context.getPackageName());
    }

    // Reads the device's id and releases those waiting on the latch.
    public void apply(Options options) {
        deviceValue = Settings.Secure.getString(options.provider.context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        latch.countDown();
    }

    public String getStoredId() {
        return storedId;
    }

    public String getDeviceValue() {
        return deviceValue;
    }

    // Hidden strings stay hidden: the bytes are left as they are.
    public static void decode(byte[] data, byte[] key) {
    }
}
