// Stand-in for the AndroidX fragment library's cancellation signal of a transition effect.
package androidx.fragment.app;

public class e_2 {
}
