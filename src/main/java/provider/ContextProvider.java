package provider;

import android.content.Context;

/** Hands out a context of the given kind. */
public final class ContextProvider {
    public final Context context;
    public final int kind;

    public ContextProvider(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }
}
