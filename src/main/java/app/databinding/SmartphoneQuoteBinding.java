/*
 * Abstract binding base that exposes one SmartphoneQuoteView as a public final field; a subclass
 * resolves the view from its layout and supplies it through the protected constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import fr.melrovik.app.views.bradaRo.tabs.feed.quote.smartphoneQuote.view.SmartphoneQuoteView;

public abstract class SmartphoneQuoteBinding extends ViewDataBinding {
    @NonNull
    public final SmartphoneQuoteView smartphoneQuoteView;

    protected SmartphoneQuoteBinding(Object _bindingComponent, View _root, int _localFieldCount, SmartphoneQuoteView smartphoneQuoteView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.smartphoneQuoteView = smartphoneQuoteView;
    }
}
