/*
 * Finds the toolbar layout's five named child views under a FrameLayout root and holds them. The
 * root itself is exposed both by getRoot and as backdrop. inflate builds the layout and hands it
 * to bind. bind looks up each view by id and throws, naming the first view that is missing, so a
 * returned binding has every field filled.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.melrovik.app.R;

/**
 * The view binding of toolbar: the backdrop, with the start and end images and, between them, the
 * center container holding the center image and text.
 */
public final class ToolbarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout backdrop;

  @NonNull
  public final FrameLayout centerContainer;

  @NonNull
  public final ImageView centerImage;

  @NonNull
  public final TextView centerText;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageView rightImage;

  private ToolbarBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout centerContainer,
      @NonNull ImageView centerImage, @NonNull TextView centerText, @NonNull ImageView leftImage,
      @NonNull ImageView rightImage) {
    this.rootView = rootView;
    // backdrop is the root itself, not a child, so backdrop and rootView point to the same
    // FrameLayout.
    this.backdrop = rootView;
    this.centerContainer = centerContainer;
    this.centerImage = centerImage;
    this.centerText = centerText;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated without attaching, so the returned view is the layout's root rather
    // than the parent. It is added by hand below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup jumps out of this labelled block with id still holding the id that failed.
    // Lookups run in this order, so when several views are absent the first one listed is the one
    // named.
    missingId: {
      id = R.id.center_container;
      // findChildViewById searches the views below rootView, so the root's own id is never matched
      // here.
      FrameLayout centerContainer = ViewBindings.findChildViewById(rootView, id);
      if (centerContainer == null) {
        break missingId;
      }
      id = R.id.center_image;
      ImageView centerImage = ViewBindings.findChildViewById(rootView, id);
      if (centerImage == null) {
        break missingId;
      }
      id = R.id.center_text;
      TextView centerText = ViewBindings.findChildViewById(rootView, id);
      if (centerText == null) {
        break missingId;
      }
      id = R.id.left_image;
      ImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }
      id = R.id.right_image;
      ImageView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }
      // The cast needs the layout's root to be a FrameLayout. Any other root fails here with a
      // ClassCastException.
      return new ToolbarBinding((FrameLayout) rootView, centerContainer, centerImage, centerText,
          leftImage, rightImage);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
