package messaging;

import health.DropReason;

import java.util.List;
import java.util.Map;

/** The parts of health metrics while they are read. */
public final class ConfigBuilder {
    public long[] window;
    public List<Map.Entry<String, Map<DropReason, Long>>> sources;
    public Object global;
    public String name;
}
