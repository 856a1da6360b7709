package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import fr.melrovik.app.views.bradaRo.tabs.service.belroren.endDate.view.BelrorenEndDateView;

/**
 * Base binding for the belroren end date layout. The end date view is fixed after
 * construction.
 */
public abstract class BelrorenEndDateBinding extends ViewDataBinding {
  @NonNull
  public final BelrorenEndDateView endDateView;

  protected BelrorenEndDateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BelrorenEndDateView endDateView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.endDateView = endDateView;
  }
}
