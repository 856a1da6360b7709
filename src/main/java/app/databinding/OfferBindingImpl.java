/*
 * Fills OfferBinding from a ConstraintLayout root and four views found by id, with no variables or
 * expressions. mapBindings builds a five-slot array, and the private constructor casts slots 1 to
 * 4 into the base and then calls invalidateAll. The only state is mDirtyFlags, read and written
 * under the binding's lock: it is set by invalidateAll and cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import fr.melrovik.app.R;
import fr.melrovik.app.views.bradaRo.tabs.feed.offer.offer.view.body.OfferBodyView;
import fr.melrovik.app.views.bradaRo.tabs.feed.offer.offer.view.footer.OfferActionsView;
import fr.melrovik.app.views.bradaRo.tabs.feed.offer.offer.view.header.view.OfferHeaderView;
import fr.melrovik.app.views.components.LockableScrollView;

/**
 * Binds view_offer: the offer screen.
 */
public class OfferBindingImpl extends OfferBinding {

    /**
     * Maps each view id to its bindings index. Index 0 is the root, so the four ids take 1 to 4.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 1);
        sViewsWithIds.put(R.id.body, 2);
        sViewsWithIds.put(R.id.header, 3);
        sViewsWithIds.put(R.id.actions, 4);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    private final ConstraintLayout rootLayout;

    public OfferBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has five slots: the root plus scroll_view, body, header and actions.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private OfferBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order 1 to 4 matches the base constructor's parameter order.
        super(bindingComponent, root, 0
            , (LockableScrollView) bindings[1]
            , (OfferBodyView) bindings[2]
            , (OfferHeaderView) bindings[3]
            , (OfferActionsView) bindings[4]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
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
                // The flags are nonzero from construction until executeBindings resets them.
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
