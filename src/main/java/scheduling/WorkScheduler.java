package scheduling;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.os.PersistableBundle;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

import execution.SequentialRunner;

import store.EventRepository;

import transport.SendContext;

/** Schedules the sending of a context as a job of the job service; runs its own jobs on executor. */
public final class WorkScheduler {
    public final Context context;
    public final EventRepository store;
    public final SequentialRunner executor;

    public WorkScheduler(Context context, EventRepository store, SequentialRunner executor) {
        this.context = context;
        this.store = store;
        this.executor = executor;
    }

    /** Schedules the job for when a network is up; a job already pending for the context stays unless forced. */
    public void schedule(SendContext sendContext, int attempt, boolean force) {
        JobScheduler jobs = context.getSystemService(JobScheduler.class);
        int id = sendContext.name.hashCode();
        if (!force && jobs.getPendingJob(id) != null) {
            return;
        }
        PersistableBundle extras = new PersistableBundle();
        extras.putString("transport_name", sendContext.name);
        extras.putInt("attempt", attempt);
        jobs.schedule(new JobInfo.Builder(id, new ComponentName(context, JobInfoSchedulerService.class))
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY).setExtras(extras).build());
    }
}
