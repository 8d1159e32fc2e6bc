// Stand-in for the Flutter engine's JNI bridge: there is no native engine, so it keeps whether it is
// attached, the textures it holds, how many frames were asked for and whether the font manager was
// prefetched.
package io.flutter.embedding.engine;

import java.util.HashSet;
import java.util.Set;

public class FlutterJNI {
    public boolean attached;
    public final Set<Long> textures = new HashSet<>();
    public int framesScheduled;
    public boolean fontManagerPrefetched;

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
        fontManagerPrefetched = true;
    }
}
