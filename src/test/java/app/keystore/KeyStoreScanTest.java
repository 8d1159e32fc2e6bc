/*
 * Runs a scan that reports three flags and checks how it stores and compares device data. scan()
 * sets the secure Android id, fills a KeyConfig through DispatchRunnable kind 2, then runs a
 * NetTask through TaskRunner kind 0 against the shared PrefsStore and returns a ScanStatus. prefs
 * carries state between scans within one test, so the first scan saves a value and later scans
 * compare against it, which makes the order of scans in each test matter. The remaining tests
 * cover the failed set-up path, KeyStoreKeyManager's provider check, getKeyInfo and ResultHandler.
 */
package app.keystore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContextWrapper;
import android.os.Build;
import android.provider.Settings;
import app.runner.TaskRunner;
import dispatch.DispatchRunnable;
import dispatch.ResultHandler;
import java.security.KeyStore;
import java.util.List;
import javax.crypto.spec.SecretKeySpec;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class KeyStoreScanTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Built once per test instance from the "scan" preferences, so a value saved by one scan()
     * call is seen by the next call in the same test.
     */
    private final PrefsStore prefs = new PrefsStore(app.getSharedPreferences("scan", 0));

    // Reads the values through DispatchRunnable kind 2, then scans through TaskRunner's default kind.
    private ScanStatus scan(String deviceId) {
        // Setting ANDROID_ID before each scan is what makes the last part of the fingerprint
        // differ between device-1 and device-2.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, deviceId);
        KeyConfig config = new KeyConfig("alias", "AES", "GCM", "NoPadding");
        new DispatchRunnable(app, 2, config).run();
        // Checks that the set-up has counted the latch down before the scan is built from config.
        assertEquals(0, config.latch.getCount());
        // NetTask and DeviceKeys are new on each call; only prefs links one scan to the next.
        return new TaskRunner(new NetTask(config, new DeviceKeys(prefs)), 0).run();
    }

    // The hidden separators are the bytes {102}, {-52}, {-29}, {-82} left as they are.
    private static String fingerprint(String deviceId) {
        // Expected stored value: brand, model, device and board with separators between them, then
        // the device id; saved prefs and log messages are compared against it.
        return Build.BRAND + "f" + Build.MODEL + "\uFFFD" + Build.DEVICE + "\uFFFD" + Build.BOARD + "\uFFFD" + deviceId;
    }

    /**
     * Argument order is id, key, device, matching the three ScanStatus flags; for example (true,
     * true, false) means only deviceUnchanged is false.
     */
    private static void assertStatus(boolean id, boolean key, boolean device, ScanStatus status) {
        assertEquals(id, status.idUnchanged);
        assertEquals(key, status.keyIntact);
        assertEquals(device, status.deviceUnchanged);
    }

    @Test
    public void scanSavesThenReportsChanges() {
        // No installer id: the fingerprint is saved under the hidden (empty) name; the key store "" is not found.
        assertStatus(true, true, true, scan("device-1"));
        assertEquals(fingerprint("device-1"), prefs.getString(""));
        assertTrue(ShadowLog.getLogsForTag("").isEmpty());

        // Second scan with a new id: only the device flag flips, and one error log holds the saved
        // fingerprint followed by the current one.
        assertStatus(true, true, false, scan("device-2"));
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("");
        assertEquals(1, logs.size());
        assertEquals(android.util.Log.ERROR, logs.get(0).type);
        assertEquals(fingerprint("device-1") + fingerprint("device-2"), logs.get(0).msg);

        // A new installer id is compared with what is saved under the same empty name.
        app.getPackageManager().setInstallerPackageName(app.getPackageName(), "store.one");
        // With an installer id now set, idUnchanged turns false, a warning logs the saved value
        // followed by the installer name, and the saved fingerprint is left unchanged.
        assertStatus(false, true, false, scan("device-2"));
        logs = ShadowLog.getLogsForTag("");
        assertEquals(android.util.Log.WARN, logs.get(1).type);
        assertEquals(fingerprint("device-1") + "store.one", logs.get(1).msg);
        assertEquals(fingerprint("device-1"), prefs.getString(""));
    }

    @Test
    public void firstRunWithIdSavesIdUnderTheNameTheFingerprintUses() {
        app.getPackageManager().setInstallerPackageName(app.getPackageName(), "store.one");
        // With an installer id on the first run, the stored value becomes the installer name
        // rather than the fingerprint, the device flag comes back false, and the log puts the
        // stored id before the fingerprint.
        assertStatus(true, true, false, scan("device-1"));
        assertEquals("store.one", prefs.getString(""));
        assertEquals("store.one" + fingerprint("device-1"), ShadowLog.getLogsForTag("").get(0).msg);
    }

    @Test
    public void probeOfHiddenClassFailsToPassingStatus() {
        // DeviceTask run through kind 4 gives all-true flags and logs nothing.
        assertStatus(true, true, true, new TaskRunner(new DeviceTask(), 4).run());
        assertTrue(ShadowLog.getLogsForTag("").isEmpty());
    }

    @Test
    public void failedSetUpCountsLatchToZero() {
        KeyConfig config = new KeyConfig("alias", "AES", "GCM", "NoPadding");
        // A ContextWrapper with no base context makes set-up fail; the latch must still reach zero
        // and the executor must be shut down, so nothing waiting on the config stays blocked, and
        // no id is stored.
        new DispatchRunnable(new ContextWrapper(null), 2, config).run();
        assertEquals(0, config.latch.getCount());
        assertTrue(config.executor.isShutdown());
        assertEquals(null, config.getStoredId());
    }

    @Test
    public void managerRefusesKeyStoreOfOtherProvider() throws Exception {
        // The platform default KeyStore type belongs to a different provider from the one the
        // manager accepts, so the constructor must throw IllegalArgumentException.
        KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
        try {
            new KeyStoreKeyManager(new KeyConfig("alias", "AES", "GCM", "NoPadding"), keyStore);
            throw new AssertionError("accepted " + keyStore.getProvider().getName());
        } catch (IllegalArgumentException expected) {
            assertEquals("", expected.getMessage());
        }
    }

    // The hidden key is empty, so the decoder ends at its key schedule instead of looping for ever.
    @Test(timeout = 10000)
    public void keyInfoEndsAtTheEmptyKey() {
        try {
            KeyStoreKeyManager.getKeyInfo(new SecretKeySpec(new byte[16], "AES"));
            throw new AssertionError("returned");
        } catch (ArrayIndexOutOfBoundsException expected) {
        }
    }

    @Test
    public void resultHandlerFormatsWithHiddenFormat() {
        assertEquals("", new ResultHandler(2).map((byte) 7));
    }
}
