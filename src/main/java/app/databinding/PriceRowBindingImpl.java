/*
 * Binds a price row's label, separator, container and value views, with no variables. mapBindings
 * fills a five-slot array, and the private constructor casts slots 3, 2, 1 and 4 for the
 * superclass and keeps slot 0 as rootLayout. It then marks the binding dirty, so
 * hasPendingBindings stays true until executeBindings clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class PriceRowBindingImpl extends AbstractPriceRowBinding {

  // view id -> index in the bindings array
  private static final SparseIntArray sViewIds;
  static {
    // sViewIds is private and static in each class, so one key can point to different slots in
    // different bindings. The first two keys here give slots 1 and 2, while
    // ImageLinearTextBindingImpl maps the same keys to 2 and 3.
    sViewIds = new SparseIntArray();
    sViewIds.put(2131363226, 1);
    sViewIds.put(2131363225, 2);
    sViewIds.put(2131363223, 3);
    sViewIds.put(2131363230, 4);
  }

  // views
  @NonNull
  private final LinearLayout rootLayout;


  public PriceRowBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewIds));
  }
  private PriceRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[3]
        , (View) bindings[2]
        , (LinearLayout) bindings[1]
        , (TextView) bindings[4]
        );
    this.rootLayout = (LinearLayout) bindings[0];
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
