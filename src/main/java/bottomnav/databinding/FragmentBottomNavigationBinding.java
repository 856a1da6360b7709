/*
 * Inflates or wraps the bottom navigation layout and finds its two FrameLayout containers by id.
 * Either way the lookup runs through bind, which hands the root and both containers to the private
 * constructor. A missing container makes bind throw at once, so a binding that exists always holds
 * both views.
 */
package bottomnav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.melrovik.app.R;

/**
 * The view binding of fragment_bottom_navigation: the container of the tabs' fragments and, below
 * it, the container of the navigation bar.
 */
public final class FragmentBottomNavigationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final FrameLayout navigationContainer;

  private FragmentBottomNavigationBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull FrameLayout navigationContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.navigationContainer = navigationContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomNavigationBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added by hand afterwards, so parent must not be null
    // when attachToParent is true; otherwise addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_bottom_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomNavigationBinding bind(@NonNull View rootView) {
    // id always holds the id looked up most recently, so breaking out of the labelled block
    // reports the view that was missing; fragment_container is checked first, so it is the one
    // named when both are absent.
    int id;
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }
      id = R.id.navigation_container;
      FrameLayout navigationContainer = ViewBindings.findChildViewById(rootView, id);
      if (navigationContainer == null) {
        break missingId;
      }
      // The root must be a LinearLayout; any other root type makes this cast throw a
      // ClassCastException.
      return new FragmentBottomNavigationBinding((LinearLayout) rootView, fragmentContainer,
          navigationContainer);
    }
    // getResourceName gives the full name in the form package:type/entry, which the message then
    // carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
