/*
 * Binds a layout with a ConstraintLayout root and five child views found by id: mapBindings fills
 * a six-slot array, and the constructor hands every slot, root included, to the SwitchRowBinding
 * base in the order that base expects. Nothing is bound, so the dirty flag is the only state the
 * rebind cycle touches.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public class SwitchRowBindingImpl extends SwitchRowBinding {


    /**
     * Maps each child id to slots 1 to 5, leaving slot 0 for the root; the same slot numbers pick
     * the casts below, for example slot 4 is read as the SwitchMaterial.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(2131362593, 1);
        sViewsWithIds.put(2131362590, 2);
        sViewsWithIds.put(2131362595, 3);
        sViewsWithIds.put(2131362597, 4);
        sViewsWithIds.put(2131362589, 5);
    }

    public SwitchRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private SwitchRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.Group) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[4]
            );
        // Clears the layout's tag on the inherited contentLayout view before setRootTag records
        // this binding on the root.
        this.contentLayout.setTag(null);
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
