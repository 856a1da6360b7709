/*
 * Binds an upload-documents layout whose ConstraintLayout root holds an info view, an
 * uploaded-document view, a LinearLayout and a TextView. It hands the four views to
 * UploadDocumentBinding and keeps the root for itself. A rebind is requested at construction; the
 * binding has no variables, so executeBindings only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fr.melrovik.app.views.bradaRo.tabs.feed.postSubscription.uploadDocuments.view.sections.items.UploadInfosView;
import fr.melrovik.app.views.bradaRo.tabs.feed.postSubscription.uploadDocuments.view.sections.items.UploadedDocumentView;

public class UploadDocumentsBindingImpl extends UploadDocumentBinding {

    private static final SparseIntArray sViewsWithIds;
    /**
     * Guarded by this: it is 1 after invalidateAll and 0 once executeBindings has run.
     */
    private long mDirtyFlags;
    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        // view id -> index in the bindings array
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131363201, 1);
        sparseIntArray.put(2131363203, 2);
        sparseIntArray.put(2131362466, 3);
        sparseIntArray.put(2131362467, 4);
    }

    public UploadDocumentsBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 for the root and 1 to 4 for the mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private UploadDocumentsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes slots 3 and 4 first, then slots 1 and 2; each is cast to the type
        // it expects, so if a layout change puts another view type at one of these ids,
        // construction fails here.
        super(bindingComponent, root, 0, (LinearLayout) bindings[3], (TextView) bindings[4], (UploadInfosView) bindings[1], (UploadedDocumentView) bindings[2]);
        this.mDirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Every variable id is rejected, because the binding declares no variables.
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
