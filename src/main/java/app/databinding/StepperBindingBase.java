/*
 * Holds a FragmentContainerView and a StepperView of a stepper layout, for a subclass that finds
 * both and passes them to the constructor; it offers no bind or inflate helper itself.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import fr.melrovik.patronum.stepper.StepperView;

public abstract class StepperBindingBase extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final StepperView stepper;

  protected StepperBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView fragmentContainer, StepperView stepper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.stepper = stepper;
  }
}
