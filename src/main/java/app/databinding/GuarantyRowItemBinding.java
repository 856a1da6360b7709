/*
 * Binds a FrameLayout root to four required child views: a container, a label, a button row and a
 * segmented buttons view. bind looks up each id in turn and builds the binding only when all four
 * are found. Otherwise it throws a NullPointerException naming the first id that is missing.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.melrovik.app.R;
import fr.melrovik.patronum.segmented_buttons.SegmentedButtonsView;

/**
 * Binds guaranty_row_item: a row whose container holds the guaranty's label and, in buttonRow,
 * one segmented marker per offer.
 */
public final class GuarantyRowItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView label;

  @NonNull
  public final FrameLayout buttonRow;

  @NonNull
  public final SegmentedButtonsView segmentedButtons;

  private GuarantyRowItemBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout container,
      @NonNull TextView label, @NonNull FrameLayout buttonRow,
      @NonNull SegmentedButtonsView segmentedButtons) {
    this.rootView = rootView;
    this.container = container;
    this.label = label;
    this.buttonRow = buttonRow;
    this.segmentedButtons = segmentedButtons;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuarantyRowItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id on the first missing view
    // and the code after the block names that id.
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.button_row;
      FrameLayout buttonRow = ViewBindings.findChildViewById(rootView, id);
      if (buttonRow == null) {
        break missingId;
      }

      id = R.id.segmented_buttons;
      SegmentedButtonsView segmentedButtons = ViewBindings.findChildViewById(rootView, id);
      if (segmentedButtons == null) {
        break missingId;
      }

      // The cast needs the given root to be a FrameLayout. Any other view type throws a
      // ClassCastException.
      return new GuarantyRowItemBinding((FrameLayout) rootView, container, label, buttonRow,
          segmentedButtons);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the resource name that getResourceName returns for the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
