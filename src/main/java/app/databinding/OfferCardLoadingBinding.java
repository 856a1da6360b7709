package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fr.melrovik.app.views.common.offerCard.views.OfferCardLoadingView;

public class OfferCardLoadingBinding extends OfferCardLoadingBaseBinding {
  private static final SparseIntArray sViewsWithIds;

  // view ids mapped to their index in the bindings array
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362683, 1);
    sViewsWithIds.put(2131362405, 2);
    sViewsWithIds.put(2131362811, 3);
    sViewsWithIds.put(2131362609, 4);
    sViewsWithIds.put(2131362608, 5);
    sViewsWithIds.put(2131363348, 6);
    sViewsWithIds.put(2131363347, 7);
    sViewsWithIds.put(2131362159, 8);
    sViewsWithIds.put(2131362160, 9);
    sViewsWithIds.put(2131362545, 10);
  }

  private long mDirtyFlags = -1L;

  @NonNull
  private final ConstraintLayout rootLayout;

  public OfferCardLoadingBinding(DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 11 slots: the root plus the ten ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
  }

  private OfferCardLoadingBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The ten views go in the parent's parameter order: container is slot 8 and contentLayout is
    // slot 1, so the list does not follow slot numbers. Reordering either side alone swaps
    // same-typed views, such as the TextViews, with no error.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[8]
        , (TextView) bindings[9]
        , (Guideline) bindings[2]
        , (OfferCardLoadingView) bindings[10]
        , (TextView) bindings[5]
        , (TextView) bindings[4]
        , (ConstraintLayout) bindings[1]
        , (ImageView) bindings[3]
        , (TextView) bindings[7]
        , (TextView) bindings[6]
        );
    // The root and contentLayout are both ConstraintLayouts but come from different slots, 0 and
    // 1.
    this.rootLayout = (ConstraintLayout) bindings[0];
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
