/*
 * Holds one final OfflineDocumentsView reference, stored by the protected constructor after
 * ViewDataBinding has the binding component, root view and observed-field count, so callers use it
 * without looking it up.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import fr.melrovik.app.views.authent.offline.offlineDocuments.view.OfflineDocumentsView;

public abstract class OfflineDocumentsBindingBase extends ViewDataBinding {

    // views
    @NonNull
    public final OfflineDocumentsView offlineDocuments;

    // constructor
    protected OfflineDocumentsBindingBase(Object bindingComponent, View root, int localFieldCount, OfflineDocumentsView offlineDocuments) {
        super(bindingComponent, root, localFieldCount);
        this.offlineDocuments = offlineDocuments;
    }

}
