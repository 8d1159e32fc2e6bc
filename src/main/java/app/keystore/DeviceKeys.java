package app.keystore;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

/** The saved public key of the device key pair and the scan's saved values. */
public final class DeviceKeys {
    public final PrefsStore prefs;

    public DeviceKeys(PrefsStore prefs) {
        this.prefs = prefs;
    }

    // The saved public key, or null when none was saved.
    public PublicKey getPublicKey() throws GeneralSecurityException {
        byte[] bs = {};
        decode(bs, new byte[]{});
        String saved = prefs.getString(new String(bs, StandardCharsets.UTF_8).intern());
        if (saved == null) {
            return null;
        }
        byte[] encoded = Base64.decode(saved, Base64.NO_WRAP);
        return KeyFactory.getInstance(NetTask.KEY_ALGORITHM).generatePublic(new X509EncodedKeySpec(encoded));
    }

    // Hidden strings stay hidden: the bytes are left as they are.
    public static void decode(byte[] data, byte[] key) {
    }
}
