/** Stand-in for the architecture-components LifecycleOwner (android.arch is not served here): a class that has a Lifecycle. */
package android.arch.lifecycle;

public interface LifecycleOwner {
    Lifecycle getLifecycle();
}
