/*
 * Holds two QuoteExclusionPickerView instances as fixed typed fields, supplied once by
 * QuoteExclusionPickersBindingImpl.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import fr.melrovik.app.views.bradaRo.tabs.feed.quote.common.exclusion.view.subviews.body.components.pickers.subview.QuoteExclusionPickerView;

public abstract class QuoteExclusionPickersBinding2 extends ViewDataBinding {
  @NonNull
  public final QuoteExclusionPickerView firstExclusionPicker;
  @NonNull
  public final QuoteExclusionPickerView secondExclusionPicker;

  /**
   * Both pickers share a type, so their order here alone decides which is first; the subclass
   * passes slot 1 as first and slot 2 as second.
   */
  protected QuoteExclusionPickersBinding2(Object _bindingComponent, View _root,
      int _localFieldCount, QuoteExclusionPickerView firstExclusionPicker,
      QuoteExclusionPickerView secondExclusionPicker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstExclusionPicker = firstExclusionPicker;
    this.secondExclusionPicker = secondExclusionPicker;
  }
}
