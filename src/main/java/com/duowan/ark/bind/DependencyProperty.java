package com.duowan.ark.bind;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A value that others observe: every change reaches each subscribed {@link Observer} on the
 * thread that makes it. Views bind to it through its {@link Entity} and a BindingManager.
 */
public class DependencyProperty<T> {
    private final T mDefault;
    private volatile T mValue;
    private final List<Observer<T>> mObservers = new CopyOnWriteArrayList<>();
    private final Entity<T> mEntity = new Entity<>(this);

    public DependencyProperty(T defaultValue) {
        mDefault = defaultValue;
        mValue = defaultValue;
    }

    public T get() {
        return mValue;
    }

    /**
     * Stores the value and tells the observers; an equal value changes nothing.
     *
     * @return true if the value changed
     */
    public boolean set(T value) {
        T old = mValue;
        if (old == value || (old != null && old.equals(value))) {
            return false;
        }
        mValue = value;
        notifyChanged();
        return true;
    }

    public void reset() {
        set(mDefault);
    }

    public boolean isDefault() {
        T value = mValue;
        return value == mDefault || (value != null && value.equals(mDefault));
    }

    /**
     * Tells the observers the current value again, for a value changed in place.
     */
    public void notifyChanged() {
        T value = mValue;
        for (Observer<T> observer : mObservers) {
            observer.deliver(value);
        }
    }

    /**
     * True while a paused observer holds back a change it has not seen.
     */
    public boolean needNotify() {
        for (Observer<T> observer : mObservers) {
            if (observer.mPending) {
                return true;
            }
        }
        return false;
    }

    public List<Observer<T>> getObservers() {
        return new ArrayList<>(mObservers);
    }

    /**
     * The observer hears of changes from now on; the current value is not sent.
     */
    public void subscribe(Observer<T> observer) {
        if (observer != null && !mObservers.contains(observer)) {
            mObservers.add(observer);
        }
    }

    public void unSubscribe(Observer<T> observer) {
        mObservers.remove(observer);
    }

    public Entity<T> getEntity() {
        return mEntity;
    }

    @Override
    public String toString() {
        return String.valueOf(mValue);
    }

    /**
     * Hears of a property's changes. While paused it keeps the latest change and gets it on
     * resume.
     */
    public abstract static class Observer<T> {
        private boolean mPaused;
        volatile boolean mPending;
        private T mPendingValue;

        public abstract void onPropChange(T value);

        void deliver(T value) {
            synchronized (this) {
                if (mPaused) {
                    mPending = true;
                    mPendingValue = value;
                    return;
                }
            }
            onPropChange(value);
        }

        public synchronized void pause() {
            mPaused = true;
        }

        public void resume() {
            T value;
            synchronized (this) {
                mPaused = false;
                if (!mPending) {
                    return;
                }
                mPending = false;
                value = mPendingValue;
                mPendingValue = null;
            }
            onPropChange(value);
        }
    }

    /**
     * The face of a property that others may read, watch and bind to, but not set.
     */
    public static class Entity<T> {
        private final DependencyProperty<T> mProperty;

        Entity(DependencyProperty<T> property) {
            mProperty = property;
        }

        public DependencyProperty<T> getProperty() {
            return mProperty;
        }

        public T get() {
            return mProperty.get();
        }

        public void subscribe(Observer<T> observer) {
            mProperty.subscribe(observer);
        }

        public void unsubscribe(Observer<T> observer) {
            mProperty.unSubscribe(observer);
        }
    }
}
