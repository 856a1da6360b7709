/*
 * Binds a layout whose root LinearLayout is exposed as container. mapBindings fills four slots:
 * the root at 0 and three id-matched views at 1 to 3. The private constructor casts slot 1 to
 * StepperView, slot 2 to ImageView and slot 3 to TextView, and passes them in StepperRowBinding2's
 * parameter order. It then clears the root's tag, registers itself on the root and marks itself
 * dirty.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public class StepperRowItemBinding extends StepperRowBinding2 {

    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // view ids mapped to their index in the bindings array
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131363202, 1);
        sViewsWithIds.put(2131362788, 2);
        sViewsWithIds.put(2131362487, 3);
    }

    public StepperRowItemBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private StepperRowItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (fr.melrovik.patronum.stepper.StepperView) bindings[1]
            );
        // container is slot 0, the root view, so this clears the root's tag; there is no separate
        // private root field.
        this.container.setTag(null);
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

    /**
     * Every variable id is refused, since this binding has no variables.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
