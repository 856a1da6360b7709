/*
 * Data binding for a layout made of one LinearLayout and nothing mapped beneath it. mapBindings
 * fills a single slot with the root, which becomes the superclass's container. invalidateAll sets
 * dirtyFlags and requests a rebind, and executeBindings only clears the flag, because there are no
 * expressions or variables to evaluate.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LinearContainerBinding extends AbstractLinearContainerBinding {

    private static final SparseIntArray viewIds;
    private long dirtyFlags;

    static {
        // No child view ids are mapped, so mapBindings fills only the root's slot.
        viewIds = null;
    }


    public LinearContainerBinding(DataBindingComponent bindingComponent, @NonNull View rootView) {
        // Size 1 fits only slot 0. Mapping a child later would need a larger size and a non-null
        // viewIds table.
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 1, null, viewIds));
    }

    private LinearContainerBinding(DataBindingComponent bindingComponent, View rootView, Object[] out_views) {
        // The root view itself is passed as container. It must be a LinearLayout, or the cast
        // throws ClassCastException.
        super(bindingComponent, rootView, 0, (LinearLayout) out_views[0]);
        this.dirtyFlags = -1L;
        // The container is the root here, so this clears the root's inflation tag before
        // setRootTag stores this binding on rootView.
        container.setTag(null);
        this.setRootTag(rootView);
        // Replaces the initial -1 with 1 and schedules the first pass, so the binding reports
        // pending work until it runs.
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared under the same lock that k() and invalidateAll() use.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction or any invalidateAll until executeBindings has cleared the
            // flag.
            return this.dirtyFlags != 0L;
        }
    }

    /**
     * Invalidates all binding expressions and marks the binding as invalidated.
     */
    public void invalidateAll() {

        synchronized (this) {
            this.dirtyFlags = 1L;
        }

        // evaluate bindings
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The binding declares no variables, so each id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no rebind follows.
        return false;
    }
}
