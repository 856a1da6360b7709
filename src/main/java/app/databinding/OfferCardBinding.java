/*
 * Binds a layout whose only bound view is an OfferCardView and which has no variables or observed
 * fields. mapBindings fills one slot, the constructor stores it in the parent's offerCardView, and
 * dirtyFlags tracks whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import fr.melrovik.app.views.common.offerCard.OfferCardView;

public class OfferCardBinding extends OfferCardBindingBase {

    private static final SparseIntArray viewIdMap;

    static {
        // No ids are mapped, so the array holds only slot 0.
        viewIdMap = null;
    }

    private long dirtyFlags = -1L;

    public OfferCardBinding(DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 1,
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

    private OfferCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindingViews) {
        // Slot 0 is the only slot, and it holds the view that becomes offerCardView.
        super(bindingComponent, root, 0, (OfferCardView) bindingViews[0]);
        this.offerCardView.setTag(null);
        this.setRootTag(root);
        // Runs last so the first rebind is requested only once the fields and root tag are in
        // place.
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
