/*
 * Concrete data binding for a Stripe ExpiryDateEditText row. mapBindings fills a four-slot array
 * from the inflated view tree. The edit text, a TextView and a LinearLayout go to the superclass,
 * and slot 0, the root LinearLayout, stays private. No expressions are evaluated, so
 * invalidateAll, hasPendingBindings and executeBindings only set, read and clear dirtyFlags under
 * the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.stripe.android.view.ExpiryDateEditText;

public class ExpiryDateBinding extends AbstractExpiryDateBinding {

    /**
     * Maps view id to array slot for mapBindings. Three child ids fill slots 1 to 3.
     */
    private static final SparseIntArray viewIds;
    /**
     * Set to 1 by invalidateAll, cleared to 0 by executeBindings, and read by hasPendingBindings.
     */
    private long dirtyFlags;

    // views

    @NonNull
    private final LinearLayout rootLayout;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(2131362491, 1);
        viewIds.put(2131362335, 2);
        viewIds.put(2131362336, 3);
    }


    public ExpiryDateBinding(DataBindingComponent bindingComponent, @NonNull View rootView) {
        // Array size 4 is the root slot plus three mapped ids. An id mapped to slot 4 or above
        // would not fit.
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 4, null, viewIds));
    }

    private ExpiryDateBinding(DataBindingComponent bindingComponent, View rootView, Object[] out_views) {
        // The constructor passes slot 2 as the edit text, 3 as the TextView and 1 as the
        // LinearLayout. A mismatched view type throws ClassCastException here.
        super(bindingComponent, rootView, 0, (ExpiryDateEditText) out_views[2], (TextView) out_views[3], (LinearLayout) out_views[1]);
        this.dirtyFlags = -1L;
        this.rootLayout = (LinearLayout) out_views[0];
        // Clears the root's inflation tag before setRootTag records this binding on rootView.
        this.rootLayout.setTag(null);
        this.setRootTag(rootView);
        // Without this call, hasPendingBindings would report the initial -1 and nothing would
        // schedule the first executeBindings.
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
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
        // The binding has no variables, so each id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so a change notification never triggers a rebind.
        return false;
    }
}
