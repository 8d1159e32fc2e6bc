package services;

import android.graphics.Typeface;

/** The emoji typeface and the metadata read from its font file. */
public final class EmojiMetadata {
    public final Typeface typeface;
    public final byte[] metadata;

    public EmojiMetadata(Typeface typeface, byte[] metadata) {
        this.typeface = typeface;
        this.metadata = metadata;
    }
}
