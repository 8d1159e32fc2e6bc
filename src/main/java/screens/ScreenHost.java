package screens;

/** Host of a screen; the render TaskRunner only checks it is there. */
public final class ScreenHost {
}
