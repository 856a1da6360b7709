/*
 * Wraps a layout whose root is itself a QuoteExclusionChoiceComponentView. bind checks the view
 * for null, casts it, and builds the binding with the same view as both root and choiceComponent,
 * so getRoot and the field return one object.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import fr.melrovik.app.views.bradaRo.tabs.feed.quote.common.exclusion.view.subviews.body.components.choice.QuoteExclusionChoiceComponentView;
import androidx.viewbinding.ViewBinding;

public final class QuoteExclusionChoiceBinding implements ViewBinding {
  @NonNull
  private final QuoteExclusionChoiceComponentView rootView;

  @NonNull
  public final QuoteExclusionChoiceComponentView choiceComponent;

  private QuoteExclusionChoiceBinding(@NonNull QuoteExclusionChoiceComponentView rootView,
      @NonNull QuoteExclusionChoiceComponentView choiceComponent) {
    this.rootView = rootView;
    this.choiceComponent = choiceComponent;
  }

  @Override
  @NonNull
  public QuoteExclusionChoiceComponentView getRoot() {
    return rootView;
  }

  @NonNull
  public static QuoteExclusionChoiceBinding bind(@NonNull View rootView) {
    // A null passed in spite of @NonNull fails here with a message naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with ClassCastException.
    QuoteExclusionChoiceComponentView choiceComponent = (QuoteExclusionChoiceComponentView) rootView;

    return new QuoteExclusionChoiceBinding(choiceComponent, choiceComponent);
  }
}
