/*
 * Binds a date form layout that has no layout variables. The constructor resolves nine views from
 * the root through the static id table, hands eight of them to the superclass and keeps the root
 * ConstraintLayout for itself. It ends with invalidateAll, so one rebind is requested.
 * executeBindings has no expressions to evaluate and only clears the dirty flag. setVariable and
 * onFieldChange reject every input, so no data object drives this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fr.melrovik.app.views.common.DateSpinnerView;
import fr.melrovik.app.views.common.TitleView;
import fr.melrovik.app.views.components.LockableScrollView;
import fr.melrovik.patronum.buttons.classic_button.PatronumButton;

public class DateFormBindingImpl extends DateSpinnerFormBinding {

    private static final SparseIntArray sViewsWithIds;
    /**
     * Dirty state, guarded by this: invalidateAll sets it to 1 and executeBindings clears it to 0,
     * so hasPendingBindings is true between the two calls.
     */
    private long mDirtyFlags;
    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        // view id -> index in the bindings array
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131362882, 1);
        sparseIntArray.put(2131363154, 2);
        sparseIntArray.put(2131362196, 3);
        sparseIntArray.put(2131362840, 4);
        sparseIntArray.put(2131362841, 5);
        sparseIntArray.put(2131362187, 6);
        sparseIntArray.put(2131361874, 7);
        sparseIntArray.put(2131362652, 8);
    }

    public DateFormBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of nine slots: slot 0 holds the root and slots 1 to 8 hold
        // the views whose ids are in sViewsWithIds; the null argument means the layout has no
        // included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private DateFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order differs from the superclass parameter order: for example, the view in
        // slot 7 is cast to LinearLayout and passed first, and slot 1 goes in as the scroll view.
        super(bindingComponent, root, 0, (LinearLayout) bindings[7], (DateSpinnerView) bindings[6], (TextView) bindings[3], (PatronumButton) bindings[8], (TextView) bindings[4], (TextView) bindings[5], (LockableScrollView) bindings[1], (TitleView) bindings[2]);
        this.mDirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clearing the tag removes the layout marker that the binding library put on the root, so
        // that setRootTag can then record this binding on the root.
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
