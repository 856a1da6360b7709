/*
 * Binds a document upload layout with no variables: mapBindings fills two slots, slot 1 becomes
 * the parent's documentsView and slot 0 the ConstraintLayout root kept here. invalidateAll sets
 * dirtyFlags to 1 and requests a rebind; executeBindings only sets it back to 0, and
 * hasPendingBindings reports whether it is non-zero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import fr.melrovik.app.R;
import fr.melrovik.app.views.bradaRo.tabs.feed.postSubscription.uploadDocuments.view.PSUploadDocumentsView;

public class PSUploadDocumentsBinding extends PSUploadDocumentsBindingBase {

    private static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        // The id offline_documents is the one mapped to slot 1, and the constructor casts that
        // slot to PSUploadDocumentsView.
        viewIdMap.put(R.id.offline_documents, 1);
    }

    private long dirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout rootLayout;

    public PSUploadDocumentsBinding(DataBindingComponent bindingComponent, @NonNull View view) {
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

    private PSUploadDocumentsBinding(DataBindingComponent bindingComponent, View root, Object[] bindingViews) {
        super(bindingComponent, root, 0, (PSUploadDocumentsView) bindingViews[1]);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindingViews[0];
        // Clears the root layout's tag; setRootTag then stores this binding on root.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    /**
     * No variable ids are known, so false is returned for all of them.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
