package health;

import java.util.List;
import java.util.Map;

/** Counts of dropped events per source and reason, over the time window since the last upload. */
public final class HealthMetrics {
    /** Start and end of the window, in ms. */
    public final long[] window;
    public final List<Map.Entry<String, Map<DropReason, Long>>> sources;
    public final Object global;
    public final String name;

    public HealthMetrics(long[] window, List<Map.Entry<String, Map<DropReason, Long>>> sources, Object global,
            String name) {
        this.window = window;
        this.sources = sources;
        this.global = global;
        this.name = name;
    }
}
