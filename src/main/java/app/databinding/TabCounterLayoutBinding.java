/*
 * Concrete binding for a ConstraintLayout root holding two CounterViews and a divider view. The
 * public constructor lets mapBindings fill a four-slot array from the id table. The private
 * constructor casts the slots into the base fields, stores this binding on the root and calls
 * invalidateAll, so hasPendingBindings stays true until executeBindings runs. Nothing is bound
 * from variables, so setVariable returns false for every id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fr.melrovik.app.views.bradaRo.tabs.service.belroren.detail.view.tabCounter.subview.CounterView;

public class TabCounterLayoutBinding extends TabCounterBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The ids take slots 1 to 3; slot 0 is kept for the root, which gives the count of 4.
        sViewsWithIds.put(2131362523, 1);
        sViewsWithIds.put(2131362922, 2);
        sViewsWithIds.put(2131362853, 3);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    private long dirtyFlags = -1L;

    public TabCounterLayoutBinding(
            final DataBindingComponent bindingComponent,
            @NonNull final View root
    ) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds)
        );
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
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    private TabCounterLayoutBinding(
            final DataBindingComponent bindingComponent,
            final View root,
            final Object[] bindings
    ) {
        // Slot 1 is firstCounter, slot 3 is secondCounter and slot 2 is the divider, which is cast
        // only to View.
        super(bindingComponent, root, 0, (CounterView) bindings[1], (CounterView) bindings[3], (View) bindings[2]);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
