/*
 * Binds a layout whose only mapped view is its root StepperBaseView, which is handed to
 * BookAppointmentBinding; the layout has no variables or observed fields. The public constructor
 * maps the hierarchy, the private one wires and tags the root, and invalidateAll then schedules
 * one executeBindings pass that does nothing but clear the dirty flag.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public class BookAppointmentBindingImpl extends BookAppointmentBinding {

    /**
     * Null because no child is looked up by id; only the root, at slot 0, is mapped.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;

    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public BookAppointmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding
                .mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
    }
    private BookAppointmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (fr.melrovik.app.views.common.stepper.StepperBaseView) bindings[0]
            );
        this.bookAppointmentView.setTag(null);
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
