/*
 * Runs an IntentRequest through TaskRunner kind 16 and checks that its completion future is done
 * afterwards.
 */
package app.render.support;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import services.IntentRequest;

@RunWith(RobolectricTestRunner.class)
public class MessagingIntentTest {
    @Test
    public void timeOutFinishesCompletion() {
        IntentRequest request = new IntentRequest(new Intent("com.example.MESSAGE"));
        new TaskRunner(request, 16).run();
        assertTrue(request.completion.isDone());
    }
}
