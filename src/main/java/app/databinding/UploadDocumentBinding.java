/*
 * Holds final references to a LinearLayout, a TextView, an UploadInfosView and an
 * UploadedDocumentView of one layout. The constructor first passes the binding component, root and
 * observed-field count to ViewDataBinding. It then stores the four views exactly as given, with no
 * null checks behind the @NonNull annotations.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import fr.melrovik.app.views.bradaRo.tabs.feed.postSubscription.uploadDocuments.view.sections.items.UploadInfosView;
import fr.melrovik.app.views.bradaRo.tabs.feed.postSubscription.uploadDocuments.view.sections.items.UploadedDocumentView;

public abstract class UploadDocumentBinding extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final UploadInfosView infosView;

  @NonNull
  public final UploadedDocumentView documentView;

  protected UploadDocumentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout containerLayout, TextView titleText, UploadInfosView infosView,
      UploadedDocumentView documentView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
    this.titleText = titleText;
    this.infosView = infosView;
    this.documentView = documentView;
  }
}
