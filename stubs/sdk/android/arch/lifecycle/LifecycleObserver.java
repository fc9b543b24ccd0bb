/** Stand-in for the architecture-components LifecycleObserver (android.arch is not served here): marker of lifecycle observers. */
package android.arch.lifecycle;

public interface LifecycleObserver {
}
