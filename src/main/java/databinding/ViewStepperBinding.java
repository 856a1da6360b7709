/*
 * Holds typed references to view_stepper's root container and its two bar views. inflate builds
 * the layout and passes the root to bind, which finds both bars by ID or throws naming a missing
 * one.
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

/**
 * Binds view_stepper, the StepperView's bar: a container with the background bar and the
 * progress bar over it.
 */
public final class ViewStepperBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the same FrameLayout object as rootView, because bind passes the root for both.
   */
  @NonNull
  public final FrameLayout progressContainer;

  @NonNull
  public final View progressBackground;

  @NonNull
  public final View progressForeground;

  private ViewStepperBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout progressContainer,
      @NonNull View progressBackground, @NonNull View progressForeground) {
    this.rootView = rootView;
    this.progressContainer = progressContainer;
    this.progressBackground = progressBackground;
    this.progressForeground = progressForeground;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStepperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent only lets it supply layout params. With attachToParent true it must be
    // non-null, since the root is added by hand.
    View root = inflater.inflate(R.layout.view_stepper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStepperBinding bind(@NonNull View rootView) {
    // The root is cast before any lookup, so a root that isn't a FrameLayout fails with a
    // ClassCastException rather than the missing-view message.
    FrameLayout progressContainer = (FrameLayout) rootView;
    // Both lookups always run here. When both are missing, the message names progress_background,
    // because the ternary checks it first.
    View progressBackground = ViewBindings.findChildViewById(rootView, R.id.progress_background);
    View progressForeground = ViewBindings.findChildViewById(rootView, R.id.progress_foreground);
    if (progressBackground == null || progressForeground == null) {
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(progressBackground == null ? R.id.progress_background : R.id.progress_foreground));
    }
    return new ViewStepperBinding(progressContainer, progressContainer, progressBackground, progressForeground);
  }
}
