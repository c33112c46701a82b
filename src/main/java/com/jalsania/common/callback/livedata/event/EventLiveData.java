/*
 * Stops LiveData from replaying its current value to new observers. Each observer is wrapped in a
 * VersionObserver that records eventVersion when it registers. setValue raises the version before
 * dispatch, and a wrapper forwards a value only once the version has moved past its start. The
 * wrappers map links each caller's observer to its wrapper, so removeObserver can find it.
 */
package com.jalsania.common.callback.livedata.event;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 事件型 LiveData（一对多）：观察者只收到它注册之后设置的值，不会收到注册前的旧值（不倒灌）。
 * Every observer registered before a value is set receives that value once. Written in Java so
 * that Kotlin callers keep the {@code value} property while setValue is overridden here.
 *
 * @param <T> 事件类型
 */
public class EventLiveData<T> extends MutableLiveData<T> {

    // Incremented on every setValue (postValue ends in setValue on the main thread).
    private int eventVersion = 0;

    /**
     * Keyed by the caller's observer; the observers registered with LiveData are the wrappers.
     */
    private final Map<Observer<? super T>, VersionObserver> wrappers = new HashMap<>();

    @Override
    public void setValue(T value) {
        // Raised before super.setValue, so wrappers dispatched during this call already see the
        // new version. Example: an observer registers at version 2. The replay LiveData does on
        // registration still sees 2 and is dropped, while the next setValue makes it 3 > 2 and is
        // delivered.
        eventVersion++;
        super.setValue(value);
    }

    /**
     * 在 Activity 中观察，随 Activity 生命周期自动移除
     */
    public void observeInActivity(@NonNull ComponentActivity activity, @NonNull Observer<? super T> observer) {
        observe(activity, observer);
    }

    /**
     * 在 Fragment 中观察：视图已创建时跟随视图生命周期，否则跟随 Fragment 本身
     */
    public void observeInFragment(@NonNull Fragment fragment, @NonNull Observer<? super T> observer) {
        // getView() is null before onCreateView and after onDestroyView, and then the Fragment
        // itself owns the observation.
        LifecycleOwner owner = fragment.getView() != null ? fragment.getViewLifecycleOwner() : fragment;
        observe(owner, observer);
    }

    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        // Every registration, including plain observe calls from other code, goes through wrap.
        super.observe(owner, wrap(observer));
    }

    @Override
    public void observeForever(@NonNull Observer<? super T> observer) {
        super.observeForever(wrap(observer));
    }

    @Override
    public void removeObserver(@NonNull Observer<? super T> observer) {
        // The caller's own observer is looked up first, because LiveData only knows its wrapper.
        VersionObserver wrapper = wrappers.remove(observer);
        if (wrapper != null) {
            super.removeObserver(wrapper);
            return;
        }
        // LiveData removes the wrapper itself when the owner is destroyed.
        Iterator<VersionObserver> iterator = wrappers.values().iterator();
        // Covers a wrapper passed in directly: any map entry holding it is dropped before LiveData
        // removes it.
        while (iterator.hasNext()) {
            if (iterator.next() == observer) {
                iterator.remove();
            }
        }
        super.removeObserver(observer);
    }

    @SuppressWarnings("unchecked")
    private Observer<? super T> wrap(Observer<? super T> observer) {
        // A wrapper passed back in is returned as is, so it is not wrapped twice.
        if (observer instanceof EventLiveData.VersionObserver) {
            return observer;
        }
        // Reusing the wrapper keeps one LiveData registration per observer, and its start version
        // stays that of the first registration.
        VersionObserver wrapper = wrappers.get(observer);
        if (wrapper == null) {
            wrapper = new VersionObserver(observer, eventVersion);
            wrappers.put(observer, wrapper);
        }
        return wrapper;
    }

    /**
     * Passes on only values set after the observer was registered.
     */
    private final class VersionObserver implements Observer<T> {

        private final Observer<? super T> origin;
        private final int startVersion;

        VersionObserver(Observer<? super T> origin, int startVersion) {
            this.origin = origin;
            this.startVersion = startVersion;
        }

        @Override
        public void onChanged(T value) {
            // Strictly greater: the value present at registration has a version equal to
            // startVersion and is skipped.
            if (eventVersion > startVersion) {
                origin.onChanged(value);
            }
        }
    }
}
