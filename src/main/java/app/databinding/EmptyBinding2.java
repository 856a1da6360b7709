/*
 * Abstract binding base that holds no view fields; its constructor only hands the component, root
 * and field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyBinding2 extends ViewDataBinding {
    protected EmptyBinding2(
            final Object bindingComponent,
            final View root,
            final int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }
}
