/*
 * Finds a stepper and a fragment container under a LinearLayout root and hands them to
 * FragmentStepperBinding2 through a three-slot array filled from a static id table. With no
 * variables or observed fields, rebinding only sets and clears one dirty bit.
 */
package app.databinding;

import android.view.View;

public class FragmentStepperBindingImpl extends FragmentStepperBinding2 {

  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // layout view ids mapped to their index in the bindings array
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(2131362976, 1);
    sViewsWithIds.put(2131361958, 2);
  }

  @androidx.annotation.NonNull
  private final android.widget.LinearLayout rootLayout;

  public FragmentStepperBindingImpl(
      androidx.databinding.DataBindingComponent bindingComponent,
      @androidx.annotation.NonNull View root) {
    // Three slots: the root at 0 and the two ids from the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private FragmentStepperBindingImpl(
      androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The table puts id 2131361958 at slot 2 and 2131362976 at slot 1, so the container is read
    // from 2 and the stepper from 1.
    super(bindingComponent, root, 0
        , (androidx.fragment.app.FragmentContainerView) bindings[2], (fr.melrovik.patronum.stepper.StepperView) bindings[1]
    );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reading the flag under the same lock that writers take means a value set on another thread
    // is seen here.
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
