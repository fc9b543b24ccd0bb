/** Stand-in for the data-binding runtime's DataBindingComponent (android.databinding is not served here): the component passed through to bindings; the app's has no members. */
package android.databinding;

public interface DataBindingComponent {
}
