package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import fr.melrovik.app.views.bradaRo.tabs.service.belroren.detail.view.BelrorenDetailView;

/**
 * Base binding for the belroren detail layout. The detail view is set once and never
 * reassigned.
 */
public abstract class BelrorenDetailBinding extends ViewDataBinding {
  @NonNull
  public final BelrorenDetailView belrorenDetailView;

  protected BelrorenDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BelrorenDetailView belrorenDetailView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.belrorenDetailView = belrorenDetailView;
  }
}
