package fonts;

import android.net.Uri;

/** A font a provider returned: its result code (0 when usable) and where its file is read. */
public final class FontResult {
    public final int statusCode;
    public final Uri source;

    public FontResult(int statusCode, Uri source) {
        this.statusCode = statusCode;
        this.source = source;
    }
}
