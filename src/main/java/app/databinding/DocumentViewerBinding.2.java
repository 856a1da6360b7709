package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import fr.melrovik.app.commons.documents.features.documentViewer.view.DocumentViewerView;

/**
 * Exposes a single document viewer, set once in the constructor and never null.
 */
public abstract class DocumentViewerBinding extends ViewDataBinding {
  @NonNull
  public final DocumentViewerView documentViewer;

  protected DocumentViewerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DocumentViewerView documentViewer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.documentViewer = documentViewer;
  }
}
