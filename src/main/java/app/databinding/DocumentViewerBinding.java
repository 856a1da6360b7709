/*
 * Keeps typed references to the views of a document viewer layout so a subclass can hand them over
 * once, right after inflation. The constructor chosen decides its shape. One shape stores each
 * view of the viewer (toolbar, footer, PDF view, close and action buttons, share icon, divider,
 * containers) and leaves documentViewer null. The other stores a single DocumentViewerView and
 * leaves all the rest null. Code reading these fields has to know which shape it holds.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.github.barteksc.pdfviewer.PDFView;

import fr.melrovik.app.commons.documents.features.documentViewer.view.DocumentViewerView;
import fr.melrovik.patronum.buttons.classic_button.PatronumButton;

public abstract class DocumentViewerBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout documentContainer;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final PatronumButton actionButton;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayout footer;

  /**
   * The whole viewer, for layouts that hold it as one view (DocumentViewerBinding2); null where
   * the layout holds the viewer's own views.
   */
  public final DocumentViewerView documentViewer;

  /**
   * Shape used by ViewDocumentViewerBinding, which fills each parameter from a slot of its
   * bindings array.
   */
  protected DocumentViewerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout documentContainer, View divider, ImageButton closeButton,
      PatronumButton actionButton, PDFView pdfView, LinearLayout toolbar, ImageView shareIcon,
      ConstraintLayout rootLayout, LinearLayout footer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.documentContainer = documentContainer;
    this.divider = divider;
    this.closeButton = closeButton;
    this.actionButton = actionButton;
    this.pdfView = pdfView;
    this.toolbar = toolbar;
    this.shareIcon = shareIcon;
    this.rootLayout = rootLayout;
    this.footer = footer;
    this.documentViewer = null;
  }

  /**
   * Each final field has to be assigned in every constructor, hence the explicit nulls for the
   * views this shape does not have.
   */
  protected DocumentViewerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DocumentViewerView documentViewer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.documentContainer = null;
    this.divider = null;
    this.closeButton = null;
    this.actionButton = null;
    this.pdfView = null;
    this.toolbar = null;
    this.shareIcon = null;
    this.rootLayout = null;
    this.footer = null;
    this.documentViewer = documentViewer;
  }
}
