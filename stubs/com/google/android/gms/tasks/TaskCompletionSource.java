// Stand-in for Google Play services' Task API (not served by the registries here).
package com.google.android.gms.tasks;

/** Completes its task once, with a result or an exception. */
public class TaskCompletionSource<T> {
    private final Task<T> task = new Task<>();

    public Task<T> getTask() {
        return task;
    }

    public void setResult(T result) {
        task.finish(result, null);
    }

    public void setException(Exception e) {
        task.finish(null, e);
    }
}
