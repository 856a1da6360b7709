/*
 * Locates the offer card's views inside an already inflated tree and hands them to
 * BelrorenOfferCardBinding, using a static id table to place each view in a thirteen-slot array
 * whose slot 0 holds the root. The layout has no variables or observed fields, so the rebind cycle
 * tracks a single dirty bit: construction and invalidateAll set it and ask for a rebind,
 * hasPendingBindings reports it, and executeBindings clears it without touching any view.
 */
package app.databinding;

import android.view.View;

public class BelrorenOfferCardBindingImpl extends BelrorenOfferCardBinding {

  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // layout view ids mapped to their index in the bindings array
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(2131362411, 1);
    sViewsWithIds.put(2131362097, 2);
    sViewsWithIds.put(2131363154, 3);
    sViewsWithIds.put(2131362416, 4);
    sViewsWithIds.put(2131362882, 5);
    sViewsWithIds.put(2131362027, 6);
    sViewsWithIds.put(2131362606, 7);
    sViewsWithIds.put(2131362607, 8);
    sViewsWithIds.put(2131363345, 9);
    sViewsWithIds.put(2131363346, 10);
    sViewsWithIds.put(2131362522, 11);
    sViewsWithIds.put(2131362852, 12);
  }

  @androidx.annotation.NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public BelrorenOfferCardBindingImpl(
      androidx.databinding.DataBindingComponent bindingComponent,
      @androidx.annotation.NonNull View root) {
    // Thirteen slots are the root plus the twelve ids in the table; the null means no included
    // layouts are mapped.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
  }

  private BelrorenOfferCardBindingImpl(
      androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot numbers come from the table, for example id 2131362027 maps to 6, so that view becomes
    // offerCardView; the zero means no observable fields are watched.
    super(bindingComponent, root, 0
        , (fr.melrovik.app.views.bradaRo.tabs.service.belroren.offer.view.offerCard.BelrorenOfferCardView) bindings[6]
        , (android.widget.ImageButton) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.view.View) bindings[4]
        , (fr.melrovik.patronum.buttons.classic_button.PatronumButton) bindings[11]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (fr.melrovik.patronum.buttons.spinner_button.SpinnerButton) bindings[12]
        , (fr.melrovik.app.views.components.LockableScrollView) bindings[5]
        , (android.widget.TextView) bindings[3]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.TextView) bindings[10]
    );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // By now the field initializer has set every dirty bit; invalidateAll narrows that to one bit
    // and schedules the first rebind.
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
        // Rejects every variable id, since the layout declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
