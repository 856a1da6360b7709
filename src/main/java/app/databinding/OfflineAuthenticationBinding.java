/*
 * Holds the single OfflineAuthenticationView of an offline authentication layout;
 * FragmentOfflineAuthenticationBinding hands it over from slot 1 of its bindings array once the
 * ViewDataBinding base is built.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import fr.melrovik.app.views.authent.offline.offlineAuthentication.view.OfflineAuthenticationView;

public abstract class OfflineAuthenticationBinding extends ViewDataBinding {
  @NonNull
  public final OfflineAuthenticationView offlineAuthenticationView;

  protected OfflineAuthenticationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, OfflineAuthenticationView offlineAuthenticationView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.offlineAuthenticationView = offlineAuthenticationView;
  }
}
