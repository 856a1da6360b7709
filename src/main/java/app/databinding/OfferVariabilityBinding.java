package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fr.melrovik.app.views.bradaRo.tabs.feed.offer.variabilityEdit.view.components.OfferVariabilitySegmentedView;
import fr.melrovik.app.views.bradaRo.tabs.feed.offer.variabilityEdit.view.components.OfferVariabilitySwitchWithDescriptionView;
import fr.melrovik.patronum.segmented_buttons.SegmentedButtonsView;

public class OfferVariabilityBinding extends SegmentedSwitchBinding {
  private static final SparseIntArray sViewsWithIds;

  // view ids mapped to their index in the bindings array
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131363244, 1);
    sViewsWithIds.put(2131363246, 2);
    sViewsWithIds.put(2131363245, 3);
  }

  private long mDirtyFlags = -1L;

  @NonNull
  private final LinearLayout rootLayout;

  public OfferVariabilityBinding(DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 4 slots: the root plus the three ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private OfferVariabilityBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots go in as 1, 3, 2 (segmented view, segmented buttons, switch view) in the parent's
    // parameter order. Each cast must match the view type in the layout, or construction fails
    // with ClassCastException.
    super(bindingComponent, root, 0
        , (OfferVariabilitySegmentedView) bindings[1]
        , (SegmentedButtonsView) bindings[3]
        , (OfferVariabilitySwitchWithDescriptionView) bindings[2]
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
