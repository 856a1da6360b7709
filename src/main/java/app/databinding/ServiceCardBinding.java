/*
 * Declares the six child views of the choice card layout as final, non-null fields, which a
 * generated subclass fills through the constructor. The base ViewDataBinding keeps the binding
 * component, the root and the count of observed fields. This class only holds the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds a choice card of view_choice: icon, badge, texts and the action row.
 */
public abstract class ServiceCardBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ImageView badge;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView choiceTitle;

    @NonNull
    public final LinearLayout actionRow;

    /**
     * A subclass passes the views it has already found in the inflated layout, in the same order
     * as these parameters.
     */
    protected ServiceCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout container
        , ImageView icon
        , ImageView badge
        , TextView titleText
        , TextView choiceTitle
        , LinearLayout actionRow
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.icon = icon;
        this.badge = badge;
        this.titleText = titleText;
        this.choiceTitle = choiceTitle;
        this.actionRow = actionRow;
    }
}
