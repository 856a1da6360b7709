/*
 * Abstract binding base that exposes a FragmentContainerView and a StepperView as public final
 * fields, filled once by the subclass constructor from the views it resolved.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import fr.melrovik.patronum.stepper.StepperView;

public abstract class StepperBinding extends ViewDataBinding {
    @NonNull
    public final FragmentContainerView fragmentContainer;
    @NonNull
    public final StepperView stepper;

    protected StepperBinding(Object _bindingComponent, View _root, int _localFieldCount, FragmentContainerView fragmentContainerView, StepperView stepperView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContainer = fragmentContainerView;
        this.stepper = stepperView;
    }
}
