/*
 * Finds two variability cards under a LinearLayout root, placing them through a static id table
 * into slots 1 and 2 of a three-slot array, and hands them to VariabilityCardsBinding. With no
 * variables or observed fields, the binding's only state is one dirty bit that construction and
 * invalidateAll set and executeBindings clears.
 */
package app.databinding;

import android.view.View;

public class VariabilityCardsBindingImpl extends VariabilityCardsBinding {

  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // layout view ids mapped to their index in the bindings array
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(2131363234, 1);
    sViewsWithIds.put(2131363233, 2);
  }

  @androidx.annotation.NonNull
  private final android.widget.LinearLayout rootLayout;

  public VariabilityCardsBindingImpl(
      androidx.databinding.DataBindingComponent bindingComponent,
      @androidx.annotation.NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private VariabilityCardsBindingImpl(
      androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Id 2131363233 maps to slot 2, so that card becomes firstVariabilityCard; id 2131363234 maps
    // to slot 1 and becomes secondVariabilityCard.
    super(bindingComponent, root, 0
        , (fr.melrovik.app.views.bradaRo.tabs.feed.offer.offer.view.body.view.variabilities.card.OfferVariabilityCardView) bindings[2]
        , (fr.melrovik.app.views.bradaRo.tabs.feed.offer.offer.view.body.view.variabilities.card.OfferVariabilityCardView) bindings[1]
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
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clears the flag so hasPendingBindings reports false until the next invalidateAll; no view is
    // updated.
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
