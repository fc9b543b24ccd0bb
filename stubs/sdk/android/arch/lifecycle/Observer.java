/** Stand-in for the architecture-components Observer (android.arch is not served here): receives the values of an observed source. */
package android.arch.lifecycle;

public interface Observer<T> {
    void onChanged(T t);
}
