package androidx.databinding;

/**
 * The component the data-binding runtime hands to bindings; this app binds no adapters through
 * it, so it has no members (the data-binding compiler would generate the same).
 */
public interface DataBindingComponent {
}
