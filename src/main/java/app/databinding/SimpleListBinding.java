/*
 * Concrete binding for a LinearLayout root wrapping one LeoEpoxyRecyclerView, with nothing to
 * bind. mapBindings fills two slots, with the root at 0 and the content_second view at 1. The
 * private constructor passes slot 1 to EpoxyListBinding as recyclerView. dirtyFlags tracks pending
 * work: invalidateAll sets it to 1 and schedules a pass, and executeBindings resets it to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fr.melrovik.app.R;

public class SimpleListBinding extends EpoxyListBinding {
  private static final SparseIntArray VIEW_IDS;

  /**
   * -1 marks the binding dirty from construction.
   */
  private long dirtyFlags = -1l;

  @NonNull
  private final LinearLayout rootLayout;

  static {
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.content_second, 1);
  }

  public SimpleListBinding(DataBindingComponent bindingComponent, @NonNull View root) {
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

  private SimpleListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (fr.melrovik.app.widgets.LeoEpoxyRecyclerView) bindings[1]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // Clears the root's plain tag once mapBindings has finished with the hierarchy; setRootTag
    // then attaches this binding to the root.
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
