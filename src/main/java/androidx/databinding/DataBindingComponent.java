package androidx.databinding;

/**
 * The binding component type (normally written by the data binding compiler). The layouts use no
 * instance binding adapters, so it declares no getters.
 */
public interface DataBindingComponent {
}
