/*
 * Base binding with no view fields; it just forwards the component, root and local field count to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;

public abstract class PlainBinding  extends androidx.databinding.ViewDataBinding {

    protected PlainBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
