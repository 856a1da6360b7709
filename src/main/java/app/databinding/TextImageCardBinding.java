/*
 * Base binding exposing a layout's TextView and ImageView as the public final text and icon
 * fields, assigned once by a subclass from views it maps.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

public abstract class TextImageCardBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final TextView text;
    @NonNull
    public final ImageView icon;

    protected TextImageCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView text, ImageView icon) {
        super(_bindingComponent, _root, _localFieldCount);
                this.text = text;
                this.icon = icon;
    }
}
