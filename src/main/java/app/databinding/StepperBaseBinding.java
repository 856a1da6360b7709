package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.g_2;

import fr.melrovik.app.views.common.stepper.StepperBaseView;

/**
 * Exposes one StepperBaseView. In StepperBinding2 that view is the layout root itself.
 */
public abstract class StepperBaseBinding extends g_2 {
  @NonNull
  public final StepperBaseView stepper;

  protected StepperBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StepperBaseView stepper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stepper = stepper;
  }
}
