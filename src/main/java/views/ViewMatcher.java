package views;

import android.view.View;

/** Tells whether a view matches. */
public interface ViewMatcher {
    boolean matches(View view);
}
