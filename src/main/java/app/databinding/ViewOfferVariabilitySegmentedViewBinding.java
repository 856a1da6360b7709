/*
 * Builds an OfferVariabilitySegmentedViewBinding over an inflated tree. mapBindings returns six
 * slots, with the root LinearLayout at slot 0 and the five views from sViewsWithIds at slots 1 to
 * 5. The private constructor casts the slots to TextView, ImageView, ConstraintLayout and
 * SegmentedButtonsView for the base class. There are no variables, so setVariable and
 * onFieldChange always return false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fr.melrovik.patronum.segmented_buttons.SegmentedButtonsView;

public class ViewOfferVariabilitySegmentedViewBinding extends OfferVariabilitySegmentedViewBinding {
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131363247, 1);
    sViewsWithIds.put(2131363235, 2);
    sViewsWithIds.put(2131363239, 3);
    sViewsWithIds.put(2131363238, 4);
    sViewsWithIds.put(2131363245, 5);
  }

  @NonNull
  private final LinearLayout rootLayout;

  private long mDirtyFlags = -1L;

  public ViewOfferVariabilitySegmentedViewBinding(DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 6 is the slot count: the root plus the five listed IDs.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1;
    }
    requestRebind();
  }

  private ViewOfferVariabilitySegmentedViewBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 2 becomes titleText, 4 icon, 3 container, 5 segmentedView and 1 subtitleText, so
    // parameter order is not slot order.
    super(bindingComponent, root, 0
        , (TextView) bindings[2]
        , (ImageView) bindings[4]
        , (ConstraintLayout) bindings[3]
        , (SegmentedButtonsView) bindings[5]
        , (TextView) bindings[1]
    );
    this.rootLayout = (LinearLayout) bindings[0]; 
    this.rootLayout.setTag(null);

    setRootTag(root);
    // Leaves the binding dirty with a rebind requested, so the first executeBindings still runs
    // after construction.
    invalidateAll();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
