/*
 * Fills ProviderMapBinding from a ConstraintLayout root and the view with id map_view. The layout
 * declares no variables or expressions. mapBindings fills a two-slot array, and the private
 * constructor casts slot 1 into the base and then calls invalidateAll. The only state is
 * mDirtyFlags, guarded by the binding's lock: invalidateAll sets it to 1 and executeBindings
 * resets it to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import fr.melrovik.app.R;
import fr.melrovik.serviceprovider.maps.ProviderMapView;

/**
 * Binds view_quote_map: the providers' map.
 */
public class ProviderMapBindingImpl extends ProviderMapBinding {

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.map_view, 1);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    private final ConstraintLayout rootLayout;

    public ProviderMapBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has two slots: the root at 0 and map_view at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ProviderMapBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ProviderMapView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called last, so the map field and the root tag are set before a rebind is requested.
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
            // There are no expressions, so executing the bindings only clears the pending flag.
            mDirtyFlags = 0;
        }
    }
}
