/*
 * Base holder that pairs a FragmentContainerView with a StepperView as final public fields. The
 * constructor forwards the component, root and observed-field count to ViewDataBinding, then
 * stores both views as passed.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import fr.melrovik.patronum.stepper.StepperView;

public abstract class StepperFragmentBinding4 extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView container;

  @NonNull
  public final StepperView stepper;

  protected StepperFragmentBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView container, StepperView stepper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.stepper = stepper;
  }
}
