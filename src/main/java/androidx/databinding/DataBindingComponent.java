package androidx.databinding;

/**
 * The component that Data Binding's compiler generates for an app. The app has no instance
 * binding adapters, so the component has no members: the bindings only pass it on.
 */
public interface DataBindingComponent {
}
