/*
 * Binds a LinearLayout root holding one OfferVariabilityHelpBodyView and passes it to
 * VariabilityHelpBodyBinding. mapBindings fills a two-slot array, with the root at 0 and the body
 * view at 1. The layout declares no variables or observed fields, so setVariable and onFieldChange
 * both return false and executeBindings only resets dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class OfferVariabilityHelpBindingImpl extends VariabilityHelpBodyBinding  {


    private static final SparseIntArray viewIdMap;
    static {
        // view id -> index in the bindings array
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131363236, 1);
    }
    private long dirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public OfferVariabilityHelpBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIdMap));
    }
    private OfferVariabilityHelpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (fr.melrovik.app.views.bradaRo.tabs.feed.offer.variabilityHelp.view.body.OfferVariabilityHelpBodyView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound here. Clearing the flags under the lock makes hasPendingBindings return
        // false until invalidateAll runs again.
        synchronized(this) {
                this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given a local field count of 0, so no field is observed and no change
        // is reported.
        return false;
    }
}
