/*
 * Pairs a FragmentContainerView with a StepperView as typed fields, set once by
 * FragmentStepperBindingImpl through the protected constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import fr.melrovik.patronum.stepper.StepperView;

public abstract class FragmentStepperBinding2 extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView fragmentContainer;
  @NonNull
  public final StepperView stepperView;

  /**
   * The container comes first in the parameters; FragmentStepperBindingImpl passes slot 2 here and
   * slot 1 for the stepper.
   */
  protected FragmentStepperBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView fragmentContainer, StepperView stepperView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.stepperView = stepperView;
  }
}
