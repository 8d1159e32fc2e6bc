package util;

/** The guard an ad pipeline stage is handed with its arguments; the stage reads nothing from it. */
public final class Guard {
}
