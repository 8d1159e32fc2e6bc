package labels;

public final class TraceLabels {
    private TraceLabels() {
    }

    // Trace section names are limited to 127 characters.
    public static String sectionName(String label) {
        return label.length() <= 127 ? label : label.substring(0, 127);
    }
}
