/*
 * Binds a ConstraintLayout root that holds a guideline, an OfferCardsView and a WormDotsIndicator.
 * mapBindings walks the root into a four-slot array. The private constructor casts slots 3, 2 and
 * 1, in that order, to match the indicator, cards and guideline parameters of OfferCardsBinding.
 * Once the root is registered, invalidateAll sets the dirty flag and asks for a rebind, which only
 * clears the flag since no variables exist.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public class OfferCardsItemBinding extends OfferCardsBinding {

    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // view ids mapped to their index in the bindings array
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 is cast to Guideline, slot 2 to OfferCardsView and slot 3 to WormDotsIndicator,
        // so each id here must name a view of that type.
        sViewsWithIds.put(2131363287, 1);
        sViewsWithIds.put(2131362668, 2);
        sViewsWithIds.put(2131362667, 3);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public OfferCardsItemBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private OfferCardsItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator) bindings[3]
            , (fr.melrovik.app.views.bradaRo.tabs.feed.offer.offer.view.header.view.cards.OfferCardsView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Any set bit counts as pending; only executeBindings resets the flag to 0.
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
