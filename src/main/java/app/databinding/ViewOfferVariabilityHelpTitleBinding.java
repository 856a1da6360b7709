/*
 * Builds an OfferVariabilityHelpTitleBinding over an inflated tree: slot 1 of a two-slot
 * mapBindings array becomes the base class's titleText and slot 0 the root LinearLayout held here.
 * No variables or observables are bound, so a rebind just clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ViewOfferVariabilityHelpTitleBinding extends OfferVariabilityHelpTitleBinding {
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // This ID is also slot 1 in ViewOfferVariabilitySegmentedViewBinding, where it becomes
    // subtitleText instead of titleText.
    sViewsWithIds.put(2131363247, 1);
  }

  @NonNull
  private final LinearLayout rootLayout;

  private long mDirtyFlags = -1L;

  public ViewOfferVariabilityHelpTitleBinding(DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Nothing to evaluate; zero makes hasPendingBindings false until invalidateAll sets the
        // flag again.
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
        // Any nonzero value counts as pending.
        mDirtyFlags = 1;
    }
    requestRebind();
  }

  private ViewOfferVariabilityHelpTitleBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
    );
    this.rootLayout = (LinearLayout) bindings[0]; 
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
