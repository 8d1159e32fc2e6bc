package app.dispatch;

import android.content.Context;

import java.util.Map;

import scan.Step;

/**
 * Carries the arguments for K_2.a so the call can run as a later step, with the captured values
 * passed unchanged.
 */
public final class AdRequestMapper
implements Step {
    public final Context context;
    public final String network;
    public final String size;
    public final com.adivery.sdk.v_2 config;
    public final int timeout;
    public final Map cacheKey;

    public AdRequestMapper(Context context, com.adivery.sdk.v_2 configBuilder, String string, String string2, int n, Map map) {
        this.context = context;
        this.network = string;
        this.size = string2;
        this.config = configBuilder;
        this.timeout = n;
        this.cacheKey = map;
    }

    @Override
    public final Object apply(Object object) {
        Context context = this.context;
        String string = this.network;
        String string2 = this.size;
        com.adivery.sdk.v_2 configBuilder = this.config;
        int n = this.timeout;
        Map map = this.cacheKey;
        // Void has no instances, so the only accepted input is null. Any other object throws
        // ClassCastException here.
        Void void_ = (Void)object;
        return com.adivery.sdk.K_2.a(context, string, string2, configBuilder, n, map, void_);
    }
}
