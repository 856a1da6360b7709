/*
 * Concrete binding for a ConstraintLayout root that holds one PhotosUploadView, with no variables
 * or observed fields. mapBindings fills a two-slot array, with the root at 0 and the content view
 * at 1. The private constructor hands slot 1 to the parent and keeps slot 0 here. invalidateAll
 * sets dirtyFlags and asks for a rebind; executeBindings just resets it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fr.melrovik.app.R;

public class PhotosUploadBinding extends AbstractPhotosUploadBinding {
  private static final SparseIntArray VIEW_IDS;

  /**
   * Starts at -1, so a new binding reports pending work before invalidateAll and executeBindings
   * have run.
   */
  private long dirtyFlags = -1l;

  @NonNull
  private final ConstraintLayout rootLayout;

  static {
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.content, 1);
  }

  public PhotosUploadBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    // The 2 is the slot count: one slot for the root plus one for the single VIEW_IDS entry.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, VIEW_IDS));
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
                dirtyFlags = 0x0l;
            }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            dirtyFlags = 0x1l;
        }
    requestRebind();
  }

  private PhotosUploadBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (fr.melrovik.app.views.bradaRo.tabs.feed.subscription.subscriptionPager.ui.products.mobile.features.photosUpload.views.PhotosUploadView) bindings[1]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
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
