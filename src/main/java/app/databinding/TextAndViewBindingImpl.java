/*
 * Binds a layout with a LinearLayout root, a TextView and a plain View: mapBindings fills a
 * three-slot array, slots 2 and 1 go to the TextAndDividerBinding base in that order, and the root
 * stays in slot 0. With no variables, the dirty flag is the only state the rebind cycle changes.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public class TextAndViewBindingImpl extends TextAndDividerBinding {


    /**
     * Maps the two child ids to slots 1 and 2; slot 0 is the root, hence three slots in
     * mapBindings.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(2131362526, 1);
        sViewsWithIds.put(2131362196, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public TextAndViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private TextAndViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used; executeBindings clears it when the scheduled rebind
                // runs.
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
