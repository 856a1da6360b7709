/*
 * Binds a layout with a LinearLayout root and two PatronumButton children: mapBindings fills a
 * three-slot array, the buttons in slots 2 and 1 go to the base class, and the root stays in slot
 * 0. With no declared variables, the rebind cycle only sets, tests and clears a dirty flag under
 * this object's lock.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import fr.melrovik.patronum.buttons.classic_button.PatronumButton;

public class ButtonPairBindingImpl extends DualButtonBinding {


    /**
     * Maps each child view id to its slot in the bindings array; slot 0 belongs to the root, so
     * the children take slots 1 and 2.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(2131362969, 1);
        sViewsWithIds.put(2131362842, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ButtonPairBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ButtonPairBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (PatronumButton) bindings[2]
            , (PatronumButton) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used; requestRebind then schedules executeBindings, which
                // clears it.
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
