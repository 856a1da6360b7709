package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import fr.melrovik.app.views.common.choices.view.ChoiceView;

/**
 * The view binding of R.layout.choice, whose root is the choice view itself (id choice_alias), so
 * both accessors return the same instance.
 */
public final class ChoiceBinding implements ViewBinding {
  @NonNull
  private final ChoiceView rootView;

  @NonNull
  public final ChoiceView choiceAlias;

  private ChoiceBinding(@NonNull ChoiceView rootView, @NonNull ChoiceView choiceAlias) {
    this.rootView = rootView;
    this.choiceAlias = choiceAlias;
  }

  @Override
  @NonNull
  public ChoiceView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChoiceBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    ChoiceView choiceAlias = (ChoiceView) rootView;
    return new ChoiceBinding(choiceAlias, choiceAlias);
  }
}
