package uploads;

import store.HealthMetricsStore;

/** Uploads the health metrics of the store; after an upload the counts are cleared (app.runner.TaskRunner kind 16). */
public final class MetricsUploader {
    public final HealthMetricsStore store;

    public MetricsUploader(HealthMetricsStore store) {
        this.store = store;
    }
}
