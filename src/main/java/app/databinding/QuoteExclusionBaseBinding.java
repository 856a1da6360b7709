package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import fr.melrovik.app.views.bradaRo.tabs.feed.quote.common.exclusion.view.subviews.body.components.slider.subview.QuoteExclusionSliderView;

public abstract class QuoteExclusionBaseBinding extends ViewDataBinding {
  @NonNull
  public final QuoteExclusionSliderView slider;

  @NonNull
  public final TextView label;

  /**
   * The slider comes before the label. Both fields are final and are set only here, after the ViewDataBinding
   * constructor has run.
   */
  protected QuoteExclusionBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QuoteExclusionSliderView slider, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.slider = slider;
    this.label = label;
  }
}
