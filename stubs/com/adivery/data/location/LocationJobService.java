// Stand-in for the Adivery ad SDK's location job: a plain JobService; its report is dispatch kind 18.
package com.adivery.data.location;

import android.app.job.JobParameters;
import android.app.job.JobService;

public class LocationJobService extends JobService {
    @Override
    public boolean onStartJob(JobParameters params) {
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
