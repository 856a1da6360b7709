/*
 * Binds a layout whose root is a LinearLayout containing one PSUploadDocumentsCellView. bind finds
 * the cell by ID below the root and returns both, or throws when the cell is not there.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.melrovik.app.views.bradaRo.tabs.feed.postSubscription.uploadDocuments.view.sections.items.PSUploadDocumentsCellView;

public final class PsUploadDocumentsCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PSUploadDocumentsCellView uploadDocumentsCell;

  private PsUploadDocumentsCellBinding(@NonNull LinearLayout rootView,
      @NonNull PSUploadDocumentsCellView uploadDocumentsCell) {
    this.rootView = rootView;
    this.uploadDocumentsCell = uploadDocumentsCell;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PsUploadDocumentsCellBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the return and lands on the throw, with id still
    // holding the ID that was searched for.
    missingId: {
      id = 2131362154;
      PSUploadDocumentsCellView uploadDocumentsCell = ViewBindings.findChildViewById(rootView, id);
      if (uploadDocumentsCell == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new PsUploadDocumentsCellBinding((LinearLayout) rootView, uploadDocumentsCell);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
