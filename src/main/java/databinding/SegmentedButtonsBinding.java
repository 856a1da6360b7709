/*
 * Holds typed references to the four layers of the patronum_segmented_buttons layout. inflate
 * creates the layout and hands it to bind, which finds the background, selector, text and image
 * layers by id in that order and throws on the first one missing, so a built binding holds all
 * four.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import fr.melrovik.patronum.R;
import fr.melrovik.patronum.segmented_buttons.SegmentedButtonsBackgroundLayer;
import fr.melrovik.patronum.segmented_buttons.SegmentedButtonsImageLayer;
import fr.melrovik.patronum.segmented_buttons.SegmentedButtonsSelectorLayer;
import fr.melrovik.patronum.segmented_buttons.SegmentedButtonsTextLayer;

/**
 * Binds patronum_segmented_buttons (the app has its own segmented_buttons), the
 * SegmentedButtonsView's content: its four layers stacked, the background first, then the
 * selector, the texts and the images.
 */
public final class SegmentedButtonsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SegmentedButtonsBackgroundLayer backgroundLayer;

  @NonNull
  public final SegmentedButtonsSelectorLayer selectorLayer;

  @NonNull
  public final SegmentedButtonsTextLayer textLayer;

  @NonNull
  public final SegmentedButtonsImageLayer imageLayer;

  private SegmentedButtonsBinding(@NonNull FrameLayout rootView,
      @NonNull SegmentedButtonsBackgroundLayer backgroundLayer,
      @NonNull SegmentedButtonsSelectorLayer selectorLayer,
      @NonNull SegmentedButtonsTextLayer textLayer, @NonNull SegmentedButtonsImageLayer imageLayer) {
    this.rootView = rootView;
    this.backgroundLayer = backgroundLayer;
    this.selectorLayer = selectorLayer;
    this.textLayer = textLayer;
    this.imageLayer = imageLayer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SegmentedButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the root is added to it below, and only when
    // attachToParent is set.
    View root = inflater.inflate(R.layout.patronum_segmented_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SegmentedButtonsBinding bind(@NonNull View rootView) {
    // Each lookup depends on the previous one succeeding, so id keeps the first missing layer's
    // id; with the selector layer absent, the text and image layers stay null and the message
    // names the selector layer.
    int id = R.id.background_layer;
    SegmentedButtonsBackgroundLayer backgroundLayer = ViewBindings.findChildViewById(rootView, id);
    SegmentedButtonsSelectorLayer selectorLayer = null;
    SegmentedButtonsTextLayer textLayer = null;
    SegmentedButtonsImageLayer imageLayer = null;
    if (backgroundLayer != null) {
      id = R.id.selector_layer;
      selectorLayer = ViewBindings.findChildViewById(rootView, id);
    }
    if (selectorLayer != null) {
      id = R.id.text_layer;
      textLayer = ViewBindings.findChildViewById(rootView, id);
    }
    if (textLayer != null) {
      id = R.id.image_layer;
      imageLayer = ViewBindings.findChildViewById(rootView, id);
    }
    // The image layer is looked up last and only after the other three were found, so its presence
    // alone proves all four exist.
    if (imageLayer == null) {
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(id));
    }
    // The root must be a FrameLayout, or the cast throws.
    return new SegmentedButtonsBinding((FrameLayout) rootView, backgroundLayer, selectorLayer,
        textLayer, imageLayer);
  }
}
