/** Stand-in for the architecture-components GenericLifecycleObserver (android.arch is not served here): told of every lifecycle event. */
package android.arch.lifecycle;

public interface GenericLifecycleObserver extends LifecycleObserver {
    void onStateChanged(LifecycleOwner source, Lifecycle.Event event);
}
