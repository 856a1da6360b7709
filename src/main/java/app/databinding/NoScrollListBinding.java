/*
 * Holds a NoScrollableListView, a title TextView and an action button as public final fields. The
 * protected constructor sets them once from views that a concrete subclass finds in its layout.
 * The base ViewDataBinding is built first with the given component, root and local field count.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class NoScrollListBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final fr.melrovik.app.widgets.NoScrollableListView listView;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final fr.melrovik.patronum.buttons.classic_button.PatronumButton actionButton;

    protected NoScrollListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , fr.melrovik.app.widgets.NoScrollableListView listView
        , android.widget.TextView titleText
        , fr.melrovik.patronum.buttons.classic_button.PatronumButton actionButton
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listView = listView;
        this.titleText = titleText;
        this.actionButton = actionButton;
    }
}
