/*
 * LiveData that hands each setValue to an observer once. setValue raises a pending flag, and the
 * wrapped observer forwards a value only if it can clear that flag. Only the first wrapper to run
 * sees a value, and re-subscribing does not replay the stored one.
 */
package com.miui.nortetra.ui;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

import logging.Logger2;

public class SingleLiveEvent<T> extends MutableLiveData<T> {
    private final AtomicBoolean pending = new AtomicBoolean(false);

    private void dispatchIfPending(Observer<? super T> observer, T t) {
        // compareAndSet makes clear-and-deliver one atomic step, so exactly one wrapper wins for
        // each set.
        if (this.pending.compareAndSet(true, false)) {
            observer.onChanged(t);
        }
    }

    @Override
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        if (hasActiveObservers()) {
            Logger2.warn("SingleLiveEvent", "Multiple observers registered but only one will be notified of changes.");
        }
        super.observe(owner, (v) -> dispatchIfPending(observer, v));
    }

    @Override
    public void setValue(T t) {
        // The flag must be raised before super.setValue, because that call notifies the wrappers
        // synchronously.
        this.pending.set(true);
        super.setValue(t);
    }
}
