/*
 * Binds the six-view switch row: mapBindings fills a six-slot array using the id table, and the
 * constructor casts each slot and passes it to SwitchRowLayoutBinding by position, with the
 * ConstraintLayout root in slot 0 becoming rootConstraintLayout. As nothing is bound, the rebind
 * cycle only sets and clears a dirty flag.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public class SwitchRowLayoutBindingImpl extends SwitchRowLayoutBinding {


    /**
     * Maps view ids to slots 1 to 5; the slot number, not the order of the puts, decides the
     * field, for example the id put at slot 4 is read from bindings[4], cast to Barrier and stored
     * as barrier.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(2131362715, 1);
        sViewsWithIds.put(2131362714, 2);
        sViewsWithIds.put(2131362717, 3);
        sViewsWithIds.put(2131361934, 4);
        sViewsWithIds.put(2131362713, 5);
    }

    public SwitchRowLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private SwitchRowLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[3]
            );
        // Clears the layout's tag on the root now that mapBindings has placed it.
        this.rootConstraintLayout.setTag(null);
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
