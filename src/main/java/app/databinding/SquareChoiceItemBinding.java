/*
 * Holds the four views of a square choice item: a LinearLayout container, an icon, and title and
 * subtitle texts, passed in by a subclass after inflation.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SquareChoiceItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout choiceContainer;

  @NonNull
  public final ImageView choiceIcon;

  @NonNull
  public final TextView choiceSubtitle;

  @NonNull
  public final TextView choiceTitle;

  /**
   * ViewSquareChoiceItemBinding fills these from slots 1, 2, 4 and 3, so choiceSubtitle is slot 4
   * and choiceTitle slot 3.
   */
  protected SquareChoiceItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout choiceContainer, ImageView choiceIcon, TextView choiceSubtitle,
      TextView choiceTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.choiceContainer = choiceContainer;
    this.choiceIcon = choiceIcon;
    this.choiceSubtitle = choiceSubtitle;
    this.choiceTitle = choiceTitle;
  }
}
