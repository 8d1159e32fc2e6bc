package engine;

import io.flutter.embedding.engine.FlutterJNI;

/** Starts the engine through its loader. */
public final class EngineStarter {
    public final Loader loader;

    public EngineStarter(FlutterJNI jni) {
        this.loader = new Loader(jni);
    }

    /** Loads the engine through its JNI bridge. */
    public static final class Loader {
        public final FlutterJNI jni;

        public Loader(FlutterJNI jni) {
            this.jni = jni;
        }
    }
}
