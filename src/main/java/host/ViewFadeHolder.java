package host;

import android.view.View;

/** A view faded in once the renderer shows, and the renderer it listens to. */
public final class ViewFadeHolder {
    public final View view;
    public final io.flutter.embedding.engine.renderer.e_2 renderer;

    public ViewFadeHolder(View view, io.flutter.embedding.engine.renderer.e_2 renderer) {
        this.view = view;
        this.renderer = renderer;
    }
}
