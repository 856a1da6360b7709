/*
 * Binds a ConstraintLayout holding a recycler, a row of buttons, a favorite ImageButton and a
 * PatronumButton, and tracks whether a rebind is pending. The public constructor has mapBindings
 * fill a five-slot array, with the root at slot 0 and the four views listed in VIEW_IDS at slots 1
 * to 4. The private constructor passes those slots to the parent and then calls invalidateAll.
 * There are no variables or observed fields, so executeBindings only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fr.melrovik.app.R;

public class ActionButtonsBinding extends AbstractEpoxyRecyclerBinding {
  /**
   * Maps each child view id to its slot in the array that mapBindings returns; slot 0 holds the
   * root.
   */
  private static final SparseIntArray VIEW_IDS;

  /**
   * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
   * invalidateAll sets it to 1.
   */
  private long dirtyFlags = -1l;

  @NonNull
  private final ConstraintLayout rootLayout;

  static {
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.content_second, 1);
    VIEW_IDS.put(R.id.buttons_linear_layout, 2);
    VIEW_IDS.put(R.id.favorite_button, 3);
    VIEW_IDS.put(R.id.offer_action_button, 4);
  }

  public ActionButtonsBinding(DataBindingComponent bindingComponent, @NonNull View root) {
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

  private ActionButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.ImageButton) bindings[3]
        , (fr.melrovik.patronum.buttons.classic_button.PatronumButton) bindings[4]
        , (fr.melrovik.app.widgets.LeoEpoxyRecyclerView) bindings[1]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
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
