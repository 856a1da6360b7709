/*
 * Exposes a LinearLayout, a LeoEpoxyRecyclerView and a title TextView as public final fields. The
 * protected constructor stores whatever views a subclass passes; ListHeaderItemBinding passes the
 * layout's root as contentLayout.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class ListHeaderBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final android.widget.LinearLayout contentLayout;
    @NonNull
    public final fr.melrovik.app.widgets.LeoEpoxyRecyclerView itemList;
    @NonNull
    public final android.widget.TextView titleText;

    protected ListHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout contentLayout
        , fr.melrovik.app.widgets.LeoEpoxyRecyclerView itemList
        , android.widget.TextView titleText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.itemList = itemList;
        this.titleText = titleText;
    }
}
