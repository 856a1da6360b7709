/*
 * Abstract binding type that exposes a TextView and an ImageView as public final fields. The
 * protected constructor performs the ViewDataBinding setup, then stores the two views a concrete
 * subclass passes in, text first and image second.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TextImageViewBinding extends ViewDataBinding {

    @NonNull
    public final TextView textView;
    @NonNull
    public final ImageView imageView;

    protected TextImageViewBinding(
            final Object bindingComponent,
            final View root,
            final int localFieldCount,
            final TextView textView,
            final ImageView imageView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.textView = textView;
        this.imageView = imageView;
    }
}
