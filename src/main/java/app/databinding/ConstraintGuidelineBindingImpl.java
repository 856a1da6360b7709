/*
 * Finds the eighteen named views of a scrolling layout and gives them to
 * ConstraintGuidelineBinding, placing each one by a static id-to-slot table into a nineteen-slot
 * array whose slot 0 is the root ScrollView. No variables or observed fields exist, so a rebind
 * only clears one dirty bit: the constructor and invalidateAll set it and request a rebind,
 * hasPendingBindings reports it, and executeBindings resets it without updating any view.
 */
package app.databinding;

import android.view.View;

public class ConstraintGuidelineBindingImpl extends ConstraintGuidelineBinding {

  /**
   * Built once at class load and shared by all instances; mapBindings reads it to decide which
   * slot each found view goes into.
   */
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // layout view ids mapped to their index in the bindings array
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(2131362375, 1);
    sViewsWithIds.put(2131362734, 2);
    sViewsWithIds.put(2131362731, 3);
    sViewsWithIds.put(2131362732, 4);
    sViewsWithIds.put(2131362730, 5);
    sViewsWithIds.put(2131362729, 6);
    sViewsWithIds.put(2131362733, 7);
    sViewsWithIds.put(2131362735, 8);
    sViewsWithIds.put(2131362736, 9);
    sViewsWithIds.put(2131362739, 10);
    sViewsWithIds.put(2131362737, 11);
    sViewsWithIds.put(2131362738, 12);
    sViewsWithIds.put(2131362953, 13);
    sViewsWithIds.put(2131362405, 14);
    sViewsWithIds.put(2131362406, 15);
    sViewsWithIds.put(2131362407, 16);
    sViewsWithIds.put(2131362951, 17);
    sViewsWithIds.put(2131362952, 18);
  }

  @androidx.annotation.NonNull
  private final android.widget.ScrollView rootScrollView;

  public ConstraintGuidelineBindingImpl(
      androidx.databinding.DataBindingComponent bindingComponent,
      @androidx.annotation.NonNull View root) {
    // Nineteen is the root plus the eighteen table entries; the null means no included layouts.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
  }

  private ConstraintGuidelineBindingImpl(
      androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast picks its slot from the table, for example id 2131362375 maps to 1, so that view
    // becomes rootLayout, while the three guidelines come from slots 14 to 16.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.constraintlayout.widget.Guideline) bindings[14]
        , (androidx.constraintlayout.widget.Guideline) bindings[15]
        , (androidx.constraintlayout.widget.Guideline) bindings[16]
        , (fr.melrovik.patronum.buttons.classic_button.PatronumButton) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.RelativeLayout) bindings[7]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.RelativeLayout) bindings[10]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[18]
        , (android.view.View) bindings[13]
    );
    this.rootScrollView = (android.widget.ScrollView) bindings[0];
    this.rootScrollView.setTag(null);
    setRootTag(root);
    // Runs last, after the root is tagged, so the first rebind is requested on a fully built
    // binding.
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
