/*
 * Turns a stream of NSResponse values into a stream of Result items, so an error from the source
 * arrives as a Result.error item followed by onComplete instead of as onError. withSettings
 * updates this wrapper and also updates the source when it is an NSObservable.
 */
package com.dallevex.mtp.hyns.rx;

import com.dallevex.mtp.hyns.NSResponse;
import com.dallevex.mtp.hyns.NSSettings;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;

public class ResultObservable<T> extends NSObservable<Result<T>> {
    public final Observable<NSResponse<T>> source;

    /**
     * Unlike BodyObservable, the constructor does not copy the source's settings, so this wrapper
     * keeps DEFAULT until withSettings is called.
     */
    public ResultObservable(Observable<NSResponse<T>> source) {
        this.source = source;
    }

    @Override
    public NSObservable<Result<T>> withSettings(NSSettings settings) {
        // The source runs the call with its own settings, so they are pushed down to it.
        if (source instanceof NSObservable) {
            ((NSObservable<NSResponse<T>>) source).withSettings(settings);
        }
        super.withSettings(settings);
        return this;
    }

    @Override
    public void subscribeActual(Observer<? super Result<T>> observer) {
        source.subscribe(new ResultObserver(observer));
    }

    public static class ResultObserver<R> implements Observer<NSResponse<R>> {
        public final Observer<? super Result<R>> downstream;

        public ResultObserver(Observer<? super Result<R>> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onNext(NSResponse<R> response) {
            this.downstream.onNext(Result.response(response));
        }

        @Override
        public void onComplete() {
            this.downstream.onComplete();
        }

        @Override
        public void onError(Throwable throwable) {
            // If delivering the error item throws, that exception becomes the downstream onError
            // and onComplete is skipped; a further failure inside onError is combined with it and
            // reported globally.
            try {
                this.downstream.onNext(Result.error(throwable));
            } catch (Throwable e1) {
                try {
                    this.downstream.onError(e1);
                } catch (Throwable e2) {
                    Exceptions.throwIfFatal(e2);
                    RxJavaPlugins.onError(new CompositeException(e1, e2));
                }

                return;
            }

            // Reached only when the error item was delivered, so the stream ends normally.
            this.downstream.onComplete();
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            this.downstream.onSubscribe(disposable);
        }
    }
}
