/*
 * Abstract data-binding base that exposes one DocumentAcceptanceView as a public final field; a
 * subclass resolves the view and passes it through the protected constructor, together with the
 * root and the local field count.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import fr.melrovik.app.commons.documents.features.documentAcceptance.view.DocumentAcceptanceView;

public abstract class DocumentAcceptanceBinding extends ViewDataBinding {
    @NonNull
    public final DocumentAcceptanceView documentAcceptanceView;

    protected DocumentAcceptanceBinding(Object _bindingComponent, View _root, int _localFieldCount, DocumentAcceptanceView documentAcceptanceView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.documentAcceptanceView = documentAcceptanceView;
    }
}
