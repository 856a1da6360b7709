/*
 * Builds an OfferVariabilityHelpBinding over an inflated view tree. The public constructor asks
 * ViewDataBinding.mapBindings for a two-slot array. The private one passes slot 1 to the base
 * class as the OfferVariabilityHelpView and keeps slot 0 as the root LinearLayout. There are no
 * variables or observed fields, so a rebind only clears mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fr.melrovik.app.views.bradaRo.tabs.feed.offer.variabilityHelp.view.OfferVariabilityHelpView;

public class FragmentOfferVariabilityHelpBinding extends OfferVariabilityHelpBinding {
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Key is a view ID and value is its slot in the bindings array; slot 0 is left for the root.
    sViewsWithIds.put(2131362859, 1);
  }

  @NonNull
  private final LinearLayout rootLayout;

  /**
   * -1 sets every bit, so hasPendingBindings reports true until executeBindings first runs.
   */
  private long mDirtyFlags = -1L;

  public FragmentOfferVariabilityHelpBinding(DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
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

  private FragmentOfferVariabilityHelpBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (OfferVariabilityHelpView) bindings[1]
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
