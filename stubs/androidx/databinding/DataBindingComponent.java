// Stands in for the interface that the data binding compiler generates in each app: this app has
// no binding adapters that need an instance, so it is empty.
package androidx.databinding;

public interface DataBindingComponent {
}
