/*
 * Holds final references to the nine views of a switch row layout, among them a SwitchMaterial
 * toggle, two icons, two texts, a divider, two Guidelines and a ConstraintLayout exposed as
 * rootLayout. The constructor forwards the component, root and observed-field count to
 * ViewDataBinding and stores the views as given.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.switchmaterial.SwitchMaterial;

public abstract class SwitchRowBinding2 extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View dividerView;

  @NonNull
  public final SwitchMaterial toggleSwitch;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView badgeIcon;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline endGuideline;

  /**
   * Views are stored by position, so a caller that swaps the two ImageViews, the two TextViews or
   * the two Guidelines still compiles but wires the wrong view to each field.
   */
  protected SwitchRowBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, TextView titleText, View dividerView, SwitchMaterial toggleSwitch,
      ConstraintLayout rootLayout, ImageView badgeIcon, TextView subtitleText,
      Guideline startGuideline, Guideline endGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.titleText = titleText;
    this.dividerView = dividerView;
    this.toggleSwitch = toggleSwitch;
    this.rootLayout = rootLayout;
    this.badgeIcon = badgeIcon;
    this.subtitleText = subtitleText;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
  }
}
