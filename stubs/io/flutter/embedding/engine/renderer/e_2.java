// Stand-in for the Flutter engine's renderer: holds the JNI bridge (a), whether the Flutter UI is
// displayed (d) and the listeners told about it.
package io.flutter.embedding.engine.renderer;

import app.render.support.PauseResumeListener;

import io.flutter.embedding.engine.FlutterJNI;

import java.util.HashSet;
import java.util.Set;

public class e_2 {
    public final FlutterJNI a;
    public boolean d;
    public final Set<PauseResumeListener> listeners = new HashSet<>();

    public e_2(FlutterJNI a) {
        this.a = a;
    }

    // Removes a display listener.
    public void g(PauseResumeListener listener) {
        listeners.remove(listener);
    }
}
