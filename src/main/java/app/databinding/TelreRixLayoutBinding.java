/*
 * Concrete binding for a LinearLayout root containing one QTelreRixView. The public constructor
 * asks mapBindings for a two-slot array using the id table. The private constructor passes slot 1
 * to TelreRixBinding2, keeps slot 0 as the root, tags the root with this binding and calls
 * invalidateAll. executeBindings only resets the dirty flag, since the layout has no variables and
 * no observed fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fr.melrovik.app.views.bradaRo.tabs.feed.quote.common.steps.telreRix.views.QTelreRixView;

public class TelreRixLayoutBinding extends TelreRixBinding2 {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The single id fills slot 1, leaving slot 0 for the root.
        sViewsWithIds.put(2131362300, 1);
    }

    @NonNull
    private final LinearLayout rootLayout;

    private long dirtyFlags = -1L;

    public TelreRixLayoutBinding(
            final DataBindingComponent bindingComponent,
            @NonNull final View root
    ) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds)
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
            // The value 1 marks work as pending; requestRebind then schedules executeBindings,
            // which sets the flag back to 0.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    private TelreRixLayoutBinding(
            final DataBindingComponent bindingComponent,
            final View root,
            final Object[] bindings
    ) {
        super(bindingComponent, root, 0, (QTelreRixView) bindings[1]);

        this.rootLayout = (LinearLayout) bindings[0];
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
