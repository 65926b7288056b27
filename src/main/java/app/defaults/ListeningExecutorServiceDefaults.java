/*
 * Static helpers that submit a Runnable, a Runnable with a fixed result, or a Callable to a Guava
 * ListeningExecutorService. Each returns the future the service creates, typed only as Future.
 */
package app.defaults;

import com.google.common.util.concurrent.ListeningExecutorService;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;

/**
 * Default method implementations for Guava ListeningExecutorService.
 */
public final class ListeningExecutorServiceDefaults {

    public static Future submit(ListeningExecutorService service, Runnable task) {
        return service.submit(task);
    }

    public static Future submit(ListeningExecutorService service, Runnable task, Object result) {
        return service.submit(task, result);
    }

    public static Future submit(ListeningExecutorService service, Callable task) {
        return service.submit(task);
    }
}
