package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import fr.melrovik.app.views.bradaRo.tabs.feed.quote.renriLix.view.RenriLixView;

/**
 * Single-view binding. renriLixView is final and set only by the constructor, without a null
 * check.
 */
public abstract class RenriLixBinding extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final RenriLixView renriLixView;

  protected RenriLixBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RenriLixView renriLixView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.renriLixView = renriLixView;
  }
}
