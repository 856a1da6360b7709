/*
 * Fills the separate-view shape of DocumentViewerBinding from an inflated tree. mapBindings places
 * the root at slot 0 and the eight IDs listed below at slots 1 to 8 of a nine-slot array. The
 * private constructor then casts each slot to its view type for the base class. The layout binds
 * no variables, so a rebind only resets mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.barteksc.pdfviewer.PDFView;

import fr.melrovik.patronum.buttons.classic_button.PatronumButton;

public class ViewDocumentViewerBinding extends DocumentViewerBinding {
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131363322, 1);
    sViewsWithIds.put(2131362784, 2);
    sViewsWithIds.put(2131362781, 3);
    sViewsWithIds.put(2131362780, 4);
    sViewsWithIds.put(2131362698, 5);
    sViewsWithIds.put(2131361847, 6);
    sViewsWithIds.put(2131361850, 7);
    sViewsWithIds.put(2131362342, 8);
  }

  private long mDirtyFlags = -1L;

  public ViewDocumentViewerBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1;
    }
    requestRebind();
  }

  private ViewDocumentViewerBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot order and parameter order differ: slot 6 becomes documentContainer, slot 8 closeButton,
    // slot 0 rootLayout and slot 1 footer.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[6]
        , (View) bindings[7]
        , (ImageButton) bindings[8]
        , (PatronumButton) bindings[5]
        , (PDFView) bindings[4]
        , (LinearLayout) bindings[3]
        , (ImageView) bindings[2]
        , (ConstraintLayout) bindings[0]
        , (LinearLayout) bindings[1]
    );
    // rootLayout is the inherited field set from slot 0 during the super call, so its tag can be
    // cleared only after super returns.
    this.rootLayout.setTag(null);

    setRootTag(root);
    // Marks the binding dirty and schedules the first executeBindings pass.
    invalidateAll();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
