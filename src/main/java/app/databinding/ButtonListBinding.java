/*
 * Holds a button and a LeoEpoxyRecyclerView from an inflated layout. A concrete subclass finds
 * both views and passes them to the protected constructor, which stores them in public final
 * fields once the base binding is set up.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class ButtonListBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final fr.melrovik.patronum.buttons.classic_button.PatronumButton primaryButton;
    @NonNull
    public final fr.melrovik.app.widgets.LeoEpoxyRecyclerView itemList;

    protected ButtonListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , fr.melrovik.patronum.buttons.classic_button.PatronumButton primaryButton
        , fr.melrovik.app.widgets.LeoEpoxyRecyclerView itemList
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.itemList = itemList;
    }
}
