/*
 * Binds a layout whose root view is itself an OfferCardView: mapBindings returns a one-slot array
 * holding that root, which goes to the base class as offerCardView. With no variables, the rebind
 * cycle only sets and clears a dirty flag.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public class OfferCardBindingImpl extends OfferCardBinding2 {


    /**
     * Null because no child view is looked up by id; the only slot, 0, is filled with the root.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public OfferCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
    }
    private OfferCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (fr.melrovik.app.views.common.offerCard.OfferCardView) bindings[0]
            );
        // Clears the layout's tag on the root once mapBindings has placed it in slot 0.
        this.offerCardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
