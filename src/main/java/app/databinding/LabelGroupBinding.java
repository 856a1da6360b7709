package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LabelGroupBinding extends FourTextViewsBinding {
  private static final SparseIntArray sViewsWithIds;

  // view ids mapped to their index in the bindings array
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131361977, 1);
    sViewsWithIds.put(2131361978, 2);
    sViewsWithIds.put(2131361975, 3);
    sViewsWithIds.put(2131361976, 4);
  }

  private long mDirtyFlags = -1L;

  @NonNull
  private final ConstraintLayout rootLayout;

  public LabelGroupBinding(DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 5 slots: the root plus the four ids in the table.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private LabelGroupBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The four TextViews go in as slots 3, 4, 1, 2 to match the parent's parameter order. Since
    // all are TextViews, a reordering here would still run but wire the wrong views.
    super(bindingComponent, root, 0
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        );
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
