/*
 * Manages one secret key held in an Android KeyStore under the alias from KeyConfig. On
 * construction it checks the store's provider. It can test whether a secret entry exists, load
 * that entry and probe it with a trial encryption, create a new 16-byte key, and report whether
 * the key sits in secure hardware after checking its purpose, size and algorithm. Error messages,
 * the provider name and the cipher transformation are not literals; each is built as a UTF-8
 * string from a byte array run through decipherBytes or decryptBytes. Several methods wrap their
 * bodies in a catch of Throwable that passes the exception to rethrow, so checked exceptions leave
 * without a throws clause. isSecureHardware needs an entry to exist, which createKey provides.
 */
package app.keystore;

import android.security.keystore.KeyInfo;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.KeyProperties;
import android.security.keystore.KeyProtection;
import android.security.keystore.UserNotAuthenticatedException;

import arith.ClassArith;
import bits.BitCombiner;
import logic.PairMixer;
import mixing.TripleMixer;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.ProviderException;
import java.security.SecureRandom;
import java.security.UnrecoverableEntryException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.SecretKeySpec;

/**
 * Implements KeyManager over a KeyStore passed in by the caller; the store is never loaded here,
 * so it must already be usable before the lookup methods run.
 */
public class KeyStoreKeyManager implements KeyManager {
    /**
     * Store holding the entry; every lookup and the import in createKey go through it.
     */
    public final KeyStore keyStore;
    /**
     * config and keyConfig are both set from the same constructor argument; alias lookups read
     * keyConfig, while the algorithm, block modes and paddings are read from config.
     */
    public final KeyConfig config;
    public final KeyConfig keyConfig;

    /**
     * Accepts the store only when its provider's name equals a string decoded by decipherBytes;
     * otherwise it throws IllegalArgumentException carrying a second decoded message, and no
     * instance is produced.
     */
    public KeyStoreKeyManager(KeyConfig config, KeyStore keyStore) {
        this.keyConfig = config;
        byte[] encoded = {};
        // decipherBytes writes into the array it is given, so encoded is read as UTF-8 only after
        // this call has transformed it.
        decipherBytes(encoded, new byte[]{});
        Charset charset = StandardCharsets.UTF_8;
        // The comparison uses String.equals, so it is exact and case-sensitive; intern returns the
        // pooled copy and does not change the result.
        if (!new String(encoded, charset).intern().equals(keyStore.getProvider().getName())) {
            byte[] encodedMessage = {};
            decipherBytes(encodedMessage, new byte[]{});
            String message = new String(encodedMessage, charset).intern();
            // The message is decoded only on this failing path.
            throw new IllegalArgumentException(message);
        } else {
            // Both fields are assigned only on the matching branch; keyConfig was already set
            // before the check.
            this.keyStore = keyStore;
            this.config = config;
        }
    }

    /**
     * Asks a SecretKeyFactory for the key's own algorithm to translate the key into a KeyInfo
     * spec, which exposes the purposes, size and hardware status that validateKey and
     * isSecureHardware read.
     */
    public static KeyInfo getKeyInfo(SecretKey key) {
        try {
            try {
                String algorithm = key.getAlgorithm();
                byte[] encoded = {};
                decryptBytes(encoded, new byte[]{});
                Charset charset = StandardCharsets.UTF_8;
                // The factory is requested from the provider named by the decoded string; if that
                // provider is not installed, NoSuchProviderException follows and is mapped by
                // wrapException.
                SecretKeyFactory factory = SecretKeyFactory.getInstance(algorithm, new String(encoded, charset).intern());
                // getKeySpec throws InvalidKeySpecException when the key cannot be described as
                // KeyInfo; that case maps to keySpecError, and the lookup failures map to
                // wrapException, both producing KeyStoreFailure.
                return (KeyInfo) factory.getKeySpec(key, KeyInfo.class);
            } catch (InvalidKeySpecException e) {
                throw keySpecError(e);
            } catch (NoSuchAlgorithmException | NoSuchProviderException | ProviderException e) {
                throw wrapException(e);
            }
        } catch (Throwable thrown) {
            // The outer catch also receives the KeyStoreFailure just thrown and passes it
            // unchanged through rethrow, so every exception leaves as it is and unchecked to the
            // compiler.
            throw rethrow(thrown);
        }
    }

    /**
     * Builds a KeyStoreFailure with a decoded message but does not throw it; callers write throw
     * keySpecError(...). Some callers pass null when there is no underlying exception, such as a
     * missing entry.
     */
    public static KeyStoreFailure keySpecError(InvalidKeySpecException e) {
        byte[] encoded = {};
        decipherBytes(encoded, new byte[]{});
        Charset charset = StandardCharsets.UTF_8;
        String message = new String(encoded, charset).intern();
        return new KeyStoreFailure(message, e);
    }

    /**
     * Works like keySpecError but with a different decoded message, and takes any Exception as the
     * cause; used for provider, algorithm and padding lookup failures.
     */
    public static KeyStoreFailure wrapException(Exception e) {
        byte[] encoded = {};
        decipherBytes(encoded, new byte[]{});
        Charset charset = StandardCharsets.UTF_8;
        String message = new String(encoded, charset).intern();
        return new KeyStoreFailure(message, e);
    }

    static {
        // Runs once, when the class is initialized; the decoded string is interned and the
        // reference dropped.
        byte[] encoded = {};
        decipherBytes(encoded, new byte[]{});
        Charset charset = StandardCharsets.UTF_8;
        new String(encoded, charset).intern();
    }

    // Transforms data in place using key, driven by a flattened state machine.
    public static void decipherBytes(byte[] data, byte[] key) {
        // On each pass the switch key is derived from the state left by the previous pass, using
        // shifts, masks and a product of masked terms. State is then reset to a fixed value before
        // the switch. A case that wants a different next key assigns state and continues; a case
        // that breaks takes state from nextState.
        byte[] keyBytes = null;
        int index = 0;
        int next = 0;
        int state = -1850458006;
        byte[] output = null;
        while (true) {
            int shifted = state >>> 8;
            int flag = 1;
            int mixed = shifted - 1
                    - (~((0x1000000 & state) * (state | 0x1000000) + (0xfeffffff & state) * (~state & 0x1000000)) | shifted);
            int folded = -1700147435 - (mixed & 2 | 2028104049 - mixed);
            int nextState = 614229416;
            // state is overwritten only after folded has captured the old value, so assignments
            // inside the cases affect only the next pass.
            state = 1985663266;
            int altState = -1396193641;
            switch (0xaebb822b ^ ~folded + (folded | 1) * 2) {
                case -1940167324:
                    {
                        // Since (a & ~b) - (~a & b) equals a - b, this stores current -
                        // (-current), the byte doubled modulo 256, into keyBytes, which is the
                        // caller's key array; for example 0x41 becomes 0x82 and 0x90 becomes 0x20.
                        byte current = keyBytes[index];
                        int negated = (byte) 0 - (byte) current;
                        keyBytes[index] = (byte) ((byte) (current & ~negated) - (byte) (~current & negated));
                        break;
                    }
                case -360299937:
                    {
                        double value = (byte) keyBytes[next];
                        // Every comparison with NaN is false, so the ternary yields 1 whatever
                        // value holds, the condition fails, flag stays 1 and nextState keeps its
                        // initial value.
                        if ((value < Double.NaN ? -1 : value == Double.NaN ? 0 : 1) <= -1) {
                            flag = 0;
                        }
                        if (flag == 0) {
                            altState = 427928065;
                        }
                        if (flag == 0) {
                            nextState = altState;
                        }
                        // index takes next, the position already advanced by the XOR case.
                        index = next;
                        break;
                    }
                case 399486784:
                    return;
                case 585276366:
                    // output and keyBytes alias the arrays passed in; no copy is made, so the
                    // caller sees every change to data and key.
                    output = data;
                    // An empty data array sets state to the value the default case uses, so the
                    // next key is derived from that value instead of the one set at the top of the
                    // loop.
                    if (data.length <= 0) {
                        state = -1396193641;
                    }
                    keyBytes = key;
                    next = 0;
                    continue;
                case 1733787683:
                    {
                        // keyByte + current - 2 * (keyByte & current) equals keyByte ^ current, so
                        // each data byte is XORed with the key byte at the same index, and key
                        // must be at least as long as the indices reached. Example: 0x5A and 0x0F
                        // give 0x69 - 0x14 = 0x55.
                        byte current = output[index];
                        byte keyByte = keyBytes[index];
                        output[index] = (byte) ((byte) ((byte) keyByte + (byte) current)
                                - (byte) ((byte) 2 * (byte) (keyByte & current)));
                        // (index ^ 1) + 2 * (index & 1) equals index + 1; for example 6 gives 7 +
                        // 0 = 7, and 7 gives 6 + 2 = 8.
                        next = (index ^ 1) + (index & 1) * 2;
                        long position = next;
                        long length = output.length;
                        // The shifted sign bit of the three-way compare is 1 only when next <
                        // length; in that case the loop continues with the state set at the top,
                        // and otherwise control falls into default.
                        if (((position < length ? -1 : position == length ? 0 : 1) >>> 31 & 1) != 0) {
                            continue;
                        }
                    }
                default:
                    // Reached by fall-through when the end of output is hit, and for any key
                    // without a case.
                    state = -1396193641;
                    continue;
            }
            state = nextState;
        }
    }

    /**
     * Builds a Cipher for a decoded transformation and initializes it for encryption with key;
     * exceptions from getInstance and init propagate, which is how callers learn whether the key
     * is usable.
     */
    public static void checkCipher(SecretKey key)
            throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException {
        byte[] encoded = {};
        decryptBytes(encoded, new byte[]{});
        Charset charset = StandardCharsets.UTF_8;
        // Cipher.getInstance throws NoSuchAlgorithmException or NoSuchPaddingException if the
        // decoded transformation is unavailable; loadSecretKey maps both to wrapException.
        Cipher cipher = Cipher.getInstance(new String(encoded, charset).intern());
        // On Android, init throws InvalidKeyException, including its UserNotAuthenticatedException
        // and KeyPermanentlyInvalidatedException subclasses, before any data is processed.
        cipher.init(Cipher.ENCRYPT_MODE, key);
        byte[] buf = new byte[0];

        try {
            // An empty buffer is enough to call doFinal; whatever it throws is ignored, so only
            // getInstance and init failures reach the caller.
            cipher.doFinal(buf);
        } catch (Exception e) {
            // failures of the trial encryption are ignored
        }
    }

    @Override
    public boolean isSecureHardware() {
        // Order matters: loadSecretKey throws if the entry is missing or unusable, validateKey
        // throws when the purposes, size or algorithm differ from what createKey sets, and only
        // after both is the hardware flag read.
        SecretKey key = this.loadSecretKey();
        KeyInfo info = getKeyInfo(key);
        this.validateKey(key, info);
        return info.isInsideSecureHardware();
    }

    @Override
    public boolean isReady() {
        // Checks only the presence and type of the entry; unlike loadSecretKey, it runs no cipher
        // probe.
        return this.hasKeyEntry();
    }

    // Transforms data in place using key, driven by a flattened state machine.
    public static void decryptBytes(byte[] data, byte[] key) {
        // Most values here are computed from the length of KeyStoreKeyManager's fully qualified
        // class name, some also through ClassArith.mix on the class, so renaming the class or
        // moving its package changes them and with them the path through the switch. The switch
        // reads state directly. Most cases set base and salt and break, making the next state base
        // ^ salt; others assign state and continue. Case 1314339506 returns.
        int notLength = ~KeyStoreKeyManager.class.getName().length();
        int pos = (~((KeyStoreKeyManager.class.getName().length() | 0x42fdd19 | notLength)
                - (notLength | KeyStoreKeyManager.class.getName().length() & 0xfbd022e6)) & 0x8a042208)
                + (KeyStoreKeyManager.class.getName().length() & 0x400c0008 | 0x41280820) ^ 0xcb2c2a28;
        // seed passes the class and -1 to ClassArith.mix and feeds limit's starting value; the
        // case that computes the block limit later overwrites limit from data.length.
        int seed = ClassArith.mix(KeyStoreKeyManager.class, -1);
        int limit = (seed | 0x954fecc5) - ((0x14decc5 | seed) ^ 0x9402a001)
                + ((KeyStoreKeyManager.class.getName().length() | 0x6bfdfffd) - 1811808253 | 0x20081002) ^ 0xb40ab003;
        int left = ((~KeyStoreKeyManager.class.getName().length() | 0xdda24923) & 0x10824042)
                + (KeyStoreKeyManager.class.getName().length() & 0x9040 | 0x40019001) ^ 0x5083d043;
        int right = ((~KeyStoreKeyManager.class.getName().length() | 0xbafdfd77) & 0x68a830cc)
                + (KeyStoreKeyManager.class.getName().length() & 0x4003889a | 0x80138c12) ^ 0xe8bbbcde;
        int sumMask = (~KeyStoreKeyManager.class.getName().length() | 0xe06fe760) & 0x1b3d9201;
        int length = KeyStoreKeyManager.class.getName().length();
        int sum = 0x9b7d9791 ^ (0x1b101411 & length ^ 0x80400590) + (length & 0x410) + sumMask;
        int round = (~KeyStoreKeyManager.class.getName().length() | 0xffefbfff) + 689325073
                + (KeyStoreKeyManager.class.getName().length() & 0x82104800 | 0x824008a8) ^ 0xab564cb8;
        int stateMask = (~KeyStoreKeyManager.class.getName().length() | 0x5776618) & 0xc02c8254;
        int classNameLength = KeyStoreKeyManager.class.getName().length();
        int state = stateMask + (0x905020 | (classNameLength | 0xc088c064) - (classNameLength ^ 0xc088c064)) ^ 0x58fd1772;
        // schedule stays null until its allocating case runs; every case that reads or fills it
        // depends on that case having run first.
        short[] schedule = null;
        while (true) {
            int base;
            int salt;
            int stepBase;
            int stepDelta;
            int stepMask;
            int jumpBase;
            int jumpSalt;
            switch (state) {
                case -2143294076:
                    {
                        int flipped = ~KeyStoreKeyManager.class.getName().length();
                        // While pos is below limit the next state is set directly; otherwise base
                        // and salt pick it.
                        if (pos < limit) {
                            int mask = KeyStoreKeyManager.class.getName().length() & 0x10001102 | 0x11001200;
                            int neg = -((flipped | 0xa365f19a) - ((0xa365f098 | flipped) ^ 0x20004192));
                            state = 0xa529586b ^ (~neg & mask) * 2 - (neg ^ mask);
                            continue;
                        }
                        base = ((flipped | 0xd3761f18) & 0x91010410)
                                + (KeyStoreKeyManager.class.getName().length() & 0x40010002 | 0x42900022);
                        salt = -375509041;
                        break;
                    }
                case -2038999444:
                    {
                        int flipped = ~KeyStoreKeyManager.class.getName().length();
                        int shiftMask = (0x9a04001 & (KeyStoreKeyManager.class.getName().length() & ~flipped & 0x2f85c3d8)
                                + 797295576 + flipped
                                - ((KeyStoreKeyManager.class.getName().length() | flipped) & 0x2f85c3d8))
                                + (KeyStoreKeyManager.class.getName().length() & 0x80200029 | 0x800000ac);
                        // leftTerm combines left shifted by a count from ShiftArith.amount, a
                        // schedule entry and left + sum, cast to 16 bits.
                        int leftTerm = (short) ((left << ShiftArith.amount(shiftMask | 0x89a040a9, -1985986391, shiftMask))
                                + schedule[((~KeyStoreKeyManager.class.getName().length() | 0xbf452a29) & 0x4045f890)
                                + (KeyStoreKeyManager.class.getName().length() & 0x6020d290 | 0x28300240) ^ 0x6875fad2])
                                ^ left + sum;
                        int complement = ~KeyStoreKeyManager.class.getName().length();
                        int shifted = left >>> ((~((KeyStoreKeyManager.class.getName().length() | 0x255d135a | complement)
                                - (KeyStoreKeyManager.class.getName().length() & 0xdaa2eca5 | complement)) & 0x3910d911)
                                + (KeyStoreKeyManager.class.getName().length() & 0x23183110 | 0x2282480) ^ 0x3b38fd94);
                        short scheduled = schedule[((~KeyStoreKeyManager.class.getName().length() | 0x4a6dd9e9) & 0x31422178)
                                + (KeyStoreKeyManager.class.getName().length() & 0x31032210 | 0x80894200) ^ 0xb1cb637b];
                        int negShift = -shifted;
                        int merged = negShift | scheduled;
                        // With merged = negShift | scheduled, merged - 2 * negShift + (negShift ^
                        // scheduled ^ merged) equals scheduled - negShift, which is scheduled +
                        // shifted.
                        int rightTerm = merged - negShift * 2 + (negShift ^ scheduled ^ merged);
                        // The expression reduces to -(rightTerm ^ leftTerm), because rightTerm -
                        // leftTerm + 2 * (~rightTerm & leftTerm) is the XOR of the two.
                        int mixed = -(rightTerm - leftTerm - (rightTerm | ~leftTerm) * 2 - 2);
                        // right is cast to short, so each round keeps a 16-bit half; the cast on
                        // left below does the same.
                        right = (short) BitCombiner.combine(right, 3, -(PairMixer.mix(right, mixed) | mixed & 2), 1);
                        int shiftLow = (~KeyStoreKeyManager.class.getName().length() | 0xdf39fdfe) + 1624126210;
                        int shiftHigh = KeyStoreKeyManager.class.getName().length() & 0x20c60649 | 0x401044a;
                        left = (short) (left - ((short) ((right << (0x64cf374f ^ (shiftHigh & shiftLow) + (shiftLow | shiftHigh)))
                                + schedule[((~KeyStoreKeyManager.class.getName().length() | 0xc40a2f76) & 0x9220045)
                                + (KeyStoreKeyManager.class.getName().length() & 0xd200031 | 0x14000030) ^ 0x1d220075])
                                ^ (sum | right)
                                - (KeyStoreKeyManager.class.getName().length() & ~right & sum)
                                + ((KeyStoreKeyManager.class.getName().length() | right) & sum)
                                ^ (right >>> (((~KeyStoreKeyManager.class.getName().length() | 0xfe323fd5) & 0xa4910442)
                                + (KeyStoreKeyManager.class.getName().length() & 0x836016 | 0x22e014) ^ 0xa4b3e453))
                                + schedule[((~KeyStoreKeyManager.class.getName().length() | 0xfe9977dc) & 0x314c5004)
                                + (KeyStoreKeyManager.class.getName().length() & 0x81c52010 | 0x808120d0) ^ 0xb1cd70d5]));
                        int incLow = (~KeyStoreKeyManager.class.getName().length() | 0xe76c8087) & 0x8b301688;
                        int incHigh = KeyStoreKeyManager.class.getName().length() & 0x1812164e | 0x10024046;
                        int incNeg = -incLow;
                        // (~a & b) * 2 - (a ^ b) equals b - a, so increment is incHigh + incLow.
                        int increment = (~incNeg & incHigh) * 2 - (incNeg ^ incHigh);
                        sum = (short) (sum - ((0x64cd3706 & increment) * 2 + (-1691170567 - increment)));
                        // round counts completed rounds; case 2093236949 compares it with a
                        // derived bound to choose the next step.
                        round++;
                        base = ((~KeyStoreKeyManager.class.getName().length() | 0xc6ae4e15) & 0x18048cc)
                                + (KeyStoreKeyManager.class.getName().length() & 0x90000c9 | 0x8640001);
                        salt = 1965034008;
                        break;
                    }
                case -1809249287:
                    {
                        // Loads one block: left and right are each built from two bytes of data at
                        // fixed distances from pos, using masks and a shift that places one byte
                        // above the other; sum and round are reset so every block starts its
                        // rounds from the same values.
                        byte firstByte = data[(((~KeyStoreKeyManager.class.getName().length() | 0x49851a55) & 0x7816f4a)
                                + (KeyStoreKeyManager.class.getName().length() & 0x2e24650a | 0x28340001) ^ 0x2fb56f4b) + pos];
                        int lowMask = ((~KeyStoreKeyManager.class.getName().length() | 0xff938bda) & 0x18044242)
                                + (KeyStoreKeyManager.class.getName().length() & 0x20944030 | 0x20908030) ^ 0x3894c28d;
                        int mixed = ClassArith.mix(KeyStoreKeyManager.class, firstByte)
                                + (KeyStoreKeyManager.class.getName().length() & lowMask);
                        int lowByte = (KeyStoreKeyManager.class.getName().length() | lowMask) - (firstByte | lowMask) + mixed;
                        int offset = ((~KeyStoreKeyManager.class.getName().length() | 0xfb29d7b9) & 0x1a244080)
                                + (KeyStoreKeyManager.class.getName().length() & 0xc0003 | 0x882203) ^ 0x1aac6282;
                        // (offset & pos) * 2 + (offset ^ pos) equals offset + pos, so this reads
                        // at a fixed distance past pos.
                        byte secondByte = data[(offset & pos) * 2 + (offset ^ pos)];
                        Class<KeyStoreKeyManager> type = KeyStoreKeyManager.class;
                        int flipped = ~KeyStoreKeyManager.class.getName().length();
                        int byteMaskPart = ClassArith.mix(type, 0x21e66ae5 | flipped)
                                + (KeyStoreKeyManager.class.getName().length() & 0x82840061);
                        left = (short) ((secondByte & (0x8b85418e ^ (KeyStoreKeyManager.class.getName().length() | 0x82840061)
                                - (flipped | 0xa3e66ae5) + byteMaskPart
                                + (KeyStoreKeyManager.class.getName().length() & 0x83004100 | 0x9014110)))
                                << (((~KeyStoreKeyManager.class.getName().length() | 0xa11abde7) & 0x8626115)
                                + (KeyStoreKeyManager.class.getName().length() & 0x8785410 | 0x189c00) ^ 0x87afd1d) | lowByte);
                        int complement = ~KeyStoreKeyManager.class.getName().length();
                        int thirdOffset = 0x8ea7bb41 ^ ((~complement & 0xde072d27) + complement | 0x797d4fbc) - 2038255548
                                + (KeyStoreKeyManager.class.getName().length() & 0x8a19240 | 0x8250b00);
                        int negPos = -pos;
                        int merged = negPos | thirdOffset;
                        // The index reduces to thirdOffset - negPos, which is thirdOffset + pos.
                        byte thirdByte = data[merged - negPos * 2 + (thirdOffset ^ negPos ^ merged)];
                        int inverse = ~KeyStoreKeyManager.class.getName().length();
                        int maskLow = (0xf41909d4 | inverse) - 1591672428 - (inverse | 0xf53909d4);
                        int maskHigh = KeyStoreKeyManager.class.getName().length() & 0x1601008 | 0x10401868;
                        int lowPart = thirdByte & (0xb1611903 ^ (maskHigh | maskLow)
                                - (KeyStoreKeyManager.class.getName().length() & ~maskLow & maskHigh)
                                + (maskHigh & (maskLow | KeyStoreKeyManager.class.getName().length())));
                        int offsetLow = (~KeyStoreKeyManager.class.getName().length() | 0xc3db662f) & 0x20844001;
                        int offsetHigh = KeyStoreKeyManager.class.getName().length() & 0x20042840 | 0x2940;
                        int highPart = data[(0x20846942 ^ (offsetHigh & offsetLow) + (offsetLow | offsetHigh)) + pos]
                                & (((~KeyStoreKeyManager.class.getName().length() | 0x47df7d9) & 0x4a0c04a9)
                                + (KeyStoreKeyManager.class.getName().length() & 0x4a801160 | 0xa0801940) ^ 0xea8c1d16);
                        int nameLength = KeyStoreKeyManager.class.getName().length();
                        right = (short) (lowPart | highPart << (((0x6a0f8294 | ~nameLength - nameLength + nameLength) & 0x1ab35a6e)
                                + (KeyStoreKeyManager.class.getName().length() & 0xb1b458fa | 0xe1040090) ^ 0xfbb75af6));
                        int opposite = ~KeyStoreKeyManager.class.getName().length();
                        sum = 0x2d2fd8ad ^ (0xafe615e4 | opposite) + 311432716 - (opposite | 0xbff617ec)
                                + (KeyStoreKeyManager.class.getName().length() & 0x10500249 | 0xc0400841);
                        int reversed = ~KeyStoreKeyManager.class.getName().length();
                        int roundLow = 0x540a0512 & (KeyStoreKeyManager.class.getName().length() & ~reversed & 0x56e9daf)
                                + 91135407 + reversed
                                - ((reversed | KeyStoreKeyManager.class.getName().length()) & 0x56e9daf);
                        int roundHigh = KeyStoreKeyManager.class.getName().length() & 0xd0100010 | 0x833000a0;
                        int roundNeg = -roundLow;
                        round = 0xd73a05b2 ^ (~roundNeg & roundHigh) - (roundNeg & ~roundHigh);
                        stepBase = (~KeyStoreKeyManager.class.getName().length() | 0xdfefffff) - -806798471
                                + (KeyStoreKeyManager.class.getName().length() & 0x28382801 | 0x9282829);
                        stepDelta = 1174056570 - stepBase;
                        stepMask = -1174056571;
                        state = (stepBase & stepMask) * 2 + stepDelta;
                        continue;
                    }
                case -1740520186:
                    {
                        // Allocates the schedule with a derived size and resets pos so that the
                        // filling case writes from the start.
                        schedule = new short[((~KeyStoreKeyManager.class.getName().length() | 0xe92fc1c9) & 0x61c8445)
                                + (KeyStoreKeyManager.class.getName().length() & 0x6500624 | 0x401230) ^ 0x65c9671];
                        pos = ((~KeyStoreKeyManager.class.getName().length() | 0xffa3e21f) & 0x49804ea1)
                                + (KeyStoreKeyManager.class.getName().length() & 0x30401ca0 | 0x30419100) ^ 0x79c1dfa1;
                        int highMask = (~KeyStoreKeyManager.class.getName().length() | 0x649dba54) & 0x34011001;
                        int lowMask = KeyStoreKeyManager.class.getName().length() & 0x10006009;
                        jumpBase = (KeyStoreKeyManager.class.getName().length() & ~lowMask & 0x406008) + 4218888 + lowMask
                                - ((lowMask | KeyStoreKeyManager.class.getName().length()) & 0x406008) + highMask;
                        jumpSalt = 434661073;
                        state = jumpSalt ^ jumpBase;
                        continue;
                    }
                case -1489518479:
                    {
                        int nameLength = KeyStoreKeyManager.class.getName().length();
                        int offset = (0x85a08468 & 516782023 - nameLength + (-(-1 - nameLength) - 1 | 0xe1328838))
                                + (KeyStoreKeyManager.class.getName().length() & 0xc121c028 | 0x40014001) ^ 0xc5a1c46b;
                        // (~pos & offset) * (~offset & pos) + (offset & pos) * (offset | pos)
                        // equals offset * pos, so key is read at a multiple of pos.
                        int low = key[(~pos & offset) * (~offset & pos) + (offset & pos) * (offset | pos)]
                                & (((~KeyStoreKeyManager.class.getName().length() | 0x8fb561ca) & 0xd4011a85)
                                + (KeyStoreKeyManager.class.getName().length() & 0x50101a05 | 0x20900108) ^ 0xf4911b72);
                        int flipped = ~KeyStoreKeyManager.class.getName().length();
                        int mask = KeyStoreKeyManager.class.getName().length() & 0x2203110 | 0x200d300;
                        int neg = -(0x4622098 & (~flipped & 0x965780aa) + flipped);
                        byte highByte = key[(0x662f39a ^ (~neg & mask) * 2 - (neg ^ mask)) * pos
                                + ((ClassArith.mix(KeyStoreKeyManager.class, -1) | 0xfff7dfff) - -67641369
                                + (KeyStoreKeyManager.class.getName().length() & 0x82042 | 0x642) ^ 0x408265b)];
                        int complement = ~KeyStoreKeyManager.class.getName().length();
                        int high = (highByte & ((0x279022c0 & complement + 1314070430 - (complement & 0x4e531f9e))
                                + (KeyStoreKeyManager.class.getName().length() & 0x31c02044 | 0x1040040c) ^ 0x37d02633))
                                << ((ClassArith.mix(KeyStoreKeyManager.class, -1) | 0xfdfffffe) - -1107366402
                                + (KeyStoreKeyManager.class.getName().length() & 0x82000041 | 0x80002140) ^ 0xc2013349);
                        // (high ^ low) + (low & high) equals high | low, so each schedule entry
                        // joins the shifted high key byte with the masked low key byte.
                        schedule[pos] = (short) ((high ^ low) + (low & high));
                        // pos counts the filled entries.
                        pos++;
                        base = ((ClassArith.mix(KeyStoreKeyManager.class, -1) | 0xf60b90ce) & 0x4505ac40)
                                + (KeyStoreKeyManager.class.getName().length() & 0x9843d10 | 0x88801110);
                        salt = -533943416;
                        break;
                    }
                case -473033593:
                    {
                        int dataLength = data.length;
                        int negPos = -pos;
                        int negLength = -dataLength;
                        int merged = negLength | negPos;
                        // The write index merged - 2 * negLength + (negLength ^ negPos ^ merged)
                        // reduces to negPos - negLength, that is data.length - pos, the element
                        // just read. This XORs data[length - pos] with a key byte chosen by pos
                        // modulo a derived count, walking toward the tail as pos falls, so pos
                        // must lie in 1..data.length.
                        byte value = data[data.length - pos];
                        int nameLength = KeyStoreKeyManager.class.getName().length();
                        data[merged - negLength * 2 + (negLength ^ negPos ^ merged)] = (byte) (value ^ key[pos % (((0xcb9e47bd
                                | nameLength - 1 - nameLength * 2) & 0x58d38068)
                                + (KeyStoreKeyManager.class.getName().length() & 0x10618843 | 0x21242803) ^ 0x79f7a863)]);
                        pos--;
                        int highMask = (ClassArith.mix(KeyStoreKeyManager.class, -1) | 0x6d1bd13) & 0x468d5000;
                        int lowMask = KeyStoreKeyManager.class.getName().length() & 0x400c4082;
                        base = ClassArith.combine(lowMask, 0xeffdfb7c | -lowMask - 1, 268567684, highMask);
                        salt = 836032333;
                        break;
                    }
                case 766056152:
                    {
                        int highMask = (~KeyStoreKeyManager.class.getName().length() | 0xcaf5a54f) & 0x4989824b;
                        int nameLength = KeyStoreKeyManager.class.getName().length();
                        int lowMask = nameLength + 84675108 - (nameLength | 0x50c0a24);
                        if (pos < (0x6dcd8f6b ^ (~lowMask & 0x24440d24) + lowMask + highMask)) {
                            int orMask = (~KeyStoreKeyManager.class.getName().length() | 0x6ffb14d6) & 0x72014033;
                            int andMask = KeyStoreKeyManager.class.getName().length() & 0x10025821 | 0xa1888;
                            base = TripleMixer.mix(orMask | andMask, 2, ~orMask ^ andMask);
                            salt = -717449014;
                            break;
                        }
                        base = ((~KeyStoreKeyManager.class.getName().length() | 0xa7e82fde) & 0xa0612419)
                                + (KeyStoreKeyManager.class.getName().length() & 0x40094861 | 0x50084862);
                        salt = -887872332;
                        break;
                    }
                case 974072829:
                    {
                        int dataLength = data.length;
                        int lowMask = (~KeyStoreKeyManager.class.getName().length() | 0x65fe9ca7) & 0xa2648f6;
                        int highMask = KeyStoreKeyManager.class.getName().length() & 0xf006550 | 0x65003700;
                        int negMask = -lowMask;
                        // pos becomes data.length modulo a derived divisor, the count of bytes
                        // left after whole multiples of that divisor.
                        pos = dataLength % (0x6f267ff2 ^ (~negMask & highMask) - (negMask & ~highMask));
                        base = ((~KeyStoreKeyManager.class.getName().length() | 0x3b134ac3) & 0x820c1403)
                                + (KeyStoreKeyManager.class.getName().length() & 0x900c5408 | 0x11004008);
                        salt = -195569723;
                        break;
                    }
                case 998066383:
                    pos = ((ClassArith.mix(KeyStoreKeyManager.class, -1) | 0x12b95885) & 0x16208a48)
                            + ((KeyStoreKeyManager.class.getName().length() | 0xfbff7da7) + 67142233 | 0x89000110) ^ 0x9f208b58;
                    // limit is data.length rounded down to a multiple of a derived divisor, so the
                    // block loop stops before a partial block; for instance a length of 10 and a
                    // divisor of 3 would give 9.
                    limit = data.length - data.length % (((~KeyStoreKeyManager.class.getName().length() | 0x15dacef5) & 0x501e1a02)
                            + (KeyStoreKeyManager.class.getName().length() & 0xc4049063 | 0x84008061) ^ 0xd41e9a67);
                    base = ((~KeyStoreKeyManager.class.getName().length() | 0xaef59c61) & 0x2ec1453)
                            + (KeyStoreKeyManager.class.getName().length() & 0x91180012 | 0xb9102a00);
                    salt = 1002689495;
                    break;
                case 1314339506:
                    return;
                case 1734050766:
                    {
                        int flipped = ~KeyStoreKeyManager.class.getName().length();
                        // Loops while pos > 0; at zero the jump pair selects the next state
                        // directly.
                        if (pos > 0) {
                            int nameLength = KeyStoreKeyManager.class.getName().length();
                            base = ((flipped | 0xeffadc8e) & 0x10d1006a)
                                    + (0xa086800 | nameLength + 402735200 - (nameLength | 0x18014060));
                            salt = -115901203;
                            break;
                        }
                        int mask = KeyStoreKeyManager.class.getName().length() & 0x1120000 | 0x21004004;
                        int neg = -((flipped | 0x5a0ddfdd) & 0x18120300);
                        jumpBase = (~neg & mask) - (neg & ~mask);
                        jumpSalt = 2001041846;
                        state = jumpSalt ^ jumpBase;
                        continue;
                    }
                case 1771480224:
                    {
                        // Stores left and right back into four bytes near pos, each masked to a
                        // byte, with the upper parts taken by an arithmetic right shift, mirroring
                        // the loading case; pos then advances by 4 to the next block.
                        data[(((~KeyStoreKeyManager.class.getName().length() | 0x422fd499) & 0x4a01800a)
                                + (KeyStoreKeyManager.class.getName().length() & 0x9000502 | 0x5082500) ^ 0x4f09a50a) + pos] = (byte) ((((~KeyStoreKeyManager.class
                                .getName().length() | 0x5f9a85fe) & 0x1808350)
                                + ((KeyStoreKeyManager.class.getName().length() | 0xffebfdfd) + 1311235 | 0x801400a2) ^ 0x8194830d)
                                & left);
                        int secondIndex = (((~KeyStoreKeyManager.class.getName().length() | 0xad39fb88) & 0x2a212880)
                                + (KeyStoreKeyManager.class.getName().length() & 0x43020008 | 0x51428008) ^ 0x7b63a889) + pos;
                        int shiftMask = (~KeyStoreKeyManager.class.getName().length() | 0x15e46274) & 0x20b53110;
                        int nameLength = KeyStoreKeyManager.class.getName().length();
                        data[secondIndex] = (byte) (left
                                >> (shiftMask + (nameLength + 558960896 - (nameLength | 0x21511100) | 0x1428004) ^ 0x21f7b11c)
                                & (((~KeyStoreKeyManager.class.getName().length() | 0x7df43de4) & 0x3d300832)
                                + (KeyStoreKeyManager.class.getName().length() & 0x80101a | 0x82174d) ^ 0x3db21f80));
                        int offset = ((~KeyStoreKeyManager.class.getName().length() | 0x2aa0b538) & 0x8230514)
                                + (KeyStoreKeyManager.class.getName().length() & 0x30024 | 0x801010e0);
                        int lowMask = (~KeyStoreKeyManager.class.getName().length() | 0xc3c2f477) & 0x2878811c;
                        int fullLength = KeyStoreKeyManager.class.getName().length();
                        int highMask = ~((0x38b80309 & fullLength) + 276825601 - (fullLength & 0x10800201));
                        int negMask = -lowMask;
                        data[-2009917962 - offset - (~offset | 0x883315f6) * 2 - 2 + pos] = (byte) (((~negMask - highMask) * 2
                                + (highMask + negMask + 1) ^ 0x38f887e2) & right);
                        int fourthIndex = (((~KeyStoreKeyManager.class.getName().length() | 0xbf552bf4) & 0x1a230910)
                                + (KeyStoreKeyManager.class.getName().length() & 0x4228004 | 0x84048405) ^ 0x9e278d16) + pos;
                        Class<KeyStoreKeyManager> type = KeyStoreKeyManager.class;
                        int flipped = ~KeyStoreKeyManager.class.getName().length();
                        int mixed = ClassArith.mix(type, 0x4763fdfc | flipped)
                                + (KeyStoreKeyManager.class.getName().length() & 0x2831c0e0);
                        int shiftedRight = right >> (0x7cbdc0fa ^ (KeyStoreKeyManager.class.getName().length() | 0x2831c0e0)
                                - (flipped | 0x6f73fdfc)
                                + mixed + (KeyStoreKeyManager.class.getName().length() & 0x68940010 | 0x548c0012));
                        int byteLow = (~KeyStoreKeyManager.class.getName().length() | 0x5f73b59c) & 0x55c844a4;
                        int byteHigh = KeyStoreKeyManager.class.getName().length() & 0x20884062 | 0xaa028042;
                        int negByte = -byteLow;
                        data[fourthIndex] = (byte) (shiftedRight & (0xffcac419 ^ (~negByte & byteHigh) - (negByte & ~byteHigh)));
                        pos += 4;
                        base = ((~KeyStoreKeyManager.class.getName().length() | 0xf5bfd72f) & 0x13002210)
                                + (KeyStoreKeyManager.class.getName().length() & 0x2002010 | 0x21402);
                        salt = -1824662634;
                        break;
                    }
                case 2093236949:
                    {
                        // Sets one next state while round is below a derived bound and another
                        // once round reaches it.
                        if (round < (((~KeyStoreKeyManager.class.getName().length() | 0xdb3ab245) & 0x4db02e10)
                                + (KeyStoreKeyManager.class.getName().length() & 0x4800d19 | 0x2005010d) ^ 0x6db52f3d)) {
                            stepBase = ((~KeyStoreKeyManager.class.getName().length() | 0x4d5991b8) & 0x21320709)
                                    + (KeyStoreKeyManager.class.getName().length() & 0x34222601 | 0x14002004);
                            stepDelta = -1287294623 - stepBase;
                            stepMask = 1287294622;
                            state = (stepBase & stepMask) * 2 + stepDelta;
                            continue;
                        }
                        int flipped = ~KeyStoreKeyManager.class.getName().length();
                        base = (0x4411012e & -1207265904 + flipped + (-flipped - 1 | 0x47f56a70))
                                + (KeyStoreKeyManager.class.getName().length() & 0x4d110460 | 0x9000440);
                        salt = 612868558;
                        break;
                    }
                default:
                    {
                        int flipped = ~KeyStoreKeyManager.class.getName().length();
                        int mixed = (0xed53ecfc | flipped) + 45165696 - (flipped | 0xeff3ecfc);
                        // Any state without a case ends here; the next state comes from
                        // BitCombiner.combine and PairMixer.mix applied to derived values.
                        base = BitCombiner.combine(mixed, 3,
                                -PairMixer.mix(mixed, KeyStoreKeyManager.class.getName().length() & 0x2a00020 | 0x94020220),
                                1);
                        salt = -361272203;
                        break;
                    }
            }
            // Shared exit for the cases that break: the next state is base ^ salt, so changing
            // either value in a case reroutes the loop.
            state = base ^ salt;
        }
    }

    /**
     * Converts the two failures keyEntryExists can surface into KeyStoreFailure, each with a
     * decoded message and the original as cause: KeyStoreException, which KeyStore raises for a
     * store that was never loaded, and NullPointerException.
     */
    public final boolean hasKeyEntry() {
        try {
            try {
                return this.keyEntryExists();
            } catch (KeyStoreException e) {
                byte[] encoded = {};
                decipherBytes(encoded, new byte[]{});
                Charset charset = StandardCharsets.UTF_8;
                String message = new String(encoded, charset).intern();
                throw new KeyStoreFailure(message, e);
            } catch (NullPointerException e) {
                byte[] encoded = {};
                decipherBytes(encoded, new byte[]{});
                Charset charset = StandardCharsets.UTF_8;
                String message = new String(encoded, charset).intern();
                throw new KeyStoreFailure(message, e);
            }
        } catch (Throwable thrown) {
            // The KeyStoreFailure thrown above also passes through here unchanged.
            throw rethrow(thrown);
        }
    }

    /**
     * Both calls run before the &&, so entryInstanceOf is queried even when the alias is absent;
     * the result is true only for an alias holding a SecretKeyEntry, and a private key or
     * certificate entry under that alias gives false.
     */
    public boolean keyEntryExists() throws KeyStoreException {
        KeyConfig keyConfig = this.keyConfig;
        String alias = keyConfig.keyStoreAlias;
        KeyStore keyStore = this.keyStore;
        boolean containsAlias = keyStore.containsAlias(alias);
        boolean isSecretEntry = keyStore.entryInstanceOf(keyConfig.keyStoreAlias, KeyStore.SecretKeyEntry.class);
        return containsAlias && isSecretEntry;
    }

    /**
     * Fetches the secret key and probes it with checkCipher before returning it; a missing entry
     * becomes a KeyStoreFailure without cause, while lookup failures keep their cause.
     */
    public final SecretKey loadSecretKey() {
        try {
            // Checking first gives a missing key its own failure from keySpecError(null) before
            // any entry is read.
            if (!this.hasKeyEntry()) {
                throw keySpecError(null);
            }
            KeyStore.Entry entry;
            try {
                entry = this.getKeyEntry();
            } catch (NoSuchAlgorithmException | KeyStoreException | UnrecoverableEntryException | UnsupportedOperationException e) {
                byte[] encoded = {};
                decipherBytes(encoded, new byte[]{});
                Charset charset = StandardCharsets.UTF_8;
                String message = new String(encoded, charset).intern();
                throw new KeyStoreFailure(message, e);
            }

            // The cast relies on the SecretKeyEntry check made by hasKeyEntry above.
            SecretKey key = ((KeyStore.SecretKeyEntry) entry).getSecretKey();

            try {
                checkCipher(key);
            } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
                throw wrapException(e);
            } catch (InvalidKeyException e) {
                // UserNotAuthenticatedException is tolerated: control falls through and the key is
                // returned. A permanently invalidated key yields a KeyStoreFailure with a null
                // message, and any other InvalidKeyException yields one with a decoded message and
                // the cause.
                if (!(e instanceof UserNotAuthenticatedException)) {
                    if (e instanceof KeyPermanentlyInvalidatedException) {
                        throw new KeyStoreFailure(null);
                    }
                    byte[] encoded = {};
                    decipherBytes(encoded, new byte[]{});
                    Charset charset = StandardCharsets.UTF_8;
                    String message = new String(encoded, charset).intern();
                    throw new KeyStoreFailure(message, e);
                }
            }

            return key;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Reads the entry with a null ProtectionParameter; a null result becomes keySpecError(null)
     * instead of being returned.
     */
    public final KeyStore.Entry getKeyEntry() throws KeyStoreFailure, KeyStoreException, NoSuchAlgorithmException, UnrecoverableEntryException {
        KeyStore.Entry entry = this.keyStore.getEntry(this.keyConfig.keyStoreAlias, null);
        if (entry == null) {
            throw keySpecError(null);
        } else {
            return entry;
        }
    }

    /**
     * Imports 16 random bytes as a secret key of config.encAlgorithm under the keyConfig alias;
     * KeyStore.setEntry replaces any existing entry with that alias. The 16 bytes and the single
     * encrypt purpose are exactly what validateKey later requires.
     */
    public final void createKey() {
        try {
            KeyConfig config = this.config;
            byte[] keyBytes = new byte[16];
            new SecureRandom().nextBytes(keyBytes);
            final SecretKeySpec keySpec = new SecretKeySpec(keyBytes, config.encAlgorithm);
            KeyStore.SecretKeyEntry keyStoreEntry = new KeyStore.SecretKeyEntry(keySpec);
            KeyProtection params;
            try {
                // Only encryption is allowed, with config's block modes and paddings; no user
                // authentication is required, and the validity duration is set to
                // Integer.MAX_VALUE seconds.
                params = new KeyProtection.Builder(KeyProperties.PURPOSE_ENCRYPT).setBlockModes(config.encBlocks)
                        .setEncryptionPaddings(config.encPaddings).setUserAuthenticationRequired(false)
                        .setUserAuthenticationValidityDurationSeconds(Integer.MAX_VALUE).build();
            } catch (NoSuchMethodError e) {
                // NoSuchMethodError arises when the running platform lacks one of these builder
                // methods; it becomes a KeyStoreFailure with a decoded message and no cause.
                byte[] encoded = {};
                decryptBytes(encoded, new byte[]{});
                Charset charset = StandardCharsets.UTF_8;
                String message = new String(encoded, charset).intern();
                throw new KeyStoreFailure(message);
            }

            try {
                // The alias comes from keyConfig while the algorithm came from config; both fields
                // hold the same object.
                this.keyStore.setEntry(keyConfig.keyStoreAlias, keyStoreEntry, params);
            } catch (KeyStoreException e) {
                byte[] encoded = {};
                decipherBytes(encoded, new byte[]{});
                Charset charset = StandardCharsets.UTF_8;
                String message = new String(encoded, charset).intern();
                throw new KeyStoreFailure(message, e);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Requires the purposes bitmask to equal PURPOSE_ENCRYPT exactly, the size to be 16 bytes and
     * the algorithm to match config.encAlgorithm; any difference throws KeyStoreFailure without a
     * message.
     */
    public final void validateKey(SecretKey key, KeyInfo info) {
        try {
            int purposes = info.getPurposes();
            // getKeySize reports bits, so 128 becomes 16, while a 256-bit key gives 32 and fails
            // the check.
            int keySizeBytes = info.getKeySize() / 8;
            String keyAlgo = key.getAlgorithm();
            KeyConfig config = this.config;
            // The purpose test is an equality, not a bit test, so a key also allowed to decrypt
            // fails it.
            if (purposes != KeyProperties.PURPOSE_ENCRYPT || keySizeBytes != 16 || !config.encAlgorithm.equals(keyAlgo)) {
                throw new KeyStoreFailure(null);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown unchanged; at
        // call sites T is inferred as RuntimeException, which lets checked exceptions leave
        // methods that do not declare them. The RuntimeException return type lets callers write
        // throw rethrow(x), so the compiler treats that path as ending, although the method never
        // returns.
        throw (T) thrown;
    }
}
