package app.render.support;

/**
 * Contract for objects taking pause and resume calls and attaching and returning an e_2 renderer.
 */
public interface RendererHost {
    void onResume();

    void onPause();

    void attach(io.flutter.embedding.engine.renderer.e_2 renderer);

    io.flutter.embedding.engine.renderer.e_2 getAttachedRenderer();

    void pause();
}
