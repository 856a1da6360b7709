/*
 * Abstract binding type with one public QTelreRixView field; the protected constructor runs the
 * ViewDataBinding setup, then stores the view a concrete subclass supplies.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import fr.melrovik.app.views.bradaRo.tabs.feed.quote.common.steps.telreRix.views.QTelreRixView;

public abstract class TelreRixBinding2 extends ViewDataBinding {

    @NonNull
    public final QTelreRixView telreRixView;

    protected TelreRixBinding2(
            final Object bindingComponent,
            final View root,
            final int localFieldCount,
            final QTelreRixView telreRixView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.telreRixView = telreRixView;
    }
}
