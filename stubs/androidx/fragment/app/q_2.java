// Stand-in for an AndroidX fragment operation: keeps its running transition effects and drops one
// when it completes.
package androidx.fragment.app;

import java.util.HashSet;
import java.util.Set;

public class q_2 {
    public final Set<e_2> effects = new HashSet<>();

    public void c(e_2 signal) {
        effects.remove(signal);
    }
}
