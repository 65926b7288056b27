/*
 * Adapts an NSCall into the RxJava type chosen by NSRxCallAdapterFactory. adapt always starts from
 * a CallExecuteObservable and wraps it in ResultObservable or BodyObservable as the flags ask. It
 * then converts the result to Flowable, Single, Maybe or Completable, or returns it as it is.
 */
package com.dallevex.mtp.hyns.rx;

import com.dallevex.mtp.hyns.NSCall;
import com.dallevex.mtp.hyns.NSCallAdapter;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.lang.reflect.Type;

public class RxWupCallAdapter<R> implements NSCallAdapter<Object, NSCall> {
    public final Scheduler scheduler = null;
    public final boolean isResult;
    public final boolean isBody;
    public final boolean isFlowable;
    public final boolean isSingle;
    public final boolean isMaybe;
    public final boolean isCompletable;

    public RxWupCallAdapter(Type responseType, boolean isResult, boolean isBody, boolean isFlowable, boolean isSingle, boolean isMaybe, boolean isCompletable) {
        this.isResult = isResult;
        this.isBody = isBody;
        this.isFlowable = isFlowable;
        this.isSingle = isSingle;
        this.isMaybe = isMaybe;
        this.isCompletable = isCompletable;
    }


    @Override
    public Object adapt(NSCall myCall) {
        Observable<?> observable = new CallExecuteObservable<>(myCall);
        if (this.isResult) {
            observable = new ResultObservable((Observable) observable);
        } else if (this.isBody) {
            observable = new BodyObservable((NSObservable) observable);
        }

        Observable observable1 = (Observable) observable;

        if(scheduler != null) {
            observable1 = observable1.subscribeOn(scheduler);
        }

        if (this.isFlowable) {
            // LATEST keeps only the newest item when the subscriber lags, though the chain emits
            // at most one item anyway.
            return observable1.toFlowable(BackpressureStrategy.LATEST);
        } else if (this.isSingle) {
            // singleOrError fails if the stream completes empty, whereas singleElement below
            // completes empty instead.
            return observable1.singleOrError();
        } else if (this.isMaybe) {
            return observable1.singleElement();
        } else {
            // With no scheduler, the plain case returns the NSObservable chain itself, so a method
            // declared to return NSObservable can call withSettings on it.
            return this.isCompletable ? observable1.ignoreElements() : observable1;
        }
    }
}
