/*
 * Keeps an ImageView and a TextView from an inflated layout as public final fields. A concrete
 * subclass locates both views and supplies them through the protected constructor after the base
 * binding is initialised.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class ImageTextBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final android.widget.ImageView iconImage;
    @NonNull
    public final android.widget.TextView labelText;

    protected ImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView iconImage
        , android.widget.TextView labelText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.labelText = labelText;
    }
}
