/*
 * Binds a layout with a stepper view and a fragment container and no variables: mapBindings fills
 * three slots, the private constructor passes both views to StepperBindingBase and keeps slot 0 as
 * its root LinearLayout. invalidateAll sets dirtyFlags and requests a rebind; executeBindings
 * clears it; hasPendingBindings is true while it is non-zero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import fr.melrovik.app.R;

public class StepperFragmentBinding2 extends StepperBindingBase {

    private static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.stepper_view, 1);
        // stepper_view is slot 1 and fragment_container slot 2, matching the casts in the
        // constructor.
        viewIdMap.put(R.id.fragment_container, 2);
    }

    private long dirtyFlags = -1L;

    @NonNull
    private final LinearLayout rootLayout;

    public StepperFragmentBinding2(DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3,
                null, viewIdMap));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    private StepperFragmentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindingViews) {
        // The parent takes the FragmentContainerView (slot 2) before the StepperView (slot 1).
        super(bindingComponent, root, 0, (androidx.fragment.app.FragmentContainerView) bindingViews[2],
                (fr.melrovik.patronum.stepper.StepperView) bindingViews[1]);
        this.rootLayout = (android.widget.LinearLayout) bindingViews[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * No observed fields are registered, so no change is ever handled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
