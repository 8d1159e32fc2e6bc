package host;

import android.app.Activity;

/** Reports the activity fully drawn once the Flutter UI shows. */
public final class ActivityFullyDrawnReporter {
    public final Activity activity;
    public boolean displaying;
    public boolean fullyDrawn;

    public ActivityFullyDrawnReporter(Activity activity) {
        this.activity = activity;
    }
}
