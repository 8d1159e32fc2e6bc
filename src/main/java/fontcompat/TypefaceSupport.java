/*
 * Holds one shared BitMixer; instances cannot be created.
 */
package fontcompat;

import compat.BitMixer;

public final class TypefaceSupport {
    public static final BitMixer impl = new BitMixer();

    private TypefaceSupport() {
    }
}
