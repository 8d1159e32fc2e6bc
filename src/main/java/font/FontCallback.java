/*
 * Receives the typeface once a font load produces one.
 */
package font;

import android.graphics.Typeface;

public interface FontCallback {
    void onFontLoaded(Typeface typeface);
}
