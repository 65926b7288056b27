/*
 * Turns NS interfaces into dynamic proxies, cached one per interface, whose every method call
 * yields an HttpCall. When an HttpCall is enqueued or executed, it asks the subclass for a
 * function of its method, sends that function through the transporter current at that moment, and
 * relays the result, error or cancellation to a callback. The async path posts answers to the
 * caller's Looper thread when the caller has one; the sync path blocks on a latch until the
 * callback fires. setTransporter has to be called before calls run, or they fail at once.
 */
package com.dallevex.mtp.hyns;

import android.os.Handler;
import android.os.Looper;

import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.data.transporter.TransportRequestListener;
import com.dallevex.mtp.data.transporter.Transporter;
import com.dallevex.mtp.data.transporter.param.HttpResult;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;

/**
 * Serves NS interfaces over an HTTP transporter. Each call of an interface method becomes an
 * NSMethod (getMethod), runs as the NSFunction that getFunction makes of it through the
 * transporter handed in with setTransporter, and comes back as the NSResponse the function reads.
 */
public abstract class NSHttpProtocol extends NSProtocol {

    /**
     * One proxy per interface class, so repeated get calls for the same interface return the same
     * object.
     */
    private final Map<Class<?>, Object> services = new ConcurrentHashMap<>();
    /**
     * Volatile so that a transporter set on one thread is seen by calls run on another; each call
     * reads it once, when it starts.
     */
    private volatile NSTransporter transporter;

    public abstract <T> NSFunction<T> getFunction(NSMethod method, NSTransporter transporter);

    public abstract <T> NSMethod getMethod(Class<T> serviceInterface, Object proxy, Method method, Object[] args);

    public void setTransporter(NSTransporter transporter) {
        this.transporter = transporter;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T get(final Class<T> _interface) {
        Object service = services.get(_interface);
        if (service == null) {
            service = Proxy.newProxyInstance(_interface.getClassLoader(), new Class<?>[]{_interface}, (proxy, method, args) -> {
                // Object's own methods are answered locally, without a request: equals and
                // hashCode by identity, and anything else, such as toString, by the interface's
                // name.
                if (method.getDeclaringClass() == Object.class) {
                    switch (method.getName()) {
                        case "equals":
                            return proxy == args[0];
                        case "hashCode":
                            return System.identityHashCode(proxy);
                        default:
                            return _interface.getName();
                    }
                }
                // Every other method returns a new call that has not started, so the interface
                // method's return type must accept an HttpCall, or the proxy throws
                // ClassCastException.
                return new HttpCall<>(getMethod(_interface, proxy, method, args));
            });
            services.put(_interface, service);
        }
        return (T) service;
    }

    /**
     * One call; clone gives a fresh call of the same method.
     */
    final class HttpCall<T> implements NSCall<T> {
        private final NSMethod method;
        /**
         * Set when run starts, so that cancel can hand the function in flight to the transporter;
         * null before the call runs.
         */
        private volatile NSFunction<T> function;
        /**
         * Once set, post replaces every later answer on the enqueue path with onCancelled.
         */
        private volatile boolean canceled;

        HttpCall(NSMethod method) {
            this.method = method;
        }

        @Override
        public void enqueue(NSCallback<T> callback) {
            enqueue(callback, NSSettings.DEFAULT);
        }

        @Override
        public void enqueue(final NSCallback<T> callback, NSSettings settings) {
            Looper looper = Looper.myLooper();
            // Captured on the enqueuing thread; a thread without a Looper gets no handler, and
            // callbacks then run on whatever thread the transporter answers on.
            final Handler handler = looper != null ? new Handler(looper) : null;
            run(new NSCallback<T>() {
                @Override
                public void onResponse(NSResponse<T> response) {
                    post(handler, callback, () -> callback.onResponse(response));
                }

                @Override
                public void onError(NSException e) {
                    post(handler, callback, () -> callback.onError(e));
                }

                @Override
                public void onCancelled() {
                    post(handler, callback, callback::onCancelled);
                }
            });
        }

        /**
         * Answers on the enqueuing thread's Looper; a canceled call answers onCancelled.
         */
        private void post(Handler handler, NSCallback<T> callback, Runnable runnable) {
            if (canceled) {
                runnable = callback::onCancelled;
            }
            if (handler != null) {
                handler.post(runnable);
            } else {
                runnable.run();
            }
        }

        private void run(final NSCallback<T> callback) {
            // Read once into a local, so the whole call uses one transporter even if
            // setTransporter changes it midway.
            final NSTransporter t = transporter;
            // Without a transporter, the error is delivered at once on the calling thread, and
            // nothing is sent.
            if (t == null) {
                callback.onError(new NSException("no transporter for " + method.method.getName()));
                return;
            }
            final NSFunction<T> f = getFunction(method, t);
            function = f;
            t.read(f, new TransportRequestListener<HttpResult>() {
                @Override
                public void onResponse(HttpResult response, Transporter<?, ?> transporter) throws DataException {
                    // Decoding happens here, on the transporter's callback; a DataException thrown
                    // while reading is thrown out of this listener to the transporter.
                    callback.onResponse(f.onReadResponse(response));
                }

                @Override
                public void onCancelled() {
                    callback.onCancelled();
                }

                @Override
                public void onError(DataException exception, Transporter<?, ?> transporter) {
                    // An error that is already an NSException passes through as is; any other
                    // DataException is wrapped with the method's name, such as "getUser failed".
                    callback.onError(exception instanceof NSException ? (NSException) exception
                            : new NSException(method.method.getName() + " failed", exception));
                }

                @Override
                public void onProducerEvent(int producerEventType) {
                    f.onProducerEvent(producerEventType);
                }
            });
        }

        @Override
        @SuppressWarnings("unchecked")
        public NSResponse<T> execute(NSSettings settings) throws NSException {
            // Holds whichever came first from the callback, a response or an NSException;
            // countDown on the latch publishes it to the waiting thread.
            final Object[] answer = new Object[1];
            final CountDownLatch latch = new CountDownLatch(1);
            run(new NSCallback<T>() {
                @Override
                public void onResponse(NSResponse<T> response) {
                    answer[0] = response;
                    latch.countDown();
                }

                @Override
                public void onError(NSException e) {
                    answer[0] = e;
                    latch.countDown();
                }

                @Override
                public void onCancelled() {
                    answer[0] = new NSException(method.method.getName() + " canceled");
                    latch.countDown();
                }
            });
            try {
                // Blocks until one of the three callbacks fires; with no transporter, that has
                // already happened inside run.
                latch.await();
            } catch (InterruptedException e) {
                // An interruption ends the wait with an NSException; the request itself is not
                // canceled here.
                throw new NSException(method.method.getName() + " interrupted", e);
            }
            if (answer[0] instanceof NSException) {
                throw (NSException) answer[0];
            }
            return (NSResponse<T>) answer[0];
        }

        @Override
        public void cancel() {
            // The flag is set first, so post on the enqueue path turns any later answer into
            // onCancelled; the transporter is asked to cancel only after run has stored a
            // function.
            canceled = true;
            NSTransporter t = transporter;
            NSFunction<T> f = function;
            if (t != null && f != null) {
                t.cancel(f);
            }
        }

        @Override
        @SuppressWarnings("MethodDoesntCallSuperMethod")
        public NSCall<T> clone() {
            // A fresh call of the same method: not canceled and with no function yet, so it can
            // run again.
            return new HttpCall<>(method);
        }
    }
}
