/*
 * Routes pause and resume calls to a target chosen by the integer kind fixed at construction,
 * casting the stored target to the type that kind expects. Kind 0 flips field d on an e_2 target,
 * and kind 1 tracks display state on an ActivityFullyDrawnReporter. Kind 2 fans each call out to
 * every listener of a ListenerGroup, and any other kind reacts only to resume.
 */
package app.render.support;

import android.app.Activity;
import android.os.Build;

import host.ActivityFullyDrawnReporter;
import host.ListenerGroup;
import host.ViewFadeHolder;

/** Pause/resume listener whose reaction is selected by {@code kind}. */
public final class RendererCallbacks implements PauseResumeListener {
    public final int kind;
    public final Object target;

    public RendererCallbacks(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onPause() {
        // A target whose type does not match its kind throws ClassCastException; kinds other than
        // 0 to 2 do nothing on pause.
        switch (kind) {
            case 0: {
                ((io.flutter.embedding.engine.renderer.e_2) target).d = false;
                break;
            }
            case 1: {
                ActivityFullyDrawnReporter reporter = (ActivityFullyDrawnReporter) target;
                reporter.displaying = false;
                break;
            }
            case 2: {
                ListenerGroup group = (ListenerGroup) target;
                group.displaying = false;
                // The group's flag is cleared before the listeners are notified, in list order.
                for (PauseResumeListener listener : group.listeners) {
                    listener.onPause();
                }
                break;
            }
        }
    }

    @Override
    public final void onResume() {
        switch (kind) {
            case 0: {
                ((io.flutter.embedding.engine.renderer.e_2) target).d = true;
                break;
            }
            case 1: {
                ActivityFullyDrawnReporter reporter = (ActivityFullyDrawnReporter) target;
                Activity activity = reporter.activity;
                // reportFullyDrawn is called only on Android Q or later, but both flags below are
                // set on every version.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    activity.reportFullyDrawn();
                }
                reporter.displaying = true;
                reporter.fullyDrawn = true;
                break;
            }
            case 2: {
                ListenerGroup group = (ListenerGroup) target;
                group.displaying = true;
                for (PauseResumeListener listener : group.listeners) {
                    listener.onResume();
                }
                break;
            }
            default: {
                // restore full opacity, then stop listening
                ViewFadeHolder holder = (ViewFadeHolder) target;
                holder.view.setAlpha(1.0F);
                io.flutter.embedding.engine.renderer.e_2 renderer = holder.renderer;
                // A null renderer skips the call, but the alpha reset above has already happened.
                if (renderer != null) {
                    renderer.g(this);
                }
                break;
            }
        }
    }
}
