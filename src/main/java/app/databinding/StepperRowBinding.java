/*
 * Binds a layout whose root LinearLayout holds a StepperView and a FragmentContainerView and hands
 * them to StepperFragmentBinding. The constructor maps the views, clears the root's tag, stores
 * this binding as a tag on the root, then marks the binding dirty and schedules a rebind. As no
 * variables are bound, each rebind only resets the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

public class StepperRowBinding extends StepperFragmentBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131362976, 1);
        // Slot 1 goes to stepper and slot 2 to fragmentContainer, though the constructor passes
        // slot 2 first.
        sViewsWithIds.put(2131362829, 2);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public StepperRowBinding(androidx.databinding.DataBindingComponent _bindingComponent, @NonNull View _root) {
        // 3 slots: the root LinearLayout at index 0 and the two mapped views.
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 3, null, sViewsWithIds));
    }
    private StepperRowBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        super(_bindingComponent, _root, 0
            , (androidx.fragment.app.FragmentContainerView) _bindings[2]
            , (fr.melrovik.patronum.stepper.StepperView) _bindings[1]
            );
        // initialize components
        this.rootLayout = (LinearLayout) _bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(_root);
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
            // Any set bit counts; after construction only invalidateAll writes a nonzero value,
            // bit 0.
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
