/*
 * Concrete binding for a ConstraintLayout root holding two ComposeViews and a fragment container,
 * with no variables and no observed fields. mapBindings fills four slots: the root first, then the
 * three ids from VIEW_IDS in order. The private constructor passes slots 1 to 3 up to the parent.
 * Pending work is recorded only in dirtyFlags, which invalidateAll sets and executeBindings
 * clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fr.melrovik.app.R;

public class ComposeSectionBinding extends ComposeFragmentBinding {
  private static final SparseIntArray VIEW_IDS;

  /**
   * Initial -1 marks everything dirty, so hasPendingBindings is true from construction until
   * executeBindings runs.
   */
  private long dirtyFlags = -1l;

  @NonNull
  private final ConstraintLayout rootLayout;

  static {
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.header, 1);
    VIEW_IDS.put(R.id.footerCompose, 2);
    VIEW_IDS.put(R.id.fragmentContainer, 3);
  }

  public ComposeSectionBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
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

  private ComposeSectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.compose.ui.platform.ComposeView) bindings[2]
        , (androidx.compose.ui.platform.ComposeView) bindings[1]
        , (androidx.fragment.app.FragmentContainerView) bindings[3]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

    /**
     * Returns false for every id, which tells the data binding library that this layout accepts no
     * variables.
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
