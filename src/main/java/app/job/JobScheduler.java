/*
 * Declares no methods; SendReportsJob casts it to JobSchedulerImpl to submit follow-up jobs.
 */
package app.job;

public interface JobScheduler {
}
