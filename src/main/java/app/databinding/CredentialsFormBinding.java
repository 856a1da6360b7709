package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fr.melrovik.app.views.common.OrView;
import fr.melrovik.patronum.buttons.classic_button.PatronumButton;
import fr.melrovik.patronum.edit_text.PatronumEditText;

public class CredentialsFormBinding extends ButtonsFormBinding {
  private static final SparseIntArray sViewsWithIds;

  // view ids mapped to their index in the bindings array
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362096, 1);
    sViewsWithIds.put(2131363154, 2);
    sViewsWithIds.put(2131362922, 3);
    sViewsWithIds.put(2131362358, 4);
    sViewsWithIds.put(2131362592, 5);
    sViewsWithIds.put(2131362921, 6);
    sViewsWithIds.put(2131362719, 7);
    sViewsWithIds.put(2131361808, 8);
  }

  private long mDirtyFlags = -1L;

  @NonNull
  private final LinearLayout rootLayout;

  public CredentialsFormBinding(DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 9 covers the root in slot 0 plus the eight ids mapped to slots 1 to 8.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }

  private CredentialsFormBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parent constructor's parameter order, not slot order, so slot 8 comes
    // first. A cast that no longer matches the layout's view type throws ClassCastException here.
    super(bindingComponent, root, 0
        , (PatronumButton) bindings[8]
        , (ImageButton) bindings[1]
        , (PatronumEditText) bindings[4]
        , (PatronumEditText) bindings[5]
        , (OrView) bindings[7]
        , (PatronumButton) bindings[6]
        , (View) bindings[3]
        , (TextView) bindings[2]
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
    // Reading under the same lock that markDirty and g() use makes a write from another thread
    // visible here.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  /**
   * The flag is set under the lock, but r() is called only after the lock is released.
   */
  public void markDirty() {
    synchronized(this) {
        mDirtyFlags = 1L;
    }
    r();
  }
}
