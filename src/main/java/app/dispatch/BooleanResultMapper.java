package app.dispatch;

import scan.Step;

public final class BooleanResultMapper
implements Step {
    public final int kind;
    public final Step delegate;

    public BooleanResultMapper(int n, Step step) {
        this.kind = n;
        this.delegate = step;
    }

    @Override
    public final Object apply(Object object) {
        int n = this.kind;
        // Unboxing throws NullPointerException on null input and ClassCastException on a
        // non-Boolean.
        boolean bl = (Boolean)object;
        switch (n) {
            // The default branch returns early, so only kind 0 falls through to B_2.f below.
            default: {
                return com.adivery.sdk.p_2.a(this.delegate, bl);
            }
            case 0: 
        }
        return com.adivery.sdk.B_2.f(this.delegate, bl);
    }
}
