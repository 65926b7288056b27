/*
 * Inspects a service method's generic return type and builds the RxWupCallAdapter that turns its
 * call into the requested RxJava type. It returns null for return types other than Completable,
 * Observable, NSObservable, Flowable, Single and Maybe, and it throws when a type that needs a
 * type argument lacks one. The inner type argument decides the shape: NSResponse emits whole
 * responses, Result wraps responses and errors, and any other type emits only the body.
 */
package com.dallevex.mtp.hyns.rx;

import com.dallevex.mtp.hyns.NSCallAdapter;
import com.dallevex.mtp.hyns.NSResponse;
import com.dallevex.mtp.hyns.utils.TypeUtils;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class NSRxCallAdapterFactory extends NSCallAdapter.Factory {

    @Override
    public NSCallAdapter createAdapter(Method method) {
        Type returnType = method.getGenericReturnType();
        Class<?> rawType = TypeUtils.getRawType(returnType);

        if (rawType == Completable.class) {
            // Completable needs no type argument, so it is treated as a Void body whose items are
            // ignored.
            return new RxWupCallAdapter<Void>(Void.class, false, true, false, false, false, true);
        }

        boolean isFlowable = rawType == Flowable.class;
        boolean isSingle = rawType == Single.class;
        boolean isMaybe = rawType == Maybe.class;
        if (rawType != Observable.class && rawType != NSObservable.class && !isFlowable && !isSingle && !isMaybe) {
            return null;
        }

        if (!(returnType instanceof ParameterizedType)) {
            // Picks the type name for the message; an unparameterized NSObservable is reported as
            // Observable.
            String name = !isFlowable ? (!isSingle ? (isMaybe ? "Maybe" : "Observable") : "Single") : "Flowable";
            throw new IllegalStateException(name + " return type must be parameterized as " + name + "<Foo> or " + name + "<? extends Foo>");
        }

        Type observableType = TypeUtils.getParameterUpperBound(0, (ParameterizedType) returnType);

        Class<?> rawObservableType = TypeUtils.getRawType(observableType);
        Type responseType;
        boolean isBody = false;
        boolean isResult = false;
        if (rawObservableType == NSResponse.class) {
            if (!(observableType instanceof ParameterizedType)) {
                throw new IllegalStateException("Response must be parameterized as Response<Foo> or Response<? extends Foo>");
            }

            responseType = TypeUtils.getParameterUpperBound(0, (ParameterizedType) observableType);
        } else if (rawObservableType == Result.class) {
            if (!(observableType instanceof ParameterizedType)) {
                throw new IllegalStateException("Result must be parameterized as Result<Foo> or Result<? extends Foo>");
            }

            responseType = TypeUtils.getParameterUpperBound(0, (ParameterizedType) observableType);
            isResult = true;
        } else {
            // Example: Observable<User> gives responseType User with isBody set, while
            // Single<NSResponse<User>> gives User with neither isBody nor isResult set, so whole
            // responses are emitted.
            responseType = observableType;
            isBody = true;
        }

        return new RxWupCallAdapter<>(responseType, isResult, isBody, isFlowable, isSingle, isMaybe, false);
    }
}
