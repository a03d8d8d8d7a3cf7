/*
 * Checked exception for job creation failures, such as an empty or unknown tag.
 */
package app.job;

public class JobException extends Exception {
    public JobException(String msg) {
        super(msg);
    }
}
