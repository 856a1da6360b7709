package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fr.melrovik.app.views.common.stepper.StepperBaseView;

public class StepperBinding2 extends StepperBaseBinding {
  /**
   * There is no id table because the only view used is the root, at slot 0.
   */
  private static final SparseIntArray sViewsWithIds = null;

  private long mDirtyFlags = -1L;

  public StepperBinding2(DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
  }

  private StepperBinding2(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The root itself is the stepper, so there is no separate rootLayout field and the tag is
    // cleared on stepper.
    super(bindingComponent, root, 0
        , (StepperBaseView) bindings[0]
        );
    this.stepper.setTag(null);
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
