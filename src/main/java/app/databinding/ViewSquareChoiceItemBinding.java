/*
 * Builds a SquareChoiceItemBinding over an inflated tree whose root is a ConstraintLayout.
 * mapBindings gives five slots, with the root at 0 and the four listed IDs at 1 to 4. The private
 * constructor casts them to the container, icon and two texts for the base class. Nothing is
 * bound, so setVariable refuses every variable and a rebind just zeroes mDirtyFlags.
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

/**
 * Fills SquareChoiceItemBinding. Slot numbers are private to this layout: the ID at slot 3 here
 * sits at slot 1 in ViewQTelreRixInterestedBinding.
 */
public class ViewSquareChoiceItemBinding extends SquareChoiceItemBinding {
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362146, 1);
    sViewsWithIds.put(2131362441, 2);
    sViewsWithIds.put(2131363154, 3);
    sViewsWithIds.put(2131362997, 4);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * All bits are set at the start, so hasPendingBindings is true until executeBindings runs.
   */
  private long mDirtyFlags = -1L;

  public ViewSquareChoiceItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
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

  private ViewSquareChoiceItemBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 4 becomes choiceSubtitle and slot 3 choiceTitle, so the two texts are swapped relative
    // to slot order.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[1]
        , (ImageView) bindings[2]
        , (TextView) bindings[4]
        , (TextView) bindings[3]
    );
    this.rootLayout = (ConstraintLayout) bindings[0]; 
    this.rootLayout.setTag(null);

    setRootTag(root);
    // Sets the flag and requests a rebind, which leads to the first executeBindings call.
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
