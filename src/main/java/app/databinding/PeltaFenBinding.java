/*
 * Abstract data-binding holder for one PeltaFenView; a subclass passes its binding component, root
 * view and local field count to ViewDataBinding and supplies the view stored here.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import fr.melrovik.app.views.bradaRo.tabs.feed.quote.drabeBexQuote.accompanied.view.PeltaFenView;

public abstract class PeltaFenBinding extends ViewDataBinding {
    @NonNull
   public final PeltaFenView peltaFenView;
    protected PeltaFenBinding(Object _bindingComponent, View _root, int _localFieldCount
        , PeltaFenView peltaFenView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.peltaFenView = peltaFenView;
    }
}
