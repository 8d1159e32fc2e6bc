package transition;

import android.graphics.Rect;
import android.view.View;

/** Captures view bounds for fragment transitions. */
public final class BoundsHelper {
    // Sets the rect to where the view is on screen.
    public static void captureBounds(Rect rect, View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        rect.set(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
    }
}
