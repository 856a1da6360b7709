/*
 * Base binding exposing a layout's fragment container and StepperView as public final fields,
 * which a concrete subclass fills from its mapped views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;

import fr.melrovik.patronum.stepper.StepperView;

public abstract class FragmentStepperBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final FragmentContainerView fragmentContainer;
    @NonNull
    public final StepperView stepper;

    /**
     * Stores the views as passed; the subclass decides which mapped slot feeds each one.
     */
    protected FragmentStepperBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FragmentContainerView fragmentContainer, StepperView stepper) {
        super(_bindingComponent, _root, _localFieldCount);
                this.fragmentContainer = fragmentContainer;
                this.stepper = stepper;
    }
}
