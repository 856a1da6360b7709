/*
 * Binds a layout whose root LinearLayout is itself exposed as contentLayout, instead of being kept
 * in a private root field. mapBindings fills three slots: the root at 0 and the two id-matched
 * views at 1 and 2, which are cast to TextView and LeoEpoxyRecyclerView. Construction then clears
 * the root's tag, registers the binding on the root and marks it dirty.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public class ListHeaderItemBinding extends ListHeaderBinding {

    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // view ids mapped to their index in the bindings array
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362901, 1);
        sViewsWithIds.put(2131362900, 2);
    }

    public ListHeaderItemBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ListHeaderItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (fr.melrovik.app.widgets.LeoEpoxyRecyclerView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // contentLayout is the root view, so this clears the root's plain tag once mapping is
        // complete.
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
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
        // Reached only after executeBindings has reset the flag to 0.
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
