/*
 * Each Binding is a DependencyProperty observer that is subscribed to its entity and calls the
 * ViewBinder with every value. Delivery runs inline when the binder names no looper or the current
 * thread already owns it; otherwise it is posted to that looper. Unbinding unsubscribes the
 * observer and sets a flag, so runnables still queued from earlier changes do nothing.
 */
package com.duowan.ark.bind;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps views in step with properties: a bound view gets the property's value at once and again
 * on every change, on the binder's looper, until it is unbound.
 */
public class BindingManager {
    private final List<Binding<?, ?>> mBindings = new ArrayList<>();

    /**
     * Binds the target to the entity; a binding of the same target and entity is replaced.
     */
    public synchronized <V, Data> void bind(V target, DependencyProperty.Entity<Data> entity, ViewBinder<V, Data> viewBinder) {
        // Unbinding first keeps one observer per target and entity pair, so the view is not
        // updated twice per change.
        unbind(target, entity);
        Binding<V, Data> binding = new Binding<>(target, entity, viewBinder);
        mBindings.add(binding);
        entity.subscribe(binding);
        // The current value is pushed at once, either inline or posted, depending on the looper.
        binding.onPropChange(entity.get());
    }

    public synchronized void unbind(Object target, DependencyProperty.Entity<?> entity) {
        for (int i = mBindings.size() - 1; i >= 0; i--) {
            Binding<?, ?> binding = mBindings.get(i);
            // Targets and entities are matched by identity, not equals.
            if (binding.mTarget == target && binding.mEntity == entity) {
                binding.detach();
                mBindings.remove(i);
            }
        }
    }

    public synchronized void unbindAll() {
        for (Binding<?, ?> binding : mBindings) {
            binding.detach();
        }
        mBindings.clear();
    }

    private static class Binding<V, Data> extends DependencyProperty.Observer<Data> {
        final V mTarget;
        final DependencyProperty.Entity<Data> mEntity;
        final ViewBinder<V, Data> mBinder;
        /**
         * The flag is volatile because unbind sets it on one thread and the posted runnable reads
         * it on the looper's thread.
         */
        volatile boolean mDetached;

        Binding(V target, DependencyProperty.Entity<Data> entity, ViewBinder<V, Data> binder) {
            mTarget = target;
            mEntity = entity;
            mBinder = binder;
        }

        void detach() {
            mDetached = true;
            mEntity.unsubscribe(this);
        }

        @Override
        public void onPropChange(final Data value) {
            Looper looper = mBinder.getDeliverLooper();
            if (looper == null || looper == Looper.myLooper()) {
                mBinder.bindView(mTarget, value);
                return;
            }
            // A new Handler is made for every change, and posts to one looper run in order.
            new Handler(looper).post(new Runnable() {
                @Override
                public void run() {
                    // A change queued before unbind is dropped, so no update reaches a view after
                    // it has been unbound.
                    if (!mDetached) {
                        mBinder.bindView(mTarget, value);
                    }
                }
            });
        }
    }
}
