package androidx.databinding;

/**
 * The component data binding hands to every binding. All binding adapters of this app are static, so it declares
 * no getter.
 */
public interface DataBindingComponent {
}
