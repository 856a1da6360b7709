/*
 * Looks up the upload header view inside an inflated layout whose root is a FrameLayout and
 * returns both in a binding. bind is the only way to build one: it either returns a binding with
 * the header found or throws.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.melrovik.app.R;
import fr.melrovik.app.views.bradaRo.tabs.feed.postSubscription.uploadDocuments.view.header.PSUploadDocumentsHeaderView;

/**
 * Plain view binding for upload_header.xml. It resolves the headerView view and exposes the root as a
 * FrameLayout.
 */
public final class UploadHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PSUploadDocumentsHeaderView headerView;

  private UploadHeaderBinding(@NonNull FrameLayout rootView, @NonNull PSUploadDocumentsHeaderView headerView) {
    this.rootView = rootView;
    this.headerView = headerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UploadHeaderBinding bind(@NonNull View rootView) {
    int id;
    // If the lookup fails, the block is left with id still set, so the message below can name the
    // missing view.
    missingId: {
      id = R.id.header_view;
      PSUploadDocumentsHeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout. Any other root throws
      // ClassCastException here.
      return new UploadHeaderBinding((FrameLayout) rootView, headerView);
    }
    // The missing id becomes its full resource name, and it is thrown inside a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
