package lists;

import android.view.View;

import java.util.ArrayList;

public final class ListProcessor {
    private ListProcessor() {
    }

    // Gives every view of the list the visibility (e.g. View.INVISIBLE).
    public static void process(ArrayList<View> views, int visibility) {
        for (View view : views) {
            view.setVisibility(visibility);
        }
    }
}
