/** Stand-in for LiveEventBus's Observable (support-library version): the channel of one event key. */
package com.jeremyliao.liveeventbus.core;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.Observer;

public interface Observable<T> {

    /**
     * Sends value to the key's observers, on the main thread: at once when called there, else posted to it.
     * An observer whose owner is not STARTED gets the latest value when its owner is started again.
     */
    void post(T value);

    /**
     * Observes this key while owner lives: values posted from now on reach observer on the main thread
     * whenever owner is at least STARTED; earlier posts are not replayed; it is dropped when owner is
     * DESTROYED.
     */
    void observe(LifecycleOwner owner, Observer<T> observer);
}
