/*
 * Binds a layout with a LinearLayout root and one QuoteVelveNex child: mapBindings fills a
 * two-slot array, the child in slot 1 goes to the QuoteExclusionBinding2 base, and the root stays
 * in slot 0. With no variables or observed fields, the rebind cycle only sets and clears
 * mDirtyFlags under this object's lock.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import fr.melrovik.app.views.bradaRo.tabs.feed.quote.common.exclusion.view.QuoteVelveNex;

public class QuoteVelveNexBindingImpl extends QuoteExclusionBinding2 {


    /**
     * Maps the child's view id to slot 1; slot 0 is reserved for the root, which is why
     * mapBindings is asked for two slots.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(2131362859, 1);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public QuoteVelveNexBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private QuoteVelveNexBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (QuoteVelveNex) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used; requestRebind schedules executeBindings to clear
                // it.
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
