/*
 * Concrete data binding for a LinearLayout root that contains another LinearLayout and an
 * ImageView. mapBindings fills three slots. Slots 2 and 1 go to the superclass, and slot 0, the
 * root, is kept privately. dirtyFlags runs the usual cycle: -1 at construction, 1 after
 * invalidateAll, 0 once executeBindings runs. Because nothing is bound, it only tells callers
 * whether that pass is still due.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LinearImageBinding extends LinearImageBindingBase {

    /**
     * Two child ids, mapped to slots 1 and 2, and the root fills slot 0.
     */
    private static final SparseIntArray viewIds;
    /**
     * Every access takes the instance lock.
     */
    private long dirtyFlags;

    // views

    @NonNull
    private final LinearLayout rootLayout;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(2131362831, 1);
        viewIds.put(2131362146, 2);
    }


    public LinearImageBinding(DataBindingComponent bindingComponent, @NonNull View rootView) {
        // Size 3 is the root plus the two mapped children.
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 3, null, viewIds));
    }

    private LinearImageBinding(DataBindingComponent bindingComponent, View rootView, Object[] out_views) {
        // The inner LinearLayout comes from slot 2 and the ImageView from slot 1. A type mismatch
        // in the layout throws ClassCastException.
        super(bindingComponent, rootView, 0, (LinearLayout) out_views[2], (ImageView) out_views[1]);
        this.dirtyFlags = -1L;
        this.rootLayout = (LinearLayout) out_views[0];
        // Clears the inflation tag on the root. setRootTag then tags rootView with this binding.
        this.rootLayout.setTag(null);
        this.setRootTag(rootView);
        // Sets the pending flag and schedules the first executeBindings.
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No expressions exist, so clearing the flag is all a rebind does.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
        // No variable is accepted, and false signals the id is unknown here.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so changes never trigger a rebind.
        return false;
    }
}
