/*
 * Holds eight views of a constraint-based row as final public fields: two guidelines, an icon
 * image and an icon badge, label, value and subtitle texts, and a Group. The constructor hands the
 * binding component, root and observed-field count to ViewDataBinding, then stores each view in
 * parameter order.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class GuidelineGroupBinding extends ViewDataBinding {
  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final Group contentGroup;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final ImageView iconBadge;

  @NonNull
  public final TextView subtitleText;

  /**
   * Several parameters share a type: two Guidelines, two ImageViews and three TextViews. Swapped
   * arguments among these still compile and silently bind the wrong view.
   */
  protected GuidelineGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline startGuideline, Guideline endGuideline, ImageView iconImage, TextView labelText,
      Group contentGroup, TextView valueText, ImageView iconBadge, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.iconImage = iconImage;
    this.labelText = labelText;
    this.contentGroup = contentGroup;
    this.valueText = valueText;
    this.iconBadge = iconBadge;
    this.subtitleText = subtitleText;
  }
}
