package app.network;

/**
 * Marker type for a request to the reports server; ExecutableCall runs it.
 */
public interface ApiCall<T> {
}
