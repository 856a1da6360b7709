/*
 * Keeps a title TextView and a divider held as a plain View. Both are set once by the protected
 * constructor from views a subclass finds, after ViewDataBinding is built with component, root and
 * local field count.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class TextAndDividerBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.view.View dividerView;

    protected TextAndDividerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView titleText
        , android.view.View dividerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.dividerView = dividerView;
    }
}
