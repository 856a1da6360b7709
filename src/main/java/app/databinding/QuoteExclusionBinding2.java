/*
 * Keeps a QuoteVelveNex as a public final field, assigned in the protected constructor right after
 * ViewDataBinding receives the component, root and local field count. The field is never
 * reassigned.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Abstract holder for one QuoteVelveNex, passed in by a subclass.
 */
public abstract class QuoteExclusionBinding2 extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final fr.melrovik.app.views.bradaRo.tabs.feed.quote.common.exclusion.view.QuoteVelveNex velveNex;

    protected QuoteExclusionBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , fr.melrovik.app.views.bradaRo.tabs.feed.quote.common.exclusion.view.QuoteVelveNex velveNex
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.velveNex = velveNex;
    }
}
