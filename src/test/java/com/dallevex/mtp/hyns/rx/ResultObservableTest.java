/*
 * Builds an NSCall whose execute records the NSSettings it receives and adapts it with
 * RxWupCallAdapter. It checks that settings attached through withSettings are the ones execute is
 * given. Only execute and clone do any work; the other overrides are empty.
 */
package com.dallevex.mtp.hyns.rx;

import static org.junit.Assert.assertSame;

import com.dallevex.mtp.hyns.NSCall;
import com.dallevex.mtp.hyns.NSCallback;
import com.dallevex.mtp.hyns.NSResponse;
import com.dallevex.mtp.hyns.NSSettings;

import org.junit.Test;

public class ResultObservableTest {

    @Test
    @SuppressWarnings("unchecked")
    public void settingsGivenToAResultObservableReachTheCall() {
        // A one-element array lets the anonymous class hand the value back, since captured locals
        // must be effectively final.
        final NSSettings[] used = new NSSettings[1];
        NSCall<String> call = new NSCall<String>() {
            @Override
            public void enqueue(NSCallback<String> callback) {
            }

            @Override
            public void enqueue(NSCallback<String> callback, NSSettings settings) {
            }

            @Override
            public NSResponse<String> execute(NSSettings settings) {
                used[0] = settings;
                return new NSResponse<>("ok", null, 200, 0);
            }

            @Override
            public void cancel() {
            }

            @Override
            public NSCall<String> clone() {
                // Returns the same object, so if the adapter clones the call, the clone still
                // records into used.
                return this;
            }
        };
        NSSettings settings = NSSettings.newBuilder().setTimeout(3000).build();
        // what a service method returning Observable<Result<String>> gives its caller
        NSObservable<Result<String>> observable = (NSObservable<Result<String>>)
                new RxWupCallAdapter<String>(String.class, true, false, false, false, false, false).adapt(call);
        // blockingFirst subscribes and waits for the first item, so execute has run by the time
        // the assertion reads used[0].
        observable.withSettings(settings).blockingFirst();
        assertSame(settings, used[0]);
    }
}
