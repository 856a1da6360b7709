/*
 * Concrete binding for a LinearLayout root holding an icon, a label and two nested layouts, with
 * no variables. mapBindings fills five slots: the root plus the four ids in VIEW_IDS. The private
 * constructor casts slots 1 to 4 into the parent's leftLayout, iconView, rightLayout and
 * labelText, and keeps slot 0 as its own rootLayout. invalidateAll marks the instance dirty and
 * schedules a pass; executeBindings only clears the mark.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fr.melrovik.app.R;

public class LinearImageSectionBinding extends LinearImageTextBinding {
  private static final SparseIntArray VIEW_IDS;

  /**
   * Begins at -1 so the binding counts as pending from the moment it exists.
   */
  private long dirtyFlags = -1l;

  @NonNull
  private final LinearLayout rootLayout;

  static {
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.linear_image_icon, 1);
    VIEW_IDS.put(R.id.list_item_left_layout, 2);
    VIEW_IDS.put(R.id.list_item_right_layout, 3);
    VIEW_IDS.put(R.id.linear_image_text, 4);
  }

  public LinearImageSectionBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, VIEW_IDS));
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

  private LinearImageSectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Registers this binding on the root view so the data binding library can find it from that
    // view later.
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
