/*
 * Base binding exposing a layout's FragmentContainerView and StepperView as public final fields,
 * which a subclass fills once from its mapped views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;

import fr.melrovik.patronum.stepper.StepperView;

public abstract class StepperFragmentBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final FragmentContainerView fragmentContainer;
    @NonNull
    public final StepperView stepper;

    /**
     * Stores both views as passed; which slot feeds each one is up to the subclass.
     */
    protected StepperFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FragmentContainerView fragmentContainer, StepperView stepper) {
        super(_bindingComponent, _root, _localFieldCount);
                this.fragmentContainer = fragmentContainer;
                this.stepper = stepper;
    }
}
