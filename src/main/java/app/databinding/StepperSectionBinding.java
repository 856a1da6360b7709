/*
 * Concrete binding for a LinearLayout root with a StepperView and a FragmentContainerView, binding
 * no variables. mapBindings fills three slots: the root, the header id at 1 and the container id
 * at 2. The private constructor gives slot 2 to container and slot 1 to stepper, and keeps slot 0
 * as its own root. Only dirtyFlags changes during a rebind cycle.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fr.melrovik.app.R;

public class StepperSectionBinding extends StepperFragmentBinding4 {
  private static final SparseIntArray VIEW_IDS;

  /**
   * Initial -1 keeps hasPendingBindings true until executeBindings first runs.
   */
  private long dirtyFlags = -1l;

  @NonNull
  private final LinearLayout rootLayout;

  static {
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.header, 1);
    VIEW_IDS.put(R.id.container, 2);
  }

  public StepperSectionBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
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

  private StepperSectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.fragment.app.FragmentContainerView) bindings[2]
        , (fr.melrovik.patronum.stepper.StepperView) bindings[1]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets the flag to 1 and requests a rebind, so executeBindings runs once for the new instance.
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
