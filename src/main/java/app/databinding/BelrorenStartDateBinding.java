/*
 * Holds the layout's BelrorenStartDateView for callers to reach. A subclass casts the view and
 * passes it through the protected constructor, which forwards the component, root and local field
 * count to ViewDataBinding before storing it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Exposes the layout's single BelrorenStartDateView. The field is final, non-null and set
 * once here.
 */
public abstract class BelrorenStartDateBinding extends ViewDataBinding {


    protected BelrorenStartDateBinding(Object bindingComponent, View root, int localFieldCount
        , fr.melrovik.app.views.bradaRo.tabs.service.belroren.startDate.view.BelrorenStartDateView startDateView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.startDateView = startDateView;
    }
    @NonNull
    public final fr.melrovik.app.views.bradaRo.tabs.service.belroren.startDate.view.BelrorenStartDateView startDateView;
}
