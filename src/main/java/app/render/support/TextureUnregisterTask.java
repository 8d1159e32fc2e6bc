package app.render.support;

import io.flutter.embedding.engine.FlutterJNI;

/**
 * Unregisters a texture if the engine is still attached.
 */
public final class TextureUnregisterTask implements Runnable {

    /** Id of the texture to unregister. */
    public final long        textureId;
    public final FlutterJNI  jni;

    public TextureUnregisterTask(long textureId, FlutterJNI jni) {
        this.textureId = textureId;
        this.jni       = jni;
    }

    @Override
    public final void run() {
        // After the engine detaches, the call is skipped and the id is never unregistered.
        if (this.jni.isAttached()) {
            this.jni.unregisterTexture(this.textureId);
        }
    }
}
