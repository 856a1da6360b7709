/*
 * Binds a LinearLayout whose one required child is a section header cell view: bind looks the
 * child up by id and either returns a binding holding both or throws naming the missing id;
 * getRoot returns the root given to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.melrovik.app.R;
import fr.melrovik.app.views.bradaRo.tabs.feed.postSubscription.uploadDocuments.view.sections.PSUploadDocumentsSectionHeaderCellView;

public final class PSUploadDocumentsSectionHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PSUploadDocumentsSectionHeaderCellView sectionHeader;

  private PSUploadDocumentsSectionHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull PSUploadDocumentsSectionHeaderCellView sectionHeader) {
    this.rootView = rootView;
    this.sectionHeader = sectionHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PSUploadDocumentsSectionHeaderBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.section_header;
      PSUploadDocumentsSectionHeaderCellView sectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (sectionHeader == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new PSUploadDocumentsSectionHeaderBinding((LinearLayout) rootView, sectionHeader);
    }
    // Turns the value still held in id into its full resource name so the exception message says
    // which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
