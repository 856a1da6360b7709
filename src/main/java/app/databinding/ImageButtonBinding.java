/*
 * Concrete data binding whose layout root is a ConstraintLayout holding an ImageButton and a
 * TextView. All three, root included, go to the superclass. Unlike most sibling bindings, it keeps
 * no private root field. The dirtyFlags cycle carries no expressions: invalidateAll sets it and
 * requests a rebind, executeBindings clears it, and hasPendingBindings reports whether that has
 * happened yet.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ImageButtonBinding extends ImageButtonBindingBase {

    /**
     * Two child ids map to slots 1 and 2, and the root takes slot 0.
     */
    private static final SparseIntArray viewIds;
    /**
     * Guarded by the instance lock. Nonzero until executeBindings runs.
     */
    private long dirtyFlags;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(2131362671, 1);
        viewIds.put(2131362676, 2);
    }

    public ImageButtonBinding(DataBindingComponent bindingComponent, @NonNull View rootView) {
        // Size 3 holds the root and the two mapped children. The array is then passed to the
        // private constructor.
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 3, null, viewIds));
    }

    private ImageButtonBinding(DataBindingComponent bindingComponent, View rootView, Object[] out_views) {
        // The superclass receives slot 0 as the ConstraintLayout, 1 as the ImageButton and 2 as
        // the TextView. Casting a different view type fails with ClassCastException.
        super(bindingComponent, rootView, 0, (ConstraintLayout) out_views[0], (ImageButton) out_views[1], (TextView) out_views[2]);
        this.dirtyFlags = -1L;
        root.setTag(null);
        // Tags rootView with this binding so it can be looked up from the view.
        this.setRootTag(rootView);
        // Moves dirtyFlags from -1 to 1 and schedules the first executeBindings.
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
        // No variable ids are known to this binding, so each one is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields are registered, so there is nothing to react to.
        return false;
    }
}
