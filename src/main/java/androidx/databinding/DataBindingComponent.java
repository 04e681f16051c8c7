package androidx.databinding;

/**
 * The app's binding component: the data binding compiler generates this interface in a normal build
 * (with one getter per instance binding adapter); this app's adapters are all static, so it is empty.
 */
public interface DataBindingComponent {
}
