/*
 * Base binding that exposes one LinearLayout, named container. LinearContainerBinding passes in
 * the layout's root view for it.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractLinearContainerBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout container;

    protected AbstractLinearContainerBinding(
        Object bindingComponent,
        View root,
        int localFieldCount,
        LinearLayout container
    ) {
        // After this assignment, container cannot be changed.
        super(bindingComponent, root, localFieldCount);
        this.container = container;
    }
}
