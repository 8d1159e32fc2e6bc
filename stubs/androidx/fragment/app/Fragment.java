// Stand-in for AndroidX Fragment: there is no fragment UI here, so its posted action only counts that it ran.
package androidx.fragment.app;

public class Fragment {
    public int actionsRun;

    public static void a(Fragment fragment) {
        fragment.actionsRun++;
    }
}
