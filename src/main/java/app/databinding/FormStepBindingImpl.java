/*
 * Fills FormStepBinding from a ConstraintLayout root and six views found by id. There are no
 * variables or expressions. mapBindings puts the root and the views into a seven-slot array, and
 * the private constructor casts slots 1 to 6 into the base fields and then calls invalidateAll.
 * The mDirtyFlags field, guarded by the binding's lock, is set by invalidateAll and cleared by
 * executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import fr.melrovik.app.R;
import fr.melrovik.app.views.common.TitleView;
import fr.melrovik.patronum.buttons.classic_button.PatronumButton;
import fr.melrovik.patronum.stepper.StepperView;

/**
 * Binds view_photos_upload: the photo upload step.
 */
public class FormStepBindingImpl extends FormStepBinding {

    /**
     * Maps each view id to its bindings index, starting at 1 because index 0 holds the root.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_view, 1);
        sViewsWithIds.put(R.id.stepper, 2);
        sViewsWithIds.put(R.id.icon, 3);
        sViewsWithIds.put(R.id.badge, 4);
        sViewsWithIds.put(R.id.title_text, 5);
        sViewsWithIds.put(R.id.primary_button, 6);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    private final ConstraintLayout rootLayout;

    public FormStepBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has seven slots: the root plus the six mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private FormStepBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here the base constructor's parameter order matches the slot order 1 to 6, so each index
        // equals its id's value in sViewsWithIds.
        super(bindingComponent, root, 0
            , (TitleView) bindings[1]
            , (StepperView) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (TextView) bindings[5]
            , (PatronumButton) bindings[6]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called last, so every field is set before a rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The value 1 rather than 0 keeps hasPendingBindings true until the scheduled
            // executeBindings clears it.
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
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
