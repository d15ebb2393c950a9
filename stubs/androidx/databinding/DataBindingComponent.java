// Stand-in for androidx.databinding (no registry serves it here): the component handed to the binding classes.
package androidx.databinding;

public interface DataBindingComponent {
}
