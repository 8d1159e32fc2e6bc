package alarms;

import java.util.Map;

import pairs.KeyValue;

/** Map helpers. */
public final class AlarmTask {
    private AlarmTask() {
    }

    /** The initial capacity a hash map needs to hold {@code size} entries without growing. */
    public static int capacityFor(int size) {
        if (size < 3) {
            return size + 1;
        }
        return size < (1 << 30) ? (int) (size / 0.75F + 1.0F) : Integer.MAX_VALUE;
    }

    /** Puts the pairs into the map in order; a later pair with the same key replaces an earlier one. */
    public static void putAll(Map map, KeyValue[] pairs) {
        for (KeyValue pair : pairs) {
            map.put(pair.key, pair.value);
        }
    }
}
