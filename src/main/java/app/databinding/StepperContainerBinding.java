package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import fr.melrovik.patronum.stepper.StepperView;

public class StepperContainerBinding extends StepperContainerBaseBinding {
  private static final SparseIntArray sViewsWithIds;

  // view ids mapped to their index in the bindings array
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362976, 1);
    sViewsWithIds.put(2131362829, 2);
  }

  /**
   * Nonzero from the start, so k() is true before the first g().
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final LinearLayout rootLayout;

  public StepperContainerBinding(DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 3 slots: the root plus two ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private StepperContainerBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // FragmentContainerView is slot 2 and StepperView slot 1. They go in swapped because the
    // parent takes the fragment container first.
    super(bindingComponent, root, 0
        , (FragmentContainerView) bindings[2]
        , (StepperView) bindings[1]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    s(root);
    markDirty();
  }

  @Override
  protected void g() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  @Override
  public boolean k() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  public void markDirty() {
    synchronized(this) {
        mDirtyFlags = 1L;
    }
    r();
  }
}
