// Stand-in for firebase-jobdispatcher (deprecated, not served by any registry here).
// A service that runs its job each time it is started, as the dispatcher starts it.
package com.firebase.jobdispatcher;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class JobService extends Service {
    /** Returns true while the job still works in the background; false when it is already finished. */
    public abstract boolean onStartJob(JobParameters job);

    /** Returns true when the stopped job should be retried. */
    public abstract boolean onStopJob(JobParameters job);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (!onStartJob(new JobParameters() { })) {
            stopSelf(startId);
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
