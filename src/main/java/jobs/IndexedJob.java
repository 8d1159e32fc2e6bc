package jobs;

import app.runner.TaskRunner;

import scheduling.WorkScheduler;

import uploads.ConnTask;

/** A job for the scheduler; kind 17 (the only one) schedules again the contexts that still have events. */
public final class IndexedJob implements Runnable {
    public final Object target;
    public final int kind;

    public IndexedJob(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        WorkScheduler scheduler = (WorkScheduler) target;
        new TaskRunner(new ConnTask(scheduler.store, scheduler), kind).execute();
    }
}
