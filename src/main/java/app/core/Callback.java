package app.core;

/**
 * A callback interface for asynchronous operations used in this app.
 */
public interface Callback<T> {
    /**
     * Called when the operation was successful.
     */
    void onSuccess(T data);

    /**
     * Called when the operation failed.
     *
     * @param error The error that occurred
     */
    void onFailure(Exception error);
}
