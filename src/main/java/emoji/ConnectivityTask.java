package emoji;

import android.content.Context;

import compat.BitMixer;

import fontprovider.FontFetcher;

import fonts.FontResult;

/** Loads the emoji font from a font provider and reports it to the callback. */
public final class ConnectivityTask {
    public final Object lock = new Object();
    public final Context context;
    public final FontFetcher fetcher;
    public BitMixer callback;

    public ConnectivityTask(Context context, FontFetcher fetcher, BitMixer callback) {
        this.context = context;
        this.fetcher = fetcher;
        this.callback = callback;
    }

    public FontResult fetchFonts() {
        return fetcher.fetch(context);
    }

    // The callback is dropped once the load has been reported.
    public void finish() {
        synchronized (lock) {
            callback = null;
        }
    }
}
