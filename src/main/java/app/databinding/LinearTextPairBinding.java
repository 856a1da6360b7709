/*
 * Abstract binding type that exposes a LinearLayout and two TextViews, titleText and subtitleText,
 * as public final fields. A subclass finds the views and passes them to the protected constructor,
 * which stores each one after the base ViewDataBinding setup.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LinearTextPairBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;

    protected LinearTextPairBinding(
            final Object bindingComponent,
            final View root,
            final int localFieldCount,
            final LinearLayout linearLayout,
            final TextView titleText,
            final TextView subtitleText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.linearLayout = linearLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
