/*
 * Wraps a layout whose single view, the root, is a QuoteExclusionCitationComponentView. bind
 * rejects null with a NullPointerException naming the parameter, casts the view, and passes that
 * same object as both rootView and citationComponent. As a result, getRoot and the public field
 * always return one instance.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import fr.melrovik.app.views.bradaRo.tabs.feed.quote.common.exclusion.view.subviews.body.components.citation.QuoteExclusionCitationComponentView;
import androidx.viewbinding.ViewBinding;

public final class QuoteExclusionCitationBinding implements ViewBinding {
  @NonNull
  private final QuoteExclusionCitationComponentView rootView;

  @NonNull
  public final QuoteExclusionCitationComponentView citationComponent;

  private QuoteExclusionCitationBinding(@NonNull QuoteExclusionCitationComponentView rootView,
      @NonNull QuoteExclusionCitationComponentView citationComponent) {
    this.rootView = rootView;
    this.citationComponent = citationComponent;
  }

  @Override
  @NonNull
  public QuoteExclusionCitationComponentView getRoot() {
    return rootView;
  }

  @NonNull
  public static QuoteExclusionCitationBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is done; if the root is of another type, this cast throws
    // ClassCastException.
    QuoteExclusionCitationComponentView citationComponent = (QuoteExclusionCitationComponentView) rootView;

    return new QuoteExclusionCitationBinding(citationComponent, citationComponent);
  }
}
