/*
 * Binds a switch-row layout: mapBindings resolves nine slots, and all of them, including the root
 * ConstraintLayout in slot 0, go to SwitchRowBinding2, so this class keeps only its dirty flag.
 * The constructor requests one rebind. There are no variables, so executeBindings only clears the
 * flag, and setVariable and onFieldChange return false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

public class ToggleSectionBindingImpl extends SwitchRowBinding2 {

    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        // view id -> index in the bindings array
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131362405, 1);
        sparseIntArray.put(2131362406, 2);
        sparseIntArray.put(2131361890, 3);
        sparseIntArray.put(2131361893, 4);
        sparseIntArray.put(2131361885, 5);
        sparseIntArray.put(2131361887, 6);
        sparseIntArray.put(2131361886, 7);
        sparseIntArray.put(2131361888, 8);
    }

    public ToggleSectionBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 for the root and 1 to 8 for the mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private ToggleSectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed out of order and cast to their declared types: for example, slot 6
        // as a plain View, slot 8 as SwitchMaterial, and slots 1 and 2 as Guidelines at the end; a
        // slot that holds another type fails its cast.
        super(bindingComponent, root, 0, (ImageView) bindings[5], (TextView) bindings[7], (View) bindings[6], (SwitchMaterial) bindings[8], (ConstraintLayout) bindings[0], (ImageView) bindings[3], (TextView) bindings[4], (Guideline) bindings[1], (Guideline) bindings[2]);
        this.mDirtyFlags = -1L;
        // rootLayout is a superclass field here; its tag is cleared before setRootTag records this
        // binding on root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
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
