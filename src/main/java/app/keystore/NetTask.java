/*
 * Holds the key and device scan's config and saved keys, creates an EC signing key pair inside a
 * given key store, and checks that pair by signing and verifying. createKey saves the public key
 * in preferences, and DeviceKeys.getPublicKey rebuilds it with KEY_ALGORITHM. verifySignature
 * takes that rebuilt key together with the store's private key entry.
 */
package app.keystore;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;
import android.util.Log;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.PublicKey;
import java.security.Signature;

/** The key and device scan: its config, the saved keys, key creation and reports. */
public class NetTask extends LogTask {
    /**
     * DeviceKeys.getPublicKey rebuilds the saved key with this algorithm, so it must stay equal to
     * the one createKey generates with.
     */
    static final String KEY_ALGORITHM = KeyProperties.KEY_ALGORITHM_EC;
    static final String SIGNATURE_ALGORITHM = "SHA256withECDSA";

    public final KeyConfig config;
    public final DeviceKeys keys;

    public NetTask(KeyConfig config, DeviceKeys keys) {
        this.config = config;
        this.keys = keys;
    }

    // Generates a new key pair inside the given key store and saves its public key.
    public void createKey(KeyStore keyStore) throws GeneralSecurityException {
        byte[] bs = {};
        decode(bs, new byte[]{});
        String alias = new String(bs, StandardCharsets.UTF_8).intern();
        // Using the key store's own provider makes the pair get generated and kept inside that
        // store rather than in memory.
        KeyPairGenerator generator = KeyPairGenerator.getInstance(KEY_ALGORITHM, keyStore.getProvider());
        generator.initialize(new KeyGenParameterSpec.Builder(alias,
                KeyProperties.PURPOSE_SIGN | KeyProperties.PURPOSE_VERIFY)
                .setDigests(KeyProperties.DIGEST_SHA256).build());
        KeyPair pair = generator.generateKeyPair();
        byte[] bs1 = {};
        DeviceKeys.decode(bs1, new byte[]{});
        // The public key is saved as X.509 bytes in Base64 without line breaks, which is the form
        // DeviceKeys.getPublicKey decodes back.
        keys.prefs.putString(new String(bs1, StandardCharsets.UTF_8).intern(),
                Base64.encodeToString(pair.getPublic().getEncoded(), Base64.NO_WRAP));
    }

    // Signs the text with the stored private key and verifies it with the saved public key.
    public static boolean verifySignature(PublicKey publicKey, KeyStore.PrivateKeyEntry entry, String text)
            throws GeneralSecurityException {
        byte[] data = text.getBytes(StandardCharsets.UTF_8);
        Signature signer = Signature.getInstance(SIGNATURE_ALGORITHM);
        signer.initSign(entry.getPrivateKey());
        signer.update(data);
        // A fresh signature is made on each call, so the result depends only on whether the two
        // keys form one pair.
        byte[] signature = signer.sign();
        Signature verifier = Signature.getInstance(SIGNATURE_ALGORITHM);
        verifier.initVerify(publicKey);
        verifier.update(data);
        // This is true only when the saved public key belongs to the entry's private key.
        return verifier.verify(signature);
    }

    public void reportMismatch(String key, String value) {
        Log.e(key, value);
    }
}
