/*
 * Wraps a LinearLayout root holding a QuoteExclusionSliderComponentView. bind finds that child by
 * id and returns the binding, or throws a NullPointerException naming the id when the child is
 * absent.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import fr.melrovik.app.views.bradaRo.tabs.feed.quote.common.exclusion.view.subviews.body.components.slider.QuoteExclusionSliderComponentView;

public final class QuoteExclusionSliderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QuoteExclusionSliderComponentView sliderView;

  private QuoteExclusionSliderBinding(@NonNull LinearLayout rootView,
      @NonNull QuoteExclusionSliderComponentView sliderView) {
    this.rootView = rootView;
    this.sliderView = sliderView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuoteExclusionSliderBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned inside the labeled block but declared outside it, so after break the failure
    // path still knows which lookup failed.
    missingId: {
      id = 2131362938;
      QuoteExclusionSliderComponentView sliderView = (QuoteExclusionSliderComponentView) ViewBindings.findChildViewById(rootView, id);
      if (sliderView == null) {
        break missingId;
      }

      // The cast assumes the root passed in is a LinearLayout; any other root type fails here with
      // a ClassCastException.
      return new QuoteExclusionSliderBinding((LinearLayout) rootView, sliderView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
