/*
 * Binds a layout with a date label, month and year number pickers and a picker container by
 * looking each child up under a LinearLayout root. bind is the only way to build one: it checks
 * the four children in order and either returns the filled binding or throws naming the first
 * missing id; getRoot returns the root it was given.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.melrovik.app.R;
import fr.melrovik.patronum.pickers.number.MonthNumberPickerView;

public final class MonthPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateLabel;

  @NonNull
  public final MonthNumberPickerView monthPicker;

  @NonNull
  public final MonthNumberPickerView yearPicker;

  @NonNull
  public final LinearLayout pickerContainer;

  private MonthPickerBinding(@NonNull LinearLayout rootView, @NonNull TextView dateLabel,
      @NonNull MonthNumberPickerView monthPicker, @NonNull MonthNumberPickerView yearPicker,
      @NonNull LinearLayout pickerContainer) {
    this.rootView = rootView;
    this.dateLabel = dateLabel;
    this.monthPicker = monthPicker;
    this.yearPicker = yearPicker;
    this.pickerContainer = pickerContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MonthPickerBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id for the error below.
    int id;
    // id is set before each lookup so that, when a break happens, it still holds the id that
    // failed.
    missingId: {
      id = R.id.date_label;
      TextView dateLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateLabel == null) {
        break missingId;
      }

      id = R.id.monthPicker;
      MonthNumberPickerView monthPicker = ViewBindings.findChildViewById(rootView, id);
      if (monthPicker == null) {
        break missingId;
      }

      id = R.id.yearPicker;
      MonthNumberPickerView yearPicker = ViewBindings.findChildViewById(rootView, id);
      if (yearPicker == null) {
        break missingId;
      }

      id = R.id.picker_container;
      LinearLayout pickerContainer = ViewBindings.findChildViewById(rootView, id);
      if (pickerContainer == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other view type makes this cast throw
      // ClassCastException.
      return new MonthPickerBinding((LinearLayout) rootView, dateLabel, monthPicker, yearPicker,
          pickerContainer);
    }
    // getResourceName turns the id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
