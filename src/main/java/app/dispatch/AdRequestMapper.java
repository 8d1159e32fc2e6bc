/*
 * Step that takes a Void stage input and forwards it, along with the captured context, network,
 * size, config, timeout and map, to K_2.a, returning that call's result.
 */
package app.dispatch;

import android.content.Context;

import java.util.Map;

import scan.Step;

public final class AdRequestMapper
implements Step {
    public final Context context;
    public final String network;
    public final String size;
    public final com.adivery.sdk.v_2 config;
    public final int timeout;
    public final Map cacheKey;

    /**
     * The parameter order differs from the call order: config is the second argument here but the
     * fourth one passed to K_2.a.
     */
    public AdRequestMapper(Context context, com.adivery.sdk.v_2 config, String network, String size, int timeout, Map cacheKey) {
        this.context = context;
        this.network = network;
        this.size = size;
        this.config = config;
        this.timeout = timeout;
        this.cacheKey = cacheKey;
    }

    @Override
    public final Object apply(Object object) {
        Void input = (Void)object;
        return com.adivery.sdk.K_2.a(this.context, this.network, this.size, this.config, this.timeout, this.cacheKey, input);
    }
}
