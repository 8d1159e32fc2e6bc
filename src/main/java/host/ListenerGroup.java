package host;

import android.content.Context;
import android.widget.FrameLayout;

import app.render.support.PauseResumeListener;

import java.util.HashSet;

/** View that passes the renderer's display state on to its listeners. */
public class ListenerGroup extends FrameLayout {
    public boolean displaying;
    public final HashSet<PauseResumeListener> listeners = new HashSet<>();

    public ListenerGroup(Context context) {
        super(context);
    }
}
