/*
 * Binds the bottom_sheet layout to typed fields: its root FrameLayout and three child views found
 * by id. inflate always inflates without attaching, adds the root to parent itself when asked,
 * then hands it to bind. bind looks the children up in order, and the first one missing ends in an
 * exception that names its id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.melrovik.app.R;
import fr.melrovik.dissendium.dialog.bottomSheet.MaskableFrameLayout;

/**
 * The view binding of bottom_sheet: the background view, and over it the mask view holding the
 * content container.
 */
public final class BottomSheetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final MaskableFrameLayout maskView;

  private BottomSheetBinding(@NonNull FrameLayout rootView, @NonNull View backgroundView,
      @NonNull FrameLayout contentContainer, @NonNull MaskableFrameLayout maskView) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.contentContainer = contentContainer;
    this.maskView = maskView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    // With false, parent only supplies layout parameters and may be null.
    View root = inflater.inflate(R.layout.bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of the labelled block with id still holding the failing id.
    // For example, if only mask_view is absent, the error names R.id.mask_view.
    missingId: {
      id = R.id.background_view;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }
      id = R.id.content_container;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }
      id = R.id.mask_view;
      MaskableFrameLayout maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }
      // The cast requires the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new BottomSheetBinding((FrameLayout) rootView, backgroundView, contentContainer,
          maskView);
    }
    // getResourceName gives the full "package:type/entry" name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
