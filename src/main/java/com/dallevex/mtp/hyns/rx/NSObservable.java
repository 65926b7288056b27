/*
 * Base for the observables here, carrying the NSSettings a call runs with, which stay DEFAULT
 * until withSettings replaces them.
 */
package com.dallevex.mtp.hyns.rx;

import com.dallevex.mtp.hyns.NSSettings;

import io.reactivex.Observable;

public abstract class NSObservable<T> extends Observable<T> {
    public NSSettings settings = NSSettings.DEFAULT;

    public NSSettings getSettings() {
        return settings;
    }

    public NSObservable<T> withSettings(NSSettings settings) {
        this.settings = settings;
        return this;
    }
}
