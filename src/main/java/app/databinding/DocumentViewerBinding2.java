package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fr.melrovik.app.commons.documents.features.documentViewer.view.DocumentViewerView;

/**
 * Binds a layout whose root is a ConstraintLayout in slot 0 and whose one identified child is a
 * DocumentViewerView in slot 1.
 */
public class DocumentViewerBinding2 extends DocumentViewerBinding {
  private static final SparseIntArray sViewsWithIds;

  // view ids mapped to their index in the bindings array
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362859, 1);
  }

  /**
   * Starts at -1, so k() reports true from construction until g() clears it.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final ConstraintLayout rootLayout;

  public DocumentViewerBinding2(DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 2 is the number of slots read from bindings below (0 and 1); keep it in step with the id
    // table.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private DocumentViewerBinding2(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (DocumentViewerView) bindings[1]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    s(root);
    markDirty();
  }

  @Override
  protected void g() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  @Override
  public boolean k() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  public void markDirty() {
    synchronized(this) {
        mDirtyFlags = 1L;
    }
    r();
  }
}
