/*
 * Binds a LinearLayout that holds one required PatronumButton with id button: bind finds it or
 * throws a NullPointerException naming the id, and getRoot returns the root it was given.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.melrovik.app.R;
import fr.melrovik.patronum.buttons.classic_button.PatronumButton;

public final class PatronumButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PatronumButton button;

  private PatronumButtonBinding(@NonNull LinearLayout rootView, @NonNull PatronumButton button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PatronumButtonBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.button;
      PatronumButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout makes this cast throw ClassCastException.
      return new PatronumButtonBinding((LinearLayout) rootView, button);
    }
    // Reached only when the lookup failed, with id still set to R.id.button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
