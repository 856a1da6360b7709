/*
 * Binds an offer detail header layout that has no variables: mapBindings collects three views, the
 * constructor passes the navigation and selector views to the parent and keeps slot 0 as its root
 * LinearLayout. invalidateAll sets dirtyFlags and requests a rebind, executeBindings only clears
 * it, and hasPendingBindings reports a non-zero value.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import fr.melrovik.app.R;
import fr.melrovik.app.views.bradaRo.tabs.feed.offer.detail.view.header.navigation.OfferDetailHeaderNavigationView;
import fr.melrovik.app.views.bradaRo.tabs.feed.offer.detail.view.header.selector.OfferDetailHeaderSelectorView;

public class OfferDetailHeaderBinding extends OfferDetailHeaderBindingBase {

    private static final SparseIntArray viewIdMap;

    static {
        // navigation_view goes to slot 1 and selector_view to slot 2, which is why the array size
        // is 3.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.navigation_view, 1);
        viewIdMap.put(R.id.selector_view, 2);
    }

    private long dirtyFlags = -1L;

    @NonNull
    private final LinearLayout rootLayout;

    public OfferDetailHeaderBinding(DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3,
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

    private OfferDetailHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindingViews) {
        super(bindingComponent, root, 0, (OfferDetailHeaderNavigationView) bindingViews[1],
                (OfferDetailHeaderSelectorView) bindingViews[2]);
        this.rootLayout = (android.widget.LinearLayout) bindingViews[0];
        // Clears slot 0's tag, then setRootTag lets the binding be found from the root view.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    /**
     * There are no variables, so every variableId is refused with false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * No observable fields are registered (count 0), so no change triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
