/*
 * Holds typed references to the views of the view_guaranty_content layout. inflate builds the
 * layout and hands its root to bind. bind looks up each required child by ID and throws, naming
 * the missing view, if one is absent; callers then read the public fields or getRoot.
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
import fr.melrovik.app.R;
import fr.melrovik.dissendium.dialog.alert.views.DialogButtonView;

/**
 * Binds view_guaranty_content, the GuarantyContentView's content: title, subtitle, the rows' container and the action button.
 */
public final class ViewGuarantyContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRootContainer;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final LinearLayout llContentContainer;

  @NonNull
  public final DialogButtonView btnAction;

  private ViewGuarantyContentBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull TextView tvSubtitle, @NonNull LinearLayout llContentContainer, @NonNull DialogButtonView btnAction) {
    this.rootView = rootView;
    // llRootContainer is the root LinearLayout itself, so it and getRoot return the same view.
    this.llRootContainer = rootView;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
    this.llContentContainer = llContentContainer;
    this.btnAction = btnAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGuarantyContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching still lets it supply the root's layout params. The
    // root is added by hand afterwards, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_guaranty_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGuarantyContentBinding bind(@NonNull View rootView) {
    // Each lookup runs only when the previous view was found, so id ends up holding the ID of the
    // first missing view. For example, if tv_subtitle is absent, the last two lookups are skipped
    // and the message names tv_subtitle.
    int id = R.id.tv_title;
    TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
    TextView tvSubtitle = null;
    if (tvTitle != null) {
      id = R.id.tv_subtitle;
      tvSubtitle = ViewBindings.findChildViewById(rootView, id);
    }
    LinearLayout llContentContainer = null;
    if (tvSubtitle != null) {
      id = R.id.ll_content_container;
      llContentContainer = ViewBindings.findChildViewById(rootView, id);
    }
    DialogButtonView btnAction = null;
    if (llContentContainer != null) {
      id = R.id.btn_action;
      btnAction = ViewBindings.findChildViewById(rootView, id);
    }
    // Because of that chain, a null btnAction covers every missing view, and reaching the
    // constructor means all four were found.
    if (btnAction == null) {
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(id));
    }
    // The cast requires the inflated root to be a LinearLayout.
    return new ViewGuarantyContentBinding((LinearLayout) rootView, tvTitle, tvSubtitle, llContentContainer, btnAction);
  }
}
