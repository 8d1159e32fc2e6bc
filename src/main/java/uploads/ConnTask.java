package uploads;

import scheduling.WorkScheduler;

import store.EventRepository;

/** Schedules again the send contexts that still have events in the store (app.runner.TaskRunner's default kind). */
public final class ConnTask {
    public final EventRepository store;
    public final WorkScheduler scheduler;

    public ConnTask(EventRepository store, WorkScheduler scheduler) {
        this.store = store;
        this.scheduler = scheduler;
    }
}
