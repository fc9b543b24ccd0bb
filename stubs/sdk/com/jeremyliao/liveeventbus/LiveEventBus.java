/**
 * Stand-in for LiveEventBus (support-library version, com.jeremyliao:live-event-bus, not served here): an
 * in-process bus of keyed channels whose observers are tied to a support LifecycleOwner
 * (android.arch.lifecycle), with LiveData's delivery rules.
 */
package com.jeremyliao.liveeventbus;

import android.arch.lifecycle.GenericLifecycleObserver;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.Observer;
import android.os.Handler;
import android.os.Looper;

import com.jeremyliao.liveeventbus.core.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class LiveEventBus {

    private static final Map<String, LiveEvent<?>> BUS = new HashMap<>();

    private LiveEventBus() {
    }

    /** The channel of key; type is the class of the values sent on it. */
    @SuppressWarnings("unchecked")
    public static synchronized <T> Observable<T> get(String key, Class<T> type) {
        LiveEvent<?> event = BUS.get(key);
        if (event == null) {
            event = new LiveEvent<T>();
            BUS.put(key, event);
        }
        return (Observable<T>) event;
    }

    private static final class LiveEvent<T> implements Observable<T> {

        private static final Handler MAIN = new Handler(Looper.getMainLooper());

        private final List<ObserverWrapper> observers = new ArrayList<>();
        private T value;
        private int version;

        @Override
        public void post(final T value) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                setValue(value);
            } else {
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        setValue(value);
                    }
                });
            }
        }

        @Override
        public void observe(LifecycleOwner owner, Observer<T> observer) {
            if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                return;
            }
            ObserverWrapper wrapper = new ObserverWrapper(owner, observer);
            observers.add(wrapper);
            owner.getLifecycle().addObserver(wrapper);
        }

        private void setValue(T value) {
            this.value = value;
            version++;
            for (ObserverWrapper wrapper : new ArrayList<>(observers)) {
                wrapper.considerNotify();
            }
        }

        private final class ObserverWrapper implements GenericLifecycleObserver {
            final LifecycleOwner owner;
            final Observer<T> observer;
            /** Values up to this version are old to this observer (no replay of posts made before observe). */
            int lastVersion = version;

            ObserverWrapper(LifecycleOwner owner, Observer<T> observer) {
                this.owner = owner;
                this.observer = observer;
            }

            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                    observers.remove(this);
                    owner.getLifecycle().removeObserver(this);
                    return;
                }
                considerNotify();
            }

            void considerNotify() {
                if (!observers.contains(this)
                        || !owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)
                        || lastVersion >= version) {
                    return;
                }
                lastVersion = version;
                observer.onChanged(value);
            }
        }
    }
}
