package store;

/** The store of the counts of events that were dropped. */
public interface HealthMetricsStore {
}
