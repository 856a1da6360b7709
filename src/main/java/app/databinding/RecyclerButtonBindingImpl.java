/*
 * Concrete RecyclerButtonBinding for a ConstraintLayout-rooted layout. mapBindings collects the
 * root plus the four children whose ids are listed in sViewsWithIds into a five-slot array. The
 * private constructor casts each slot to its field, and invalidateAll schedules a rebind. With no
 * variables or observed fields, executeBindings only resets mDirtyFlags.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public class RecyclerButtonBindingImpl extends RecyclerButtonBinding {

    private static final android.util.SparseIntArray sViewsWithIds;
    // view ids and their index in the bindings array
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362974, 1);
        sViewsWithIds.put(2131361923, 2);
        sViewsWithIds.put(2131362827, 3);
        sViewsWithIds.put(2131362934, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Any nonzero value means a rebind is pending; -1 makes a fresh instance report pending work
     * even before invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1L;

    public RecyclerButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 5 has to exceed 4, the highest index in sViewsWithIds, because mapBindings
        // stores each view at its mapped index.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding
                .mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private RecyclerButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from field order: list is slot 2, closeButton slot 3, actionButton
        // slot 4 and composeView slot 1.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.ImageButton) bindings[3]
            , (fr.melrovik.patronum.buttons.classic_button.PatronumButton) bindings[4]
            , (androidx.compose.ui.platform.ComposeView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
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
