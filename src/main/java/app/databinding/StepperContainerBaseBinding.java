/*
 * Abstract binding holding a FragmentContainerView and a StepperView from a subclass; both are
 * public final fields, set once in the constructor after ViewDataBinding receives the component,
 * root and local field count.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import fr.melrovik.patronum.stepper.StepperView;

public abstract class StepperContainerBaseBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final StepperView stepper;

  protected StepperContainerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView fragmentContainer, StepperView stepper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.stepper = stepper;
  }
}
