/*
 * Step that unboxes a Boolean input and passes it, together with the delegate Step, to B_2.f for
 * kind 0 or to p_2.a for any other kind.
 */
package app.dispatch;

import scan.Step;

public final class BooleanResultMapper
implements Step {
    public final int kind;
    public final Step delegate;

    public BooleanResultMapper(int kind, Step step) {
        this.kind = kind;
        this.delegate = step;
    }

    @Override
    public final Object apply(Object object) {
        // A null input throws NullPointerException during unboxing.
        boolean value = (Boolean)object;
        switch (this.kind) {
            default: {
                return com.adivery.sdk.p_2.a(this.delegate, value);
            }
            case 0: 
        }
        return com.adivery.sdk.B_2.f(this.delegate, value);
    }
}
