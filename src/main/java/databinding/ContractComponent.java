/*
 * Holds typed references to the views of the contract_component layout. Callers either inflate the
 * layout through inflate, which then binds it, or bind an already inflated root; both paths end in
 * bind, which looks the views up by id and throws when any is absent, so a built binding holds all
 * five child views.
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
import fr.melrovik.patronum.buttons.image_text_button.PatronumImageButton;
import fr.melrovik.patronum.edit_text.mask_edit_text.MaskEditText;

/**
 * Binds contract_component, the PatronumEditText's content: its title, the field with its action
 * button in a container, and the error label.
 */
public final class ContractComponent implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView patronumEditTextTitle;

  @NonNull
  public final LinearLayout patronumEditTextContainer;

  @NonNull
  public final MaskEditText patronumEditText;

  @NonNull
  public final PatronumImageButton patronumEditTextAction;

  @NonNull
  public final TextView patronumEditTextError;

  private ContractComponent(@NonNull LinearLayout rootView, @NonNull TextView patronumEditTextTitle,
      @NonNull LinearLayout patronumEditTextContainer, @NonNull MaskEditText patronumEditText,
      @NonNull PatronumImageButton patronumEditTextAction, @NonNull TextView patronumEditTextError) {
    this.rootView = rootView;
    this.patronumEditTextTitle = patronumEditTextTitle;
    this.patronumEditTextContainer = patronumEditTextContainer;
    this.patronumEditText = patronumEditText;
    this.patronumEditTextAction = patronumEditTextAction;
    this.patronumEditTextError = patronumEditTextError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContractComponent inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root layout params from the
    // parent; attaching is then done separately, only when asked.
    View root = inflater.inflate(R.layout.contract_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContractComponent bind(@NonNull View rootView) {
    // The lookups run in layout order and each runs only when the one before found its view, so id
    // always holds the id of the last lookup tried; when the container is missing, for example,
    // field, action and error stay null and the message names the container's id.
    int id = R.id.patronum_edit_text_title;
    TextView title = ViewBindings.findChildViewById(rootView, id);
    LinearLayout container = null;
    MaskEditText field = null;
    PatronumImageButton action = null;
    TextView error = null;
    if (title != null) {
      id = R.id.patronum_edit_text_container;
      container = ViewBindings.findChildViewById(rootView, id);
    }
    if (container != null) {
      id = R.id.patronum_edit_text;
      field = ViewBindings.findChildViewById(rootView, id);
    }
    if (field != null) {
      id = R.id.patronum_edit_text_action;
      action = ViewBindings.findChildViewById(rootView, id);
    }
    if (action != null) {
      id = R.id.patronum_edit_text_error;
      error = ViewBindings.findChildViewById(rootView, id);
    }
    // A non-null error proves every earlier lookup succeeded, so this one test covers all five
    // views.
    if (error == null) {
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(id));
    }
    // The root passed in must be a LinearLayout, or the cast throws.
    return new ContractComponent((LinearLayout) rootView, title, container, field, action, error);
  }
}
