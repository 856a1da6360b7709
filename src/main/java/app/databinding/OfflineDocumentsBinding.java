/*
 * Binds an offline documents layout with no variables: mapBindings fills two slots, the private
 * constructor passes the OfflineDocumentsView to the parent and keeps the ConstraintLayout in slot
 * 0 as its own root. dirtyFlags is the only state; invalidateAll sets it and requests a rebind,
 * executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import fr.melrovik.app.R;
import fr.melrovik.app.views.authent.offline.offlineDocuments.view.OfflineDocumentsView;

public class OfflineDocumentsBinding extends OfflineDocumentsBindingBase {

    private static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        // offline_documents maps to slot 1; with slot 0 that makes the two slots passed to
        // mapBindings.
        viewIdMap.put(R.id.offline_documents, 1);
    }

    /**
     * Starts at -1 so hasPendingBindings is true until the first executeBindings.
     */
    private long dirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout rootLayout;

    public OfflineDocumentsBinding(DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2,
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

    private OfflineDocumentsBinding(DataBindingComponent bindingComponent, View root, Object[] bindingViews) {
        super(bindingComponent, root, 0, (OfflineDocumentsView) bindingViews[1]);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindingViews[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        // Called after setRootTag, so the requested rebind sees a fully set-up binding.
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
