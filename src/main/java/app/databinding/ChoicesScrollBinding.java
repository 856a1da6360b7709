/*
 * Base holder for a choices view, title and footer texts, a content layout, a nested scroll view
 * and a ConstraintLayout, each kept as a final public field. The constructor passes the component,
 * root and observed-field count to ViewDataBinding, then stores each view unchanged.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import fr.melrovik.app.views.common.choices.view.ChoicesView;

public abstract class ChoicesScrollBinding extends ViewDataBinding {
  @NonNull
  public final ChoicesView choicesView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView footerText;

  /**
   * Nothing here checks the views, so callers must pass non-null ones to keep the NonNull promise
   * on each field.
   */
  protected ChoicesScrollBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ChoicesView choicesView, TextView titleText, LinearLayout contentLayout,
      NestedScrollView scrollView, ConstraintLayout rootLayout, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.choicesView = choicesView;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.scrollView = scrollView;
    this.rootLayout = rootLayout;
    this.footerText = footerText;
  }
}
