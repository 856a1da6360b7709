/*
 * Binds the list_item_folder layout, a FrameLayout root holding one required TextView. inflate
 * creates the row and then delegates to bind, which throws when the text view is missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * The view binding of list_item_folder: one row of the search results, the folder's name.
 */
public final class ListItemFolderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView folderNameTextView;

  private ListItemFolderBinding(@NonNull FrameLayout rootView, @NonNull TextView folderNameTextView) {
    this.rootView = rootView;
    this.folderNameTextView = folderNameTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemFolderBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent with attachToParent false lets the inflater take layout params from the
    // parent while still returning the row itself.
    View root = inflater.inflate(R.layout.list_item_folder, parent, false);
    if (attachToParent) {
      // The parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemFolderBinding bind(@NonNull View rootView) {
    int id = R.id.folder_name_text_view;
    TextView folderNameTextView = ViewBindings.findChildViewById(rootView, id);
    if (folderNameTextView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast needs the layout's root to be a FrameLayout.
    return new ListItemFolderBinding((FrameLayout) rootView, folderNameTextView);
  }
}
