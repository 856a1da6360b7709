/*
 * Concrete binding over a single LinearLayout. mapBindings fills a one-slot array, and the private
 * constructor hands slot 0 to the base as linearLayout, tags the root with this binding and marks
 * everything dirty. With no variables, the bindings step only resets the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LinearLayoutImplBinding extends LinearLayoutBinding {
    /**
     * Null, so no child is looked up by id, and the array's only slot holds the LinearLayout.
     */
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts at -1 (every bit set), so hasPendingBindings reports true until the first
     * executeBindings clears it.
     */
    private long dirtyFlags = -1L;

    public LinearLayoutImplBinding(
            final DataBindingComponent bindingComponent,
            @NonNull final View root
    ) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(bindingComponent, root, 1, null, sViewsWithIds)
        );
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
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    private LinearLayoutImplBinding(
            final DataBindingComponent bindingComponent,
            final View root,
            final Object[] bindings
    ) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[0]);

        this.linearLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
