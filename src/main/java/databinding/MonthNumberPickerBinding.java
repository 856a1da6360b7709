/*
 * Holds typed references to the views of the month_number_picker layout. inflate creates the
 * layout and hands it to bind; bind finds the drawable, the text, the picker container and the
 * picker by id, one after the other, and throws if any is absent, so a built binding never holds a
 * null view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import fr.melrovik.patronum.R;
import fr.melrovik.patronum.pickers.number.NumberPickerView;

/**
 * Binds month_number_picker, the MonthNumberPickerView's content: in the main container, the
 * drawable and the text, then the picker in its own container.
 */
public final class MonthNumberPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mainContainer;

  @NonNull
  public final View drawableView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final LinearLayout pickerContainer;

  @NonNull
  public final NumberPickerView numberPicker;

  private MonthNumberPickerBinding(@NonNull LinearLayout rootView, @NonNull View drawableView,
      @NonNull TextView textView, @NonNull LinearLayout pickerContainer,
      @NonNull NumberPickerView numberPicker) {
    this.rootView = rootView;
    // The main container is the root view itself, not a separate child, so the two fields point to
    // one object.
    this.mainContainer = rootView;
    this.drawableView = drawableView;
    this.textView = textView;
    this.pickerContainer = pickerContainer;
    this.numberPicker = numberPicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MonthNumberPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view is added to it below, and only when
    // attachToParent is set.
    View root = inflater.inflate(R.layout.month_number_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MonthNumberPickerBinding bind(@NonNull View rootView) {
    // Each lookup runs only if the previous view was found, leaving id on the first missing one;
    // if the text view is absent, the picker container and picker stay null and the exception
    // names the text view's id.
    int id = R.id.drawable_view;
    View drawableView = ViewBindings.findChildViewById(rootView, id);
    TextView textView = null;
    LinearLayout pickerContainer = null;
    NumberPickerView numberPicker = null;
    if (drawableView != null) {
      id = R.id.text_view;
      textView = ViewBindings.findChildViewById(rootView, id);
    }
    if (textView != null) {
      id = R.id.picker_container;
      pickerContainer = ViewBindings.findChildViewById(rootView, id);
    }
    if (pickerContainer != null) {
      id = R.id.number_picker;
      numberPicker = ViewBindings.findChildViewById(rootView, id);
    }
    // The picker is found only when all three earlier views were, so this single test covers them
    // all.
    if (numberPicker == null) {
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(id));
    }
    // The root must be a LinearLayout, since it is cast to one and also serves as the main
    // container.
    return new MonthNumberPickerBinding((LinearLayout) rootView, drawableView, textView,
        pickerContainer, numberPicker);
  }
}
