/*
 * Holds the views of a list screen as final public fields: a content LinearLayout, a header
 * ConstraintLayout, a divider, a close button, a RecyclerView, a title text and an action button.
 * The constructor first gives the binding component, root and observed-field count to
 * ViewDataBinding, then stores each view in parameter order.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import fr.melrovik.patronum.buttons.classic_button.PatronumButton;

public abstract class ListScreenBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ConstraintLayout headerLayout;

  /**
   * Typed as plain View, so any view fits this slot and no cast catches a wrong one.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final PatronumButton actionButton;

  protected ListScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentLayout, ConstraintLayout headerLayout, View divider,
      ImageButton closeButton, RecyclerView recyclerView, TextView titleText,
      PatronumButton actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.headerLayout = headerLayout;
    this.divider = divider;
    this.closeButton = closeButton;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.actionButton = actionButton;
  }
}
