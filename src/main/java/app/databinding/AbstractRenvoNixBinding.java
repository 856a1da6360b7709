/*
 * RenvoNixBindingImpl casts mapped slot 1 to MQRenvoNixView and passes it here, after the binding
 * component, root and observed-field count, which go straight to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import fr.melrovik.app.views.bradaRo.tabs.feed.quote.garneMex.steps.renvoNix.view.MQRenvoNixView;

/**
 * Holds one MQRenvoNixView, set once by the constructor and never reassigned.
 */
public abstract class AbstractRenvoNixBinding extends ViewDataBinding {
  @NonNull
  public final MQRenvoNixView renvoNix;

  protected AbstractRenvoNixBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MQRenvoNixView renvoNix) {
    super(_bindingComponent, _root, _localFieldCount);
    this.renvoNix = renvoNix;
  }
}
