/*
 * Base binding exposing a layout's TextView as the public final label field, set once from the
 * view a subclass passes in.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

public abstract class TextBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final TextView label;

    protected TextBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
                this.label = label;
    }
}
