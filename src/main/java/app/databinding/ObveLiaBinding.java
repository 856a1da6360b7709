/*
 * Base binding holding one ObveLiaView as a final public field. A subclass supplies the view
 * already cast, together with the component, the root and the local field count for
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import fr.melrovik.app.views.bradaRo.tabs.feed.quote.obveLia.view.ObveLiaView;

/**
 * Holds the housing quote's stepper view of fragment_housing_quote.
 */
public abstract class ObveLiaBinding extends ViewDataBinding {

    @NonNull
    public final ObveLiaView obveLia;

    protected ObveLiaBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ObveLiaView obveLia
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.obveLia = obveLia;
    }
}
