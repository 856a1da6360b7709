/*
 * Holds one final TextView reference, stored by the protected constructor after ViewDataBinding
 * receives the binding component, root view and observed-field count.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TextViewBindingBase extends ViewDataBinding {

    // views
    @NonNull
    public final TextView textView;

    // constructor
    protected TextViewBindingBase(Object bindingComponent, View root, int localFieldCount, TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.textView = textView;
    }

}
