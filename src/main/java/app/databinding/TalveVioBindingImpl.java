/*
 * Binds a layout whose only mapped view is its root TalveVioView. mapBindings fills one slot, and
 * the private constructor casts it into talveVioView and tags the root. invalidateAll then queues
 * a rebind whose executeBindings only resets the dirty flag, since no variables or observed fields
 * exist.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public class TalveVioBindingImpl extends TalveVioBinding {

    private static final android.util.SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;

    public TalveVioBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding
                .mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
    }
    private TalveVioBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (fr.melrovik.app.views.bradaRo.tabs.feed.quote.drabeBexQuote.secondary.view.TalveVioView) bindings[0]
            );
        this.talveVioView.setTag(null);
        setRootTag(root);
        // Called last so that the first rebind is scheduled only once the field and root tag are
        // set.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * No observables are registered, so no field change ever triggers a rebind here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
