/*
 * Concrete binding for a ConstraintLayout root containing an animation view, a RecyclerView and a
 * TextView; it binds no variables and observes no fields. mapBindings fills a four-slot array,
 * with the root at 0 and the three VIEW_IDS entries at 1 to 3. The private constructor passes
 * slots 1 to 3 to the parent before keeping the root. dirtyFlags alone records whether
 * executeBindings still has to run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fr.melrovik.app.R;

public class LottieSectionBinding extends LottieListBinding {
  private static final SparseIntArray VIEW_IDS;

  /**
   * Set to -1 so hasPendingBindings returns true until the first executeBindings resets it to 0.
   */
  private long dirtyFlags = -1l;

  @NonNull
  private final ConstraintLayout rootLayout;

  static {
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.loadingContainer, 1);
    VIEW_IDS.put(R.id.emptyView, 2);
    VIEW_IDS.put(R.id.recyclerView, 3);
  }

  public LottieSectionBinding(DataBindingComponent bindingComponent, @NonNull View root) {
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

  private LottieSectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.airbnb.lottie.LottieAnimationView) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (android.widget.TextView) bindings[1]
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

    /**
     * Returns false because the layout registers no observable fields, so no field change ever
     * triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
