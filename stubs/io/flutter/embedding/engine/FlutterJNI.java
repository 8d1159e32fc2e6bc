// Stand-in for the Flutter engine's JNI bridge: there is no native engine, so it keeps whether it is
// attached, the textures it holds and how many frames were asked for.
package io.flutter.embedding.engine;

import java.util.HashSet;
import java.util.Set;

public class FlutterJNI {
    public boolean attached;
    public final Set<Long> textures = new HashSet<>();
    public int framesScheduled;

    public boolean isAttached() {
        return attached;
    }

    public void scheduleFrame() {
        framesScheduled++;
    }

    public void unregisterTexture(long textureId) {
        textures.remove(textureId);
    }

    public void prefetchDefaultFontManager() {
    }
}
