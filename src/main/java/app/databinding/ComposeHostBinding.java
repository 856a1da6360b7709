/*
 * Abstract data binding base for a single ComposeView. A subclass passes that view through the
 * constructor, and it is then held in a final field marked non-null.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the one ComposeView of fragment_leo_base_fragment.
 */
public abstract class ComposeHostBinding extends ViewDataBinding {

    @NonNull
    public final ComposeView composeView;

    protected ComposeHostBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ComposeView composeView
        ) {
        // The base class receives the binding component, root and count of observed fields before
        // the view is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.composeView = composeView;
    }
}
