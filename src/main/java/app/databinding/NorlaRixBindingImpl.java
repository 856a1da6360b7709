/*
 * Binds a NorlaRixView, with no variables or observed fields. The public constructor maps root's
 * views into a two-slot array, and the private one passes slot 1 to NorlaRixBinding and keeps slot
 * 0 as rootLayout. Binding state is one dirty flag, read and written only under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fr.melrovik.app.views.bradaRo.tabs.service.norlaRix.common.view.NorlaRixView;

public class NorlaRixBindingImpl extends NorlaRixBinding {

  // view id -> index in the bindings array
  private static final SparseIntArray sViewIds;
  static {
    sViewIds = new SparseIntArray();
    sViewIds.put(2131362859, 1);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;


  public NorlaRixBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewIds));
  }
  private NorlaRixBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 1 must be a NorlaRixView, or the cast throws during construction.
    super(bindingComponent, root, 0
        , (NorlaRixView) bindings[1]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0;
    }
  }

  /**
   * True from construction until the first executeBindings, and again after every invalidateAll,
   * because any nonzero flag counts as pending.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  // dirty flag
  private  long dirtyFlags = 0xffffffffffffffffL;

    /**
     * Returns false for every id, so no variable is stored and callers learn it was not accepted.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
