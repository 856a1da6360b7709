/*
 * Finds the single named view of a document acceptance layout, a DocumentAcceptanceView in slot 1,
 * and passes it to the DocumentAcceptanceBinding constructor, keeping the root ConstraintLayout
 * from slot 0. Without variables or observed fields, the binding only tracks one dirty bit that
 * construction and invalidateAll set, hasPendingBindings reads and executeBindings clears.
 */
package app.databinding;

import android.view.View;

public class DocumentAcceptanceBindingImpl extends DocumentAcceptanceBinding {

  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // layout view ids mapped to their index in the bindings array
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(2131362859, 1);
  }

  @androidx.annotation.NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public DocumentAcceptanceBindingImpl(
      androidx.databinding.DataBindingComponent bindingComponent,
      @androidx.annotation.NonNull View root) {
    // Two slots: the root plus the one id in the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private DocumentAcceptanceBindingImpl(
      androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (fr.melrovik.app.commons.documents.features.documentAcceptance.view.DocumentAcceptanceView) bindings[1]
    );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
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
        // Always false, as no layout variable exists to receive a value.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
