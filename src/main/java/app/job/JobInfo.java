/*
 * Mutable job descriptor: a fixed tag plus scheduling fields that builders set after construction.
 */
package app.job;

import android.os.Bundle;
import android.util.Log;

public class JobInfo implements Cloneable {

    public final String tag;
    public boolean periodic;
    public long intervalMs;
    public long startDelayMs;
    public long deadlineMs;
    public Bundle extras = new Bundle();

    public int networkType = 1;
    public int priority = 2;
    public int retryCount = 0;

    public JobInfo(String tag) {
        this.tag = tag;
    }

    /**
     * Shallow copy via Object.clone: the copy shares the same extras Bundle. Returns null only if
     * clone throws.
     */
    public JobInfo copy() {
        try {
            return (JobInfo) clone();
        } catch (CloneNotSupportedException e) {
            Log.e("JobInfo", Log.getStackTraceString(e));
            return null;
        }
    }
}
