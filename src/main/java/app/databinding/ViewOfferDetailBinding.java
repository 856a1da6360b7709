/*
 * Builds an OfferDetailBinding3 over an inflated offer detail tree. The public constructor gets a
 * four-slot array from mapBindings, with the root at slot 0 and the header, body and tutorial
 * views at slots 1 to 3. The private constructor casts those slots for the base class and keeps
 * the root ConstraintLayout privately. No variables are bound, so executeBindings only clears the
 * dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fr.melrovik.app.views.bradaRo.tabs.feed.offer.detail.view.body.OfferDetailBodyView;
import fr.melrovik.app.views.bradaRo.tabs.feed.offer.detail.view.header.OfferDetailHeaderView;
import fr.melrovik.app.views.bradaRo.tabs.feed.offer.detail.view.tutorial.OfferDetailTutorialView;

public class ViewOfferDetailBinding extends OfferDetailBinding3 {
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 1 goes to header, slot 2 to body and slot 3 to tutorial in the super call below.
    sViewsWithIds.put(2131362672, 1);
    sViewsWithIds.put(2131362670, 2);
    sViewsWithIds.put(2131362677, 3);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  private long mDirtyFlags = -1L;

  public ViewOfferDetailBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    // Reads under the same lock that invalidateAll and executeBindings take when they write the
    // flag.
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

  private ViewOfferDetailBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (OfferDetailBodyView) bindings[2]
        , (OfferDetailHeaderView) bindings[1]
        , (OfferDetailTutorialView) bindings[3]
    );
    this.rootLayout = (ConstraintLayout) bindings[0]; 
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
