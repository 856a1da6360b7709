/*
 * Binds a layout whose LinearLayout root holds one PSUploadDocumentsHeaderView, found by ID in
 * bind; a missing header ends in an exception naming the ID's resource.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.melrovik.app.views.bradaRo.tabs.feed.postSubscription.uploadDocuments.view.header.PSUploadDocumentsHeaderView;

public final class PsUploadDocumentsHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PSUploadDocumentsHeaderView uploadDocumentsHeader;

  private PsUploadDocumentsHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull PSUploadDocumentsHeaderView uploadDocumentsHeader) {
    this.rootView = rootView;
    this.uploadDocumentsHeader = uploadDocumentsHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PsUploadDocumentsHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Same ID value as PsUploadDocumentsCellBinding and SectionItemBinding use; only the
      // expected view type differs.
      id = 2131362154;
      PSUploadDocumentsHeaderView uploadDocumentsHeader = ViewBindings.findChildViewById(rootView, id);
      // findChildViewById looks only below rootView, so null also results when rootView is not a
      // ViewGroup.
      if (uploadDocumentsHeader == null) {
        break missingId;
      }

      return new PsUploadDocumentsHeaderBinding((LinearLayout) rootView, uploadDocumentsHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never get a binding with a missing header.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
