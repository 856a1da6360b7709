/*
 * Binds a title, an icon and a subtitle, with no variables. mapBindings fills four slots, and the
 * private constructor passes slot 3 as titleText, slot 1 as icon and slot 2 as subtitleText and
 * keeps slot 0 as rootLayout. The binding stays dirty until executeBindings runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TitledIconBindingImpl extends AbstractTitledIconBinding {

  // view id -> index in the bindings array
  private static final SparseIntArray sViewIds;
  static {
    sViewIds = new SparseIntArray();
    // The first key lands in slot 1 (icon), the second in slot 2 (subtitleText) and the third in
    // slot 3 (titleText).
    sViewIds.put(2131362441, 1);
    sViewIds.put(2131363154, 2);
    sViewIds.put(2131362196, 3);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;


  public TitledIconBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewIds));
  }
  private TitledIconBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[3]
        , (ImageView) bindings[1]
        , (TextView) bindings[2]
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
   * Reads the flag under the same lock that executeBindings and invalidateAll use, so a change
   * made on another thread is seen.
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
