// Stand-in for androidx.databinding.DataBindingComponent, which the data binding compiler generates into an
// app and no artifact ships: the (here empty) set of binding adapters handed to data binding classes.
package androidx.databinding;

public interface DataBindingComponent {
}
