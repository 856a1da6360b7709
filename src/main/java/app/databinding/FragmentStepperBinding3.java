/*
 * Holds a FragmentContainerView and a StepperView as final public fields, set once by the
 * constructor after ViewDataBinding has taken the binding component, root and observed-field
 * count. The two view parameters differ in type, so a swapped argument fails to compile.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import fr.melrovik.patronum.stepper.StepperView;

public abstract class FragmentStepperBinding3 extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final StepperView stepperView;

  protected FragmentStepperBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView fragmentContainer, StepperView stepperView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.stepperView = stepperView;
  }
}
