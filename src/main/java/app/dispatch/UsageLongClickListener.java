/*
 * Long-click listener that returns the result of a1_2.a for the view, which tells Android whether
 * the event was consumed.
 */
package app.dispatch;

import android.view.View;

import com.adivery.sdk.a1_2;

public final class UsageLongClickListener
implements View.OnLongClickListener {
    @Override
    public final boolean onLongClick(View view) {
        return a1_2.a(view);
    }
}
