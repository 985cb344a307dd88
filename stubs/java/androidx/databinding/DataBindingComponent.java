/*
 * Stand-in for androidx.databinding.DataBindingComponent, which the data-binding compiler writes
 * for each app and no artifact holds. The app declares no binding adapters on instances, so it is
 * empty.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
