/*
 * Concrete data binding for a ConstraintLayout form row. mapBindings fills eight slots. A Barrier,
 * three TextViews, an ImageView, a FrameLayout and a SwitchMaterial go to the superclass in a
 * fixed order. The root ConstraintLayout stays private. Because there are no variables or
 * expressions, the dirtyFlags cycle only records whether the rebind that invalidateAll requested
 * is still due.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

public class SwitchFormBinding extends BarrierSwitchBindingBase {

    /**
     * Maps seven child ids to slots 1 to 7, and the root fills slot 0.
     */
    private static final SparseIntArray viewIds;
    // views

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Guarded by the instance lock: 1 after invalidateAll, 0 after executeBindings.
     */
    private long dirtyFlags;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(2131363239, 1);
        viewIds.put(2131363238, 2);
        viewIds.put(2131363247, 3);
        viewIds.put(2131363232, 4);
        viewIds.put(2131363246, 5);
        viewIds.put(2131363240, 6);
        viewIds.put(2131361934, 7);
    }

    public SwitchFormBinding(DataBindingComponent bindingComponent, @NonNull View rootView) {
        // Size 8 is the root plus seven mapped views. A slot value of 8 or more in viewIds would
        // not fit.
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 8, null, viewIds));
    }

    private SwitchFormBinding(DataBindingComponent bindingComponent, View rootView, Object[] out_views) {
        // The slot order passed is 7, 4, 2, 1, 6, 5, 3. Three of these are TextViews, so
        // reordering those arguments still compiles but binds the wrong views. A type mismatch
        // elsewhere throws ClassCastException.
        super(bindingComponent, rootView, 0, (Barrier) out_views[7], (TextView) out_views[4], (ImageView) out_views[2], (FrameLayout) out_views[1], (TextView) out_views[6], (SwitchMaterial) out_views[5], (TextView) out_views[3]);
        // invalidateAll() overwrites this with 1 before the constructor returns.
        this.dirtyFlags = -1L;
        rootLayout = (ConstraintLayout) out_views[0];
        // Clears the root's inflation tag. setRootTag then stores this binding on rootView.
        rootLayout.setTag(null);
        this.setRootTag(rootView);
        // Schedules the first executeBindings, so hasPendingBindings is true until it runs.
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // This binding evaluates no expressions, so clearing the flag is all that is needed.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from construction or any invalidateAll until the next executeBindings.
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
        // No variable ids belong to this binding, so each is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so nothing triggers a rebind.
        return false;
    }
}
