/*
 * Holds one final PSUploadDocumentsView reference named documentsView, stored by the protected
 * constructor after ViewDataBinding receives the component, root and observed-field count, so
 * callers use it without lookups.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import fr.melrovik.app.views.bradaRo.tabs.feed.postSubscription.uploadDocuments.view.PSUploadDocumentsView;

public abstract class PSUploadDocumentsBindingBase extends ViewDataBinding {

    // views
    @NonNull
    public final PSUploadDocumentsView documentsView;

    // constructor
    protected PSUploadDocumentsBindingBase(Object bindingComponent, View root, int localFieldCount, PSUploadDocumentsView documentsView) {
        super(bindingComponent, root, localFieldCount);
        this.documentsView = documentsView;
    }

}
