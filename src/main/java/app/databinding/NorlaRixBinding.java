/*
 * Base binding holding one NorlaRixView as a final public field. A subclass casts the view from
 * the inflated layout and passes it in along with the component, the root and the local field
 * count.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import fr.melrovik.app.views.bradaRo.tabs.service.norlaRix.common.view.NorlaRixView;

/**
 * Holds the web assistance view of fragment_web_assistance.
 */
public abstract class NorlaRixBinding extends ViewDataBinding {

    @NonNull
    public final NorlaRixView norlaRixView;

    protected NorlaRixBinding(Object _bindingComponent, View _root, int _localFieldCount
        , NorlaRixView norlaRixView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.norlaRixView = norlaRixView;
    }
}
