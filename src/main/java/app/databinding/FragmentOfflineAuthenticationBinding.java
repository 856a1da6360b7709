/*
 * Builds an OfflineAuthenticationBinding over an inflated view tree. mapBindings fills a two-slot
 * array, and the private constructor casts slot 1 to OfflineAuthenticationView for the base class
 * and slot 0 to the root ConstraintLayout it keeps itself. With no variables to bind, setVariable
 * rejects every ID and executeBindings only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fr.melrovik.app.views.authent.offline.offlineAuthentication.view.OfflineAuthenticationView;

public class FragmentOfflineAuthenticationBinding extends OfflineAuthenticationBinding {
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Same view ID as in FragmentOfferVariabilityHelpBinding, mapped here to a view of another
    // type at the same slot 1.
    sViewsWithIds.put(2131362859, 1);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  private long mDirtyFlags = -1L;

  public FragmentOfflineAuthenticationBinding(DataBindingComponent bindingComponent,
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

  private FragmentOfflineAuthenticationBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (OfflineAuthenticationView) bindings[1]
    );
    this.rootLayout = (ConstraintLayout) bindings[0]; 
    this.rootLayout.setTag(null);

    setRootTag(root);
    // Sets the flag to 1 and asks for a rebind, so a first executeBindings pass is scheduled once
    // construction ends.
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
