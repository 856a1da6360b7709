/*
 * Exposes a segmented button group and two labels as final fields, and SegmentedBindingImpl passes
 * mapped slot 3 as the group, slot 2 as firstLabel and slot 1 as secondLabel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import fr.melrovik.patronum.segmented_buttons.SegmentedButtonsView;

public abstract class AbstractSegmentedBinding extends ViewDataBinding {
  @NonNull
  public final SegmentedButtonsView segmentedButtons;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView secondLabel;

  /**
   * firstLabel and secondLabel share a type, so swapped arguments still compile.
   */
  protected AbstractSegmentedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SegmentedButtonsView segmentedButtons, TextView firstLabel,
      TextView secondLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.segmentedButtons = segmentedButtons;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
  }
}
