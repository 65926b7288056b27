/*
 * Runs an NSCall synchronously on the subscribing thread and emits its single NSResponse. Each
 * subscription clones the call, hands the observer a CallDisposable that cancels that clone, and
 * executes it with this observable's settings. It then emits onNext and onComplete, each only if
 * the observer has not disposed by then.
 */
package com.dallevex.mtp.hyns.rx;

import com.dallevex.mtp.hyns.NSCall;
import com.dallevex.mtp.hyns.NSResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;

public class CallExecuteObservable<T> extends NSObservable<NSResponse<T>> {
    public final NSCall<T> call;

    public CallExecuteObservable(NSCall<T> call) {
        this.call = call;
    }

    @Override
    public void subscribeActual(Observer<? super NSResponse<T>> observer) {
        // Cloning gives each subscriber its own execution of the same call.
        NSCall<T> call = this.call.clone();
        CallDisposable disposable = new CallDisposable(call);
        boolean terminated = false;
        observer.onSubscribe(disposable);

        try {
            NSResponse<T> response = call.execute(getSettings());
            if (!disposable.isDisposed()) {
                observer.onNext(response);
            }

            if (!disposable.isDisposed()) {
                // Set before onComplete, so an exception thrown by the observer's onComplete goes
                // to RxJavaPlugins instead of to onError after completion.
                terminated = true;
                observer.onComplete();
            }
        } catch (Throwable e) {

            Exceptions.throwIfFatal(e);
            if (terminated) {
                RxJavaPlugins.onError(e);
            } else if (!disposable.isDisposed()) {
                try {
                    observer.onError(e);
                } catch (Throwable e1) {
                    Exceptions.throwIfFatal(e1);
                    // The call's error and the one thrown by onError are reported together.
                    RxJavaPlugins.onError(new CompositeException(new Throwable[]{e, e1}));
                }
            }
        }

    }

    public static final class CallDisposable implements Disposable {
        public final NSCall<?> call;
        public volatile boolean disposed;

        public CallDisposable(NSCall<?> call) {
            this.call = call;
        }

        @Override
        public void dispose() {
            this.disposed = true;
            this.call.cancel();
        }

        @Override
        public boolean isDisposed() {
            return this.disposed;
        }
    }
}
