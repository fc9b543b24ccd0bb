/**
 * Stand-in for the architecture-components LifecycleRegistry (android.arch is not served here): the
 * Lifecycle an owner drives with handleLifecycleEvent; each event moves the state and is passed to every
 * GenericLifecycleObserver. An observer added later gets no replay of earlier events.
 */
package android.arch.lifecycle;

import java.util.ArrayList;
import java.util.List;

public class LifecycleRegistry extends Lifecycle {

    private final LifecycleOwner mOwner;
    private final List<LifecycleObserver> mObservers = new ArrayList<>();
    private State mState = State.INITIALIZED;

    public LifecycleRegistry(LifecycleOwner owner) {
        mOwner = owner;
    }

    @Override
    public void addObserver(LifecycleObserver observer) {
        if (!mObservers.contains(observer)) {
            mObservers.add(observer);
        }
    }

    @Override
    public void removeObserver(LifecycleObserver observer) {
        mObservers.remove(observer);
    }

    @Override
    public State getCurrentState() {
        return mState;
    }

    public void handleLifecycleEvent(Lifecycle.Event event) {
        // ON_ANY is dropped, and an unchanged state still notifies; the library throws on ON_ANY
        // and skips unchanged states.
        switch (event) {
            case ON_CREATE:
            case ON_STOP:
                mState = State.CREATED;
                break;
            case ON_START:
            case ON_PAUSE:
                mState = State.STARTED;
                break;
            case ON_RESUME:
                mState = State.RESUMED;
                break;
            case ON_DESTROY:
                mState = State.DESTROYED;
                break;
            default:
                return;
        }
        // A copy, because observers may remove themselves (e.g. on ON_DESTROY) while being told.
        for (LifecycleObserver observer : new ArrayList<>(mObservers)) {
            if (observer instanceof GenericLifecycleObserver && mObservers.contains(observer)) {
                ((GenericLifecycleObserver) observer).onStateChanged(mOwner, event);
            }
        }
    }
}
