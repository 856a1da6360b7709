/*
 * Concrete data binding for a LinearLayout root that contains a StepperView, a ComposeView and a
 * FragmentContainerView. mapBindings fills a four-slot array. Slots 2, 3 and 1 go to the
 * superclass and slot 0 stays as the private root. No expressions are bound, so the dirtyFlags
 * cycle only tracks whether the pass scheduled by invalidateAll has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import fr.melrovik.patronum.stepper.StepperView;

public class StepperFragmentBinding3 extends AbstractStepperBinding {

    /**
     * Three child ids map to slots 1 to 3, and the root is slot 0.
     */
    private static final SparseIntArray viewIds;
    /**
     * Read and written only under the instance lock.
     */
    private long dirtyFlags;

    // views

    @NonNull
    private final LinearLayout rootLayout;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(2131362976, 1);
        viewIds.put(2131361933, 2);
        viewIds.put(2131362829, 3);
    }


    public StepperFragmentBinding3(DataBindingComponent bindingComponent, @NonNull View rootView) {
        // Size 4 fits the root and the three mapped views. Each slot value in viewIds must stay
        // below it.
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 4, null, viewIds));
    }

    private StepperFragmentBinding3(DataBindingComponent bindingComponent, View rootView, Object[] out_views) {
        // The constructor passes slot 2 as the ComposeView, 3 as the FragmentContainerView and 1
        // as the StepperView. Any other view type in the layout throws ClassCastException.
        super(bindingComponent, rootView, 0, (ComposeView) out_views[2], (FragmentContainerView) out_views[3], (StepperView) out_views[1]);
        this.dirtyFlags = -1L;
        this.rootLayout = (LinearLayout) out_views[0];
        // Clears the root's inflation tag before setRootTag records this binding on rootView.
        this.rootLayout.setTag(null);
        this.setRootTag(rootView);
        // Replaces the initial -1 with 1 and schedules the first executeBindings.
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so clearing the flag is the entire rebind.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True between any invalidateAll and the next executeBindings.
            return this.dirtyFlags != 0L;
        }
    }

    /**
     * Invalidates all binding expressions and marks the binding as invalidated.
     */
    public void invalidateAll() {

        synchronized (this) {
            this.dirtyFlags = 1L;
        }

        // evaluate bindings
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so each id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields to react to.
        return false;
    }
}
