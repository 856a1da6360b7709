/*
 * Concrete binding for a layout rooted in a LinearLayout with a header, a lockable scroll view, a
 * body, an inner LinearLayout and a footer. The public constructor has mapBindings collect a
 * six-slot array using the id table. The private constructor casts each slot into its base field,
 * tags the root with this binding and calls invalidateAll. With no variables and no observed
 * fields, executeBindings only clears the dirty flag, and setVariable and onFieldChange return
 * false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fr.melrovik.app.views.components.LockableScrollView;
import fr.melrovik.app.views.bradaRo.tabs.feed.quote.common.exclusion.view.subviews.body.QuoteExclusionBodyView;
import fr.melrovik.app.views.bradaRo.tabs.feed.quote.common.exclusion.view.subviews.footer.QuoteExclusionFooterView;
import fr.melrovik.app.views.bradaRo.tabs.feed.quote.common.exclusion.view.subviews.header.QuoteExclusionHeaderView;

public class QuoteExclusionLayoutBinding extends QuoteExclusionBinding {
    /**
     * Five ids fill slots 1 to 5 and slot 0 is the root, which is why 6 is passed to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131362418, 1);
        sViewsWithIds.put(2131362882, 2);
        sViewsWithIds.put(2131361957, 3);
        sViewsWithIds.put(2131361874, 4);
        sViewsWithIds.put(2131362371, 5);
    }

    @NonNull
    private final LinearLayout rootLayout;

    private long dirtyFlags = -1L;

    public QuoteExclusionLayoutBinding(
            final DataBindingComponent bindingComponent,
            @NonNull final View root
    ) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds)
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

    private QuoteExclusionLayoutBinding(
            final DataBindingComponent bindingComponent,
            final View root,
            final Object[] bindings
    ) {
        // By slot: 4 is linearLayout, 3 is bodyView, 5 is footerView, 1 is headerView and 2 is
        // scrollView. A view of another type at any slot throws a ClassCastException.
        super(bindingComponent, root, 0, (LinearLayout) bindings[4], (QuoteExclusionBodyView) bindings[3], (QuoteExclusionFooterView) bindings[5], (QuoteExclusionHeaderView) bindings[1], (LockableScrollView) bindings[2]);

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
