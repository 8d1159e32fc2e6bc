/*
 * Two-callback contract for pause and resume, implemented by RendererCallbacks.
 */
package app.render.support;

public interface PauseResumeListener {
    void onResume();

    void onPause();
}
