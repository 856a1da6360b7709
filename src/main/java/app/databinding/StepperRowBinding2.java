/*
 * Exposes four views of one layout: a LinearLayout container, a title TextView, an ImageView and a
 * StepperView. The protected constructor builds the base ViewDataBinding first and then stores
 * each argument. In StepperRowItemBinding, container is the layout's root rather than a child.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class StepperRowBinding2 extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final android.widget.LinearLayout container;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.ImageView iconImage;
    @NonNull
    public final fr.melrovik.patronum.stepper.StepperView stepper;

    protected StepperRowBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout container
        , android.widget.TextView titleText
        , android.widget.ImageView iconImage
        , fr.melrovik.patronum.stepper.StepperView stepper
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.stepper = stepper;
    }
}
