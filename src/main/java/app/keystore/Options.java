package app.keystore;

import android.widget.Toast;

/** Display options; the toast may be null. */
public final class Options {
    public final Toast toast;

    public Options(Toast toast) {
        this.toast = toast;
    }
}
