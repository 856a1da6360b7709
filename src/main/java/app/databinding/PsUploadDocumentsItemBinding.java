package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.melrovik.app.R;
import fr.melrovik.app.views.bradaRo.tabs.feed.postSubscription.uploadDocuments.view.sections.items.PSUploadDocumentsCellView;

/**
 * Plain view binding for ps_upload_documents_item.xml. It resolves the documentsView view and exposes the root as a
 * FrameLayout.
 */
public final class PsUploadDocumentsItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PSUploadDocumentsCellView documentsView;

  private PsUploadDocumentsItemBinding(@NonNull FrameLayout rootView, @NonNull PSUploadDocumentsCellView documentsView) {
    this.rootView = rootView;
    this.documentsView = documentsView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PsUploadDocumentsItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block holds one lookup. A break skips the return and falls through to the throw,
    // which names the id stored in id.
    missingId: {
      id = R.id.documents_view;
      PSUploadDocumentsCellView documentsView = ViewBindings.findChildViewById(rootView, id);
      if (documentsView == null) {
        break missingId;
      }

      // The cast needs the given root to be a FrameLayout. Any other type throws a
      // ClassCastException.
      return new PsUploadDocumentsItemBinding((FrameLayout) rootView, documentsView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
