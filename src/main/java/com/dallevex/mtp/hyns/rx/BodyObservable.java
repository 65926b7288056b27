/*
 * Turns a stream of NSResponse values into a stream of their data, so callers declared to receive
 * the body type get getData() of each response. Settings given to this wrapper are forwarded to
 * the source, which is what runs the call. BodyObserver relays every signal downstream, with only
 * onNext changed.
 */
package com.dallevex.mtp.hyns.rx;

import com.dallevex.mtp.hyns.NSResponse;
import com.dallevex.mtp.hyns.NSSettings;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;

public class BodyObservable<T> extends NSObservable<T> {
    public final NSObservable<NSResponse<T>> source;

    public BodyObservable(NSObservable<NSResponse<T>> source) {
        this.source = source;
        // Starts with the source's settings, and going through the overridden withSettings also
        // writes them back to the source.
        withSettings(source.getSettings());
    }

    @Override
    public NSObservable<T> withSettings(NSSettings settings) {
        source.withSettings(settings);
        super.withSettings(settings);
        return this;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        source.subscribe(new BodyObserver(observer));
    }

    public static class BodyObserver<R> implements Observer<NSResponse<R>> {
        public final Observer<? super R> downstream;
        public boolean isDone;

        public BodyObserver(Observer<? super R> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onNext(NSResponse<R> response) {
            downstream.onNext(response.getData());
        }

        @Override
        public void onComplete() {
            if (!isDone) {
                downstream.onComplete();
            }
        }

        @Override
        public void onError(Throwable throwable) {
            if (!isDone) {
                downstream.onError(throwable);
            } else {
                // With isDone set, the error is not passed downstream but wrapped with its cause
                // and sent to the global RxJava error handler.
                Throwable broken = new AssertionError("This should never happen! Report as a bug with the full stacktrace.");
                broken.initCause(throwable);
                RxJavaPlugins.onError(broken);
            }

        }

        @Override
        public void onSubscribe(Disposable disposable) {
            downstream.onSubscribe(disposable);
        }
    }
}
