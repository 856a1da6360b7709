/*
 * Binds a layout whose LinearLayout root holds one PSUploadDocumentsSectionCellView. bind returns
 * a binding over both views when the cell is found by ID, and throws otherwise.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.melrovik.app.views.bradaRo.tabs.feed.postSubscription.uploadDocuments.view.sections.PSUploadDocumentsSectionCellView;

public final class SectionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PSUploadDocumentsSectionCellView sectionCell;

  private SectionItemBinding(@NonNull LinearLayout rootView,
      @NonNull PSUploadDocumentsSectionCellView sectionCell) {
    this.rootView = rootView;
    this.sectionCell = sectionCell;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Assigned before the lookup so the throw below can name the ID that was missing.
      id = 2131362154;
      PSUploadDocumentsSectionCellView sectionCell = ViewBindings.findChildViewById(rootView, id);
      if (sectionCell == null) {
        break missingId;
      }

      return new SectionItemBinding((LinearLayout) rootView, sectionCell);
    }
    // getResourceName turns the numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
