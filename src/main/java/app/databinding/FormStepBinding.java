/*
 * Base binding that holds six views as final public fields: a title view, a stepper, two images, a
 * text and a button. A generated subclass finds them in the inflated layout and passes them in
 * through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import fr.melrovik.app.views.common.TitleView;
import fr.melrovik.patronum.buttons.classic_button.PatronumButton;
import fr.melrovik.patronum.stepper.StepperView;

/**
 * Holds the photo upload step of view_photos_upload: title, progress, photo, badge, text and button.
 */
public abstract class FormStepBinding extends ViewDataBinding {

    @NonNull
    public final TitleView titleView;

    @NonNull
    public final StepperView stepper;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ImageView badge;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final PatronumButton primaryButton;

    /**
     * The views arrive already cast and stay fixed for the binding's life. _localFieldCount goes
     * to ViewDataBinding unchanged.
     */
    protected FormStepBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TitleView titleView
        , StepperView stepper
        , ImageView icon
        , ImageView badge
        , TextView titleText
        , PatronumButton primaryButton
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.stepper = stepper;
        this.icon = icon;
        this.badge = badge;
        this.titleText = titleText;
        this.primaryButton = primaryButton;
    }
}
