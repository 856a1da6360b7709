/*
 * Binds a LinearLayout root that holds a stepper and a fragment container, hands both to
 * StepperBinding and requests a first rebind. The binding has no variables, so executeBindings
 * only clears mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import fr.melrovik.patronum.stepper.StepperView;

public class StepperBindingImpl extends StepperBinding {

    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout rootLayout;

    static {
        // view id -> index in the bindings array
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131362976, 1);
        sparseIntArray.put(2131362829, 2);
    }

    public StepperBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0, the stepper id at 1 and the container id at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private StepperBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the container first, so slot 2 is passed before slot 1.
        super(bindingComponent, root, 0, (FragmentContainerView) bindings[2], (StepperView) bindings[1]);
        this.mDirtyFlags = -1L;
        this.rootLayout = (LinearLayout) bindings[0];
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

    /**
     * Returns false for every id, because the binding keeps no variables.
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
