/*
 * Concrete binding for a LinearLayout root that wraps the choices scroll layout, with no variables
 * to bind. The public constructor has mapBindings fill a seven-slot array: the root plus the six
 * ids in VIEW_IDS. The private constructor casts slots 1 to 6 into the parent's fields and keeps
 * slot 0 as its own root. Rebinding only flips dirtyFlags: invalidateAll marks it and schedules a
 * pass, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fr.melrovik.app.R;

public class ChoicesSectionBinding extends ChoicesScrollBinding {
  private static final SparseIntArray VIEW_IDS;

  /**
   * -1 sets every bit, so a fresh instance reports pending bindings until the first
   * executeBindings.
   */
  private long dirtyFlags = -1l;

  /**
   * Kept apart from the parent's public rootLayout, which here holds the ConstraintLayout from
   * slot 2 rather than the LinearLayout root.
   */
  @NonNull
  private final LinearLayout rootLayout5;

  static {
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.choices_scroll_root, 1);
    VIEW_IDS.put(R.id.choices_scroll_scrollView, 2);
    VIEW_IDS.put(R.id.choices_scroll_footer_text, 3);
    VIEW_IDS.put(R.id.choices_scroll_view, 4);
    VIEW_IDS.put(R.id.choices_scroll_title_text, 5);
    VIEW_IDS.put(R.id.choices_scroll_content, 6);
  }

  public ChoicesSectionBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, VIEW_IDS));
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
                dirtyFlags = 0x0l;
            }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            dirtyFlags = 0x1l;
        }
    requestRebind();
  }

  private ChoicesSectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (fr.melrovik.app.views.common.choices.view.ChoicesView) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (android.widget.LinearLayout) bindings[3]
        , (androidx.core.widget.NestedScrollView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (android.widget.TextView) bindings[4]
        );
    this.rootLayout5 = (android.widget.LinearLayout) bindings[0];
    this.rootLayout5.setTag(null);
    setRootTag(root);
    // Leaves dirtyFlags at 1 and asks for a rebind, so one is scheduled right after construction.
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
