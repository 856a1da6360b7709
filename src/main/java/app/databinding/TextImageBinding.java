/*
 * Base binding exposing a layout's TextView and ImageView as the public final title and image
 * fields, assigned once by a subclass from views it maps.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

public abstract class TextImageBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final TextView title;
    @NonNull
    public final ImageView image;

    protected TextImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView title, ImageView image) {
        super(_bindingComponent, _root, _localFieldCount);
                this.title = title;
                this.image = image;
    }
}
