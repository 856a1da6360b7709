/*
 * Binds a LinearLayout root whose seven id-mapped views fill slots 1 to 7 and are passed, cast to
 * their types, to EditFormBinding. The casts cover two PatronumEditText views, two TextViews, a
 * ConstraintLayout, a SwitchMaterial and an inner LinearLayout. No variables are declared, so the
 * dirty flag is only set by invalidateAll and cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class EditFormBindingImpl extends EditFormBinding  {


    private static final SparseIntArray viewIdMap;
    static {
        // view id -> index in the bindings array
        viewIdMap = new SparseIntArray();
        // Indices follow the order of these entries, not the order of the superclass parameters.
        viewIdMap.put(2131361944, 1);
        viewIdMap.put(2131361943, 2);
        viewIdMap.put(2131361945, 3);
        viewIdMap.put(2131361948, 4);
        viewIdMap.put(2131361942, 5);
        viewIdMap.put(2131361941, 6);
        viewIdMap.put(2131361946, 7);
    }
    private long dirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public EditFormBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: index 0 for the root plus indices 1 to 7 from viewIdMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIdMap));
    }
    private EditFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in the superclass's parameter order: 6, 5, 2, 1, 3, 7, 4. Changing an
        // index in viewIdMap therefore means changing the matching cast here. Otherwise the wrong
        // view is passed, or the cast throws ClassCastException.
        super(bindingComponent, root, 0
            , (fr.melrovik.patronum.edit_text.PatronumEditText) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[3]
            , (fr.melrovik.patronum.edit_text.PatronumEditText) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 0x1L;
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
