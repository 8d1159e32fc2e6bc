// Stand-in for AndroidX Fragment: there is no fragment UI here, so its posted action does nothing.
package androidx.fragment.app;

public class Fragment {
    public static void a(Fragment fragment) {
    }
}
