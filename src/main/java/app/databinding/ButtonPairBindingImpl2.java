/*
 * Concrete binding for the button-pair layout. The public constructor has mapBindings collect the
 * root and three children found by id into a four-slot array. The private constructor casts each
 * slot into a field of ButtonPairBinding. invalidateAll then schedules a rebind that, with no
 * variables, only resets the dirty flag.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public class ButtonPairBindingImpl2 extends ButtonPairBinding {

    private static final android.util.SparseIntArray sViewsWithIds;
    // view ids and their index in the bindings array
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131361870, 1);
        sViewsWithIds.put(2131361855, 2);
        sViewsWithIds.put(2131361868, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ButtonPairBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding
                .mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    /**
     * Slots are not in field order: slot 2 becomes backButton, slot 3 primaryButton and slot 1
     * secondaryButton, following the indexes put in sViewsWithIds; slot 0 is the root
     * LinearLayout.
     */
    private ButtonPairBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[2]
            , (fr.melrovik.patronum.buttons.classic_button.PatronumButton) bindings[3]
            , (fr.melrovik.patronum.buttons.classic_button.PatronumButton) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that marked this view for mapping; setRootTag then records the binding on
        // the root.
        this.mboundView0.setTag(null);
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
