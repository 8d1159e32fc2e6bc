/*
 * The pause, stop and destroy events an EventRegistry keeps as current.
 */
package lifecycle;

public enum LifecycleEvent {
    ON_PAUSE,
    ON_STOP,
    ON_DESTROY
}
