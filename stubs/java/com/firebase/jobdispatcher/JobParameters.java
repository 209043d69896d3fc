// Stand-in for firebase-jobdispatcher (deprecated, not served by any registry here).
package com.firebase.jobdispatcher;

/** Describes the job being run. */
public interface JobParameters {
}
