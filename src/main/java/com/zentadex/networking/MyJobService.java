/*
 * Handles jobs scheduled through Firebase JobDispatcher by logging one line; both callbacks return
 * false, so a job counts as finished at once and is never rescheduled.
 */
package com.zentadex.networking;

import android.util.Log;

import com.firebase.jobdispatcher.JobParameters;
import com.firebase.jobdispatcher.JobService;

public class MyJobService extends JobService {
    @Override
    public boolean onStartJob(JobParameters jobParameters) {
        Log.d("MyJobService", "Performing long running task in scheduled job");
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        return false;
    }

}
