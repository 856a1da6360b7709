/*
 * Holds typed references to the views of the popup layout. inflate creates the layout and passes
 * it to bind, which finds the popup container and then the content container by id and throws if
 * either is missing; the dialog container is the root itself.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import fr.melrovik.app.R;

/**
 * Binds popup, the PopupFragment's layout: the full-window dialog container, the popup container
 * that is placed and slid inside it, and the container that holds the popup's content view.
 */
public final class PopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout dialogContainer;

  @NonNull
  public final ConstraintLayout dissendiumDialogPopupContainer;

  @NonNull
  public final FrameLayout container;

  private PopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dissendiumDialogPopupContainer, @NonNull FrameLayout container) {
    this.rootView = rootView;
    // dialogContainer is the root view, not a child, so it and rootView are one object.
    this.dialogContainer = rootView;
    this.dissendiumDialogPopupContainer = dissendiumDialogPopupContainer;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupBinding bind(@NonNull View rootView) {
    // The content container is looked up only once the popup container is found, so id ends on the
    // first missing view and the exception names it.
    int id = R.id.dissendium_dialog_popup_container;
    ConstraintLayout dissendiumDialogPopupContainer = ViewBindings.findChildViewById(rootView, id);
    FrameLayout container = null;
    if (dissendiumDialogPopupContainer != null) {
      id = R.id.container;
      container = ViewBindings.findChildViewById(rootView, id);
    }
    // A non-null content container means the popup container was found too, so this single check
    // covers both lookups.
    if (container == null) {
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(id));
    }
    return new PopupBinding((ConstraintLayout) rootView, dissendiumDialogPopupContainer, container);
  }
}
