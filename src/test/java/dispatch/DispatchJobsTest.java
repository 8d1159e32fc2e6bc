/*
 * Calls run() on DispatchRunnable directly with several kind numbers and reads back the state each
 * kind leaves on Android or library objects. Kind 16 finishes a job, kind 11 writes a profile
 * after a delay on the main looper, kind 8 captures a view's screen bounds or drops one transition
 * effect, and kind 5 hands a messaging intent on and releases a latch. The outcome is asserted
 * after each run, and the main looper is idled where work is posted.
 */
package dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.job.JobParameters;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.PersistableBundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.e_2;
import androidx.fragment.app.q_2;
import androidx.profileinstaller.ProfileInstallerInitializer;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingBackgroundService;

import java.time.Duration;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowJobService;

import transition.BoundsHelper;

@RunWith(RobolectricTestRunner.class)
public class DispatchJobsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void jobFinishedWithoutReschedule() {
        JobInfoSchedulerService service = Robolectric.setupService(JobInfoSchedulerService.class);
        // Only job id 7 and an empty extras bundle are set; every other field is null, false or 0.
        JobParameters params = new JobParameters(null, null, 7, new PersistableBundle(), null, null, 0,
                false, false, false, null, null, null);
        new DispatchRunnable(service, 16, params).run();
        ShadowJobService shadow = shadowOf(service);
        // Kind 16 must report the job finished and ask for no reschedule.
        assertTrue(shadow.getIsJobFinished());
        assertFalse(shadow.getIsRescheduleNeeded());
    }

    @Test
    public void profileWrittenAfterItsDelay() {
        // The written list is static and outlives a test, so it is emptied before counting.
        ProfileInstallerInitializer.profilesWritten.clear();
        new DispatchRunnable(new ProfileInstallerInitializer(), 11, context).run();
        // At 4999 ms the posted write has not run yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4999));
        assertTrue(ProfileInstallerInitializer.profilesWritten.isEmpty());
        // After another 1000 ms (5999 in all) the write has run exactly once, with this context,
        // so its delay lies past 4999 ms and no later than 5999 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(List.of(context), ProfileInstallerInitializer.profilesWritten);
    }

    @Test
    public void transitionBoundsCapturedAndCompletedEffectDropped() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        FrameLayout parent = new FrameLayout(activity);
        View child = new View(activity);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(30, 40);
        params.setMargins(10, 20, 0, 0);
        parent.addView(child, params);
        activity.setContentView(parent);
        // Idling the main looper lets layout run, so the child has a position on screen.
        shadowOf(Looper.getMainLooper()).idle();
        int[] origin = new int[2];
        parent.getLocationOnScreen(origin);
        Rect bounds = new Rect();
        new DispatchRunnable(new BoundsHelper(), child, bounds).run();
        // With margins 10 and 20 and a size of 30 by 40, the bounds are left origin+10, top
        // origin+20, right origin+10+30 = origin+40, bottom origin+20+40 = origin+60.
        assertEquals(new Rect(origin[0] + 10, origin[1] + 20, origin[0] + 40, origin[1] + 60), bounds);

        q_2 operation = new q_2();
        e_2 done = new e_2();
        e_2 running = new e_2();
        // The two signals are separate objects, so the set holds both.
        operation.effects.addAll(Set.of(done, running));
        new DispatchRunnable(operation, 8, done).run();
        // Kind 8 calls q_2.c with the completed signal, which removes only that one and leaves the
        // running effect.
        assertEquals(Set.of(running), operation.effects);
    }

    @Test
    public void backgroundMessageHandedOnAndLatchReleased() {
        Intent intent = new Intent("com.google.android.c2dm.intent.RECEIVE");
        CountDownLatch latch = new CountDownLatch(1);
        new DispatchRunnable(intent, 5, latch).run();
        // The service must receive the very intent object passed in, not a copy.
        assertSame(intent, FlutterFirebaseMessagingBackgroundService.i.intent);
        // The latch count reaching 0 shows kind 5 counted it down after handing the message on.
        assertEquals(0, latch.getCount());
    }
}
