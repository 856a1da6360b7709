/*
 * Binds one MQRenvoNixView, with no variables or observed fields. The public constructor maps
 * root's views into two slots. The private one passes slot 1 to AbstractRenvoNixBinding, keeps
 * slot 0 as rootLayout, and calls invalidateAll so hasPendingBindings reports true until
 * executeBindings clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fr.melrovik.app.views.bradaRo.tabs.feed.quote.garneMex.steps.renvoNix.view.MQRenvoNixView;

public class RenvoNixBindingImpl extends AbstractRenvoNixBinding {

  // view id -> index in the bindings array
  private static final SparseIntArray sViewIds;
  static {
    // Same key and slot as NorlaRixBindingImpl's table, but each class reads only its own private
    // copy.
    sViewIds = new SparseIntArray();
    sViewIds.put(2131362859, 1);
  }

  // views
  @NonNull
  private final LinearLayout rootLayout;


  public RenvoNixBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewIds));
  }
  private RenvoNixBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 1 must be an MQRenvoNixView, or the cast throws during construction.
    super(bindingComponent, root, 0
        , (MQRenvoNixView) bindings[1]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Records this binding on root, so the binding can be found again from that view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0;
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

  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  // dirty flag
  private  long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Always false: no field is observed, because _localFieldCount is 0.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
