/*
 * Binds a layout with a LinearLayout root and one SAddressView child: mapBindings fills a two-slot
 * array, the child in slot 1 becomes sAddressView in the base class, and the root stays in slot 0
 * as rootLayout. The rebind cycle only sets and clears a dirty flag because nothing is bound.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public class SAddressBindingImpl extends SAddressBinding {


    /**
     * Maps the child's view id to slot 1, the slot after the root's slot 0.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(2131361896, 1);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public SAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private SAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (fr.melrovik.app.views.bradaRo.tabs.feed.subscription.subscriptionPager.ui.common.features.address.views.SAddressView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and requests a rebind, so hasPendingBindings is true until
        // executeBindings runs.
        invalidateAll();
    }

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
