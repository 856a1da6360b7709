package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Abstract holder for a single ElteVioView; ElteVioItemBinding finds it by id at index
 * 1.
 */
public abstract class ElteVioBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final fr.melrovik.app.views.bradaRo.tabs.feed.telbeVik.views.ElteVioView elteVio;

    /**
     * Stores the view as passed, unchecked.
     */
    protected ElteVioBinding(Object _bindingComponent, View _root, int _localFieldCount
        , fr.melrovik.app.views.bradaRo.tabs.feed.telbeVik.views.ElteVioView elteVio
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.elteVio = elteVio;
    }
}
