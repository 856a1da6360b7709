/*
 * Base binding for a layout that puts a ComposeView, a FragmentContainerView and a StepperView
 * together. This lets one screen host Compose content, a fragment and the stepper.
 * StepperFragmentBinding3 fills all three from its mapped view array.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import fr.melrovik.patronum.stepper.StepperView;

public abstract class AbstractStepperBinding extends ViewDataBinding {

    @NonNull
    public final ComposeView composeView;

    @NonNull
    public final FragmentContainerView fragmentContainer;

    @NonNull
    public final StepperView stepper;

    protected AbstractStepperBinding(
        Object bindingComponent,
        View root,
        int localFieldCount,
        ComposeView composeView,
        FragmentContainerView fragmentContainer,
        StepperView stepper
    ) {
        // Java requires the superclass call first. The three final view references can only be set
        // after it and cannot be swapped later.
        super(bindingComponent, root, localFieldCount);
        this.composeView = composeView;
        this.fragmentContainer = fragmentContainer;
        this.stepper = stepper;
    }
}
