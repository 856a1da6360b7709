/*
 * Holds final references to a ConstraintLayout, an ImageButton and a title TextView, set once by
 * the protected constructor after the superclass receives the component, root and field count.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ImageButtonBindingBase extends ViewDataBinding {

    // views
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final TextView titleView;

    // constructor
    protected ImageButtonBindingBase(Object bindingComponent, View root, int localFieldCount, ConstraintLayout root2, ImageButton closeButton, TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        // The root field is filled from the root2 argument; the View root goes only to
        // ViewDataBinding, so the two can differ.
        this.root = root2;
        this.closeButton = closeButton;
        this.titleView = titleView;
    }

}
