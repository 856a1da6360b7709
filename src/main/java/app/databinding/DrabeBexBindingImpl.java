/*
 * Maps the views of a LinearLayout-rooted layout into a three-slot array, using a static id table
 * for slots 1 and 2, and passes all three to DrabeBexBinding. It keeps no private root field: the
 * root in slot 0 becomes the public containerLayout. The single dirty bit is set on construction
 * and by invalidateAll, and cleared by executeBindings, which binds nothing.
 */
package app.databinding;

import android.view.View;

public class DrabeBexBindingImpl extends DrabeBexBinding {

  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // layout view ids mapped to their index in the bindings array
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(2131361878, 1);
    sViewsWithIds.put(2131361891, 2);
  }

  public DrabeBexBindingImpl(
      androidx.databinding.DataBindingComponent bindingComponent,
      @androidx.annotation.NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private DrabeBexBindingImpl(
      androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (fr.melrovik.app.views.bradaRo.tabs.feed.offer.offer.view.body.view.drabeBex.views.OfferAddDrabeBexView) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (android.widget.LinearLayout) bindings[0]
    );
    // Must follow the super call, since containerLayout is only assigned there; it is the same
    // root view that came from slot 0.
    this.containerLayout.setTag(null);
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
