/*
 * Keeps the layout's single TextView as labelText. A subclass passes the cast view in, and
 * ViewDataBinding receives the component, root and local field count.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LabelBinding extends ViewDataBinding {


    protected LabelBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.TextView labelText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.labelText = labelText;
    }
    @NonNull
    public final android.widget.TextView labelText;
}
