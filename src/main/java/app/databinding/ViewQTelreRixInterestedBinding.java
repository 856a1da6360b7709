/*
 * Builds a QTelreRixInterestedBinding over an inflated tree. mapBindings fills a ten-slot array:
 * slot 0 is the root LinearLayout, which stays private here, and slots 1 to 9 hold the nine views
 * passed to the base class. The layout has no bound variables, so executeBindings only resets the
 * dirty flag, and hasPendingBindings is true from construction until that first pass.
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

import fr.melrovik.app.views.components.BubblePriceView;

public class ViewQTelreRixInterestedBinding extends QTelreRixInterestedBinding {
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slots follow these put calls, not the view order in the super call; slot 9, for example, is
    // interestedTitle.
    sViewsWithIds.put(2131363154, 1);
    sViewsWithIds.put(2131362594, 2);
    sViewsWithIds.put(2131362593, 3);
    sViewsWithIds.put(2131362805, 4);
    sViewsWithIds.put(2131362806, 5);
    sViewsWithIds.put(2131362062, 6);
    sViewsWithIds.put(2131362063, 7);
    sViewsWithIds.put(2131362591, 8);
    sViewsWithIds.put(2131362590, 9);
  }

  @NonNull
  private final LinearLayout rootLayout;

  private long mDirtyFlags = -1L;

  public ViewQTelreRixInterestedBinding(DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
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

  private ViewQTelreRixInterestedBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 2 is a ConstraintLayout passed as interestedRoot, while the LinearLayout at slot 0 is
    // the actual root and is kept below.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[6]
        , (ImageView) bindings[7]
        , (TextView) bindings[9]
        , (LinearLayout) bindings[8]
        , (ImageView) bindings[3]
        , (ConstraintLayout) bindings[2]
        , (LinearLayout) bindings[4]
        , (BubblePriceView) bindings[5]
        , (TextView) bindings[1]
    );
    this.rootLayout = (LinearLayout) bindings[0]; 
    // Clears the tag that let mapBindings put the root at slot 0; setRootTag then associates the
    // root view with this binding.
    this.rootLayout.setTag(null);

    setRootTag(root);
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
