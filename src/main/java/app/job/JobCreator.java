/*
 * Declares no methods; JobCreatorImpl adds createJob, which maps tags to runners.
 */
package app.job;

public interface JobCreator {
}
