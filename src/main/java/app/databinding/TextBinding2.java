/*
 * Abstract binding type with a single public TextView field, which the protected constructor
 * stores after the ViewDataBinding setup has run.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TextBinding2 extends ViewDataBinding {

    @NonNull
    public final TextView textView;

    protected TextBinding2(
            final Object bindingComponent,
            final View root,
            final int localFieldCount,
            final TextView textView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.textView = textView;
    }
}
