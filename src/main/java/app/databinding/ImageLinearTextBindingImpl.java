/*
 * Binds an icon, a container and a value text, with no variables. mapBindings fills a four-slot
 * array, and the private constructor casts slots 3, 2 and 1 for the superclass and keeps slot 0 as
 * rootLayout. A single lock-guarded dirty flag is the only state, set by invalidateAll and cleared
 * by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ImageLinearTextBindingImpl extends AbstractImageLinearTextBinding {

  // view id -> index in the bindings array
  private static final SparseIntArray sViewIds;
  static {
    // Each value is a slot index: the first key lands in slot 1 (valueText), the second in slot 2
    // (container) and the third in slot 3 (icon).
    sViewIds = new SparseIntArray();
    sViewIds.put(2131363229, 1);
    sViewIds.put(2131363226, 2);
    sViewIds.put(2131363225, 3);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;


  public ImageLinearTextBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewIds));
  }
  private ImageLinearTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // If root has no view for one of the keys, its slot stays null. Casting null does not throw,
    // so the field would hold null despite @NonNull.
    super(bindingComponent, root, 0
        , (ImageView) bindings[3]
        , (LinearLayout) bindings[2]
        , (TextView) bindings[1]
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
