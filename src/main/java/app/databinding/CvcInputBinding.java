/*
 * Concrete data binding for a Stripe CVC row. It maps the inflated views into a four-slot array,
 * passes the CvcEditText, a TextView and a LinearLayout to the superclass, and keeps the root
 * LinearLayout privately. No variables are bound, so dirtyFlags only records whether a rebind is
 * still pending. invalidateAll sets the flag and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.stripe.android.view.CvcEditText;

public class CvcInputBinding extends CvcEditBindingBase {

    /**
     * Maps each child view id to its slot in the array built by mapBindings. The root takes slot 0
     * and is not listed.
     */
    private static final SparseIntArray viewIds;
    /**
     * Zero means bound, and any other value means a rebind is pending. Every read and write takes
     * the instance lock.
     */
    private long dirtyFlags;

    // views

    @NonNull
    private final LinearLayout rootLayout3;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(2131362491, 1);
        viewIds.put(2131362170, 2);
        viewIds.put(2131362171, 3);
    }


    public CvcInputBinding(DataBindingComponent bindingComponent, @NonNull View rootView) {
        // Size 4 covers the root plus the three ids in viewIds. The largest slot value, 3, must
        // stay below this size.
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 4, null, viewIds));
    }

    private CvcInputBinding(DataBindingComponent bindingComponent, View rootView, Object[] out_views) {
        // Slots 2, 3 and 1 go to the superclass in that order. If the layout holds another view
        // type under an id, the cast throws ClassCastException.
        super(bindingComponent, rootView, 0, (CvcEditText) out_views[2], (TextView) out_views[3], (LinearLayout) out_views[1]);
        this.dirtyFlags = -1L;
        rootLayout3 = (LinearLayout) out_views[0];
        // Clears the tag the inflated root carried. setRootTag then tags rootView with this
        // binding so it can be found from the view.
        rootLayout3.setTag(null);
        this.setRootTag(rootView);
        // Sets the pending flag to 1 and schedules the first pass, so hasPendingBindings returns
        // true until executeBindings has run.
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared under the same lock that k() and invalidateAll() take.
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
        // No variable id is accepted, so the caller is told the variable does not belong to this
        // binding.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observed field can report a change, so no rebind is
        // requested.
        return false;
    }
}
