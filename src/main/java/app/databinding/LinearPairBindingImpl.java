/*
 * Concrete LinearPairBinding: mapBindings fills a three-slot array from the root and the two ids
 * in sViewsWithIds. The private constructor casts the slots into the inherited fields, and
 * invalidateAll queues a rebind whose executeBindings only clears the dirty flag.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public class LinearPairBindingImpl extends LinearPairBinding {

    private static final android.util.SparseIntArray sViewsWithIds;
    // view ids and their index in the bindings array
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131361956, 1);
        sViewsWithIds.put(2131361954, 2);
    }

    private long mDirtyFlags = -1L;

    public LinearPairBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding
                .mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    /**
     * Slot 0 is the root, so footer refers to the root LinearLayout itself, while container comes
     * from slot 2 and label from slot 1.
     */
    private LinearPairBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        // footer is the root here, so this clears the root's mapping tag before setRootTag
        // attaches the binding.
        this.footer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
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
