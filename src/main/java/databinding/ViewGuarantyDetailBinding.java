/*
 * Holds typed references to the title and content text views of view_guaranty_detail. inflate
 * builds the layout and passes its root to bind, which finds both children or throws naming the
 * first one missing.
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

/**
 * Binds view_guaranty_detail, one GuarantyDetailView row: its title and its content.
 */
public final class ViewGuarantyDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvContent;

  private ViewGuarantyDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGuarantyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. With attachToParent true it must be non-null,
    // since the root is added to it by hand.
    View root = inflater.inflate(R.layout.view_guaranty_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGuarantyDetailBinding bind(@NonNull View rootView) {
    // tv_content is looked up only after tv_title is found, so a null tvContent covers both cases
    // and id names whichever view was missing first.
    int id = R.id.tv_title;
    TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
    TextView tvContent = null;
    if (tvTitle != null) {
      id = R.id.tv_content;
      tvContent = ViewBindings.findChildViewById(rootView, id);
    }
    if (tvContent == null) {
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(id));
    }
    // The cast requires the root to be a LinearLayout; the two text views are known to be non-null
    // here.
    return new ViewGuarantyDetailBinding((LinearLayout) rootView, tvTitle, tvContent);
  }
}
