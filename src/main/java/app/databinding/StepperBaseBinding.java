/*
 * Abstract binding that keeps a single StepperBaseView from a subclass, stored without a check
 * behind a public final @NonNull field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import fr.melrovik.app.views.common.stepper.StepperBaseView;

public abstract class StepperBaseBinding extends ViewDataBinding {
  @NonNull
  public final StepperBaseView stepper;

  protected StepperBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StepperBaseView stepper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stepper = stepper;
  }
}
