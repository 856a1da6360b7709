/*
 * Base binding that exposes a single TextView named text. TextLinearBinding2 supplies it from slot
 * 1 of its mapped views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractTextBinding extends ViewDataBinding {

    @NonNull
    public final TextView text;

    protected AbstractTextBinding(
        Object bindingComponent,
        View root,
        int localFieldCount,
        TextView text
    ) {
        super(bindingComponent, root, localFieldCount);
        this.text = text;
    }
}
