/*
 * Checks that TaskRunner kind 0, built from an array of classes, matches a view that is an
 * instance of any listed class, subclasses included: Button counts through TextView, while a plain
 * View does not.
 */
package app.runner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FuturesViewTest {
    @Test
    public void matchesViewOfGivenClasses() {
        Context context = RuntimeEnvironment.getApplication();
        TaskRunner matcher = new TaskRunner(new Class[] {ImageView.class, TextView.class}, 0);
        assertTrue(matcher.matches(new Button(context)));
        assertTrue(matcher.matches(new ImageView(context)));
        assertFalse(matcher.matches(new View(context)));
    }
}
