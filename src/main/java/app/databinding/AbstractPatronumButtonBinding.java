/*
 * Exposes one PatronumButton as a final field, which PatronumButtonBindingImpl fills from mapped
 * view slot 1 after the superclass receives the binding component, root and observed-field count.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import fr.melrovik.patronum.buttons.classic_button.PatronumButton;

public abstract class AbstractPatronumButtonBinding extends ViewDataBinding {
  @NonNull
  public final PatronumButton button;

  protected AbstractPatronumButtonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PatronumButton button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
  }
}
