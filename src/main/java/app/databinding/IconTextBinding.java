/*
 * Abstract binding base that holds five views of an icon-and-text layout as public final fields:
 * an image, three text views and a LinearLayout container.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class IconTextBinding extends ViewDataBinding {
    @NonNull
    public final TextView amount;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView caption;

    /**
     * The parameters arrive in a different order from the fields: the second argument, a TextView,
     * is stored as subtitle, and amount, container and caption follow it.
     */
    protected IconTextBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView, TextView textView, TextView amount, LinearLayout container, TextView caption) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.subtitle = textView;
        this.amount = amount;
        this.container = container;
        this.caption = caption;
    }
}
