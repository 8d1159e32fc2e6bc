package tracing;

import android.os.Build;

public final class TraceSupport {
    /** API level the trace sections are written on. */
    public static final int level = Build.VERSION.SDK_INT;

    private TraceSupport() {
    }
}
