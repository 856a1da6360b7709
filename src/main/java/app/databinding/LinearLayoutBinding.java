/*
 * Abstract binding type whose only view field is a LinearLayout; the protected constructor runs
 * the ViewDataBinding setup and then stores the view a subclass supplies.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LinearLayoutBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout linearLayout;

    protected LinearLayoutBinding(
            final Object bindingComponent,
            final View root,
            final int localFieldCount,
            final LinearLayout linearLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.linearLayout = linearLayout;
    }
}
