package app.render.support;

/** A texture registered with the renderer; frames stop once it is released. */
public final class SurfaceTextureEntry {
    public final io.flutter.embedding.engine.renderer.e_2 renderer;
    public final TextureWrapper textureWrapper = new TextureWrapper();
    public boolean released;

    public SurfaceTextureEntry(io.flutter.embedding.engine.renderer.e_2 renderer) {
        this.renderer = renderer;
    }

    /** Knows whether a new frame waits to be taken into the texture. */
    public static final class TextureWrapper {
        public boolean dirty;

        public void markDirty() {
            dirty = true;
        }
    }
}
