/*
 * Concrete data binding for a LinearLayout root with one TextView. mapBindings fills two slots.
 * The TextView at slot 1 becomes the superclass's text field and the root at slot 0 stays private.
 * invalidateAll sets dirtyFlags and requests a rebind, and executeBindings clears it. Nothing is
 * bound, so the flag only shows whether that pass is still pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TextLinearBinding2 extends AbstractTextBinding {

    /**
     * Maps the single child id to slot 1, and the root takes slot 0.
     */
    private static final SparseIntArray viewIds;
    /**
     * Set to -1 at construction, then 1 by invalidateAll, then 0 by executeBindings.
     */
    private long dirtyFlags;

    // views

    @NonNull
    private final LinearLayout rootLayout;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(2131362152, 1);
    }


    public TextLinearBinding2(DataBindingComponent bindingComponent, @NonNull View rootView) {
        // Size 2 is the root plus one mapped view.
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 2, null, viewIds));
    }

    private TextLinearBinding2(DataBindingComponent bindingComponent, View rootView, Object[] out_views) {
        // Slot 1 must be a TextView, or the cast throws ClassCastException.
        super(bindingComponent, rootView, 0, (TextView) out_views[1]);
        this.dirtyFlags = -1L;
        this.rootLayout = (LinearLayout) out_views[0];
        // Clears the root's inflation tag. setRootTag then tags rootView with this binding.
        this.rootLayout.setTag(null);
        this.setRootTag(rootView);
        // Sets the pending flag and schedules the first executeBindings.
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions, so resetting the flag is the whole rebind.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock that invalidateAll() writes under.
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
        // The binding declares no variables, so each id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no local fields, no change can be reported.
        return false;
    }
}
