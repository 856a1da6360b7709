/*
 * Locates two exclusion pickers under a LinearLayout root, using a static table that sends each
 * layout id to slot 1 or 2 of a three-slot array, and passes them to
 * QuoteExclusionPickersBinding2. The layout has no variables, so setVariable turns every id down,
 * and the one dirty bit is only set by construction and invalidateAll and cleared by
 * executeBindings.
 */
package app.databinding;

import android.view.View;

public class QuoteExclusionPickersBindingImpl extends QuoteExclusionPickersBinding2 {

  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // layout view ids mapped to their index in the bindings array
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(2131362357, 1);
    sViewsWithIds.put(2131362896, 2);
  }

  @androidx.annotation.NonNull
  private final android.widget.LinearLayout rootLayout;

  public QuoteExclusionPickersBindingImpl(
      androidx.databinding.DataBindingComponent bindingComponent,
      @androidx.annotation.NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private QuoteExclusionPickersBindingImpl(
      androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Id 2131362357 maps to slot 1 and becomes the first picker; id 2131362896 maps to slot 2 and
    // becomes the second.
    super(bindingComponent, root, 0
        , (fr.melrovik.app.views.bradaRo.tabs.feed.quote.common.exclusion.view.subviews.body.components.pickers.subview.QuoteExclusionPickerView) bindings[1]
        , (fr.melrovik.app.views.bradaRo.tabs.feed.quote.common.exclusion.view.subviews.body.components.pickers.subview.QuoteExclusionPickerView) bindings[2]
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
    // Queues a rebind; since executeBindings only clears the flag, the visible effect is that
    // hasPendingBindings goes back to false.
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
