/*
 * Fills OfferVariabilityCardBaseBinding from a LinearLayout root and five views found by id, with
 * no variables or expressions. The public constructor maps a six-slot array, and the private one
 * casts slots 1 to 5 in the base's parameter order and then calls invalidateAll. The only state is
 * the lock-guarded mDirtyFlags, which is set to 1 by invalidateAll and cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import fr.melrovik.app.R;
import fr.melrovik.app.views.bradaRo.tabs.feed.offer.offer.view.body.view.variabilities.card.views.OfferVariabilityCardEditView;
import fr.melrovik.app.views.bradaRo.tabs.feed.offer.offer.view.body.view.variabilities.card.views.OfferVariabilityCardTitleView;

/**
 * Binds view_offer_variability_card: the card's title, its lines in a list, and the edit footer.
 */
public class OfferVariabilityCardBindingImpl extends OfferVariabilityCardBaseBinding {

    /**
     * Maps each view id to its bindings index, from title_view at 1 to edit_view at 5. Index 0 is
     * the root.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_view, 1);
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
        sViewsWithIds.put(R.id.footer, 4);
        sViewsWithIds.put(R.id.edit_view, 5);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Unlike the ConstraintLayout roots elsewhere, this layout's root is cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootLayout;

    public OfferVariabilityCardBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has six slots: the root plus the five mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private OfferVariabilityCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parameter order differs from slot order: edit view (5), container (2), list (3),
        // footer (4), title (1). Slots 2 and 4 are both LinearLayouts, so swapping them would not
        // fail a cast and would bind the wrong view.
        super(bindingComponent, root, 0
            , (OfferVariabilityCardEditView) bindings[5]
            , (LinearLayout) bindings[2]
            , (RecyclerView) bindings[3]
            , (LinearLayout) bindings[4]
            , (OfferVariabilityCardTitleView) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after the fields are set, so any rebind it requests sees a complete binding.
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
