/*
 * Concrete binding for the text pair, whose root LinearLayout doubles as the parent's
 * contentLayout, so no extra root field is kept. mapBindings fills three slots: the root at 0, the
 * subtitle at 1 and the title at 2. The private constructor passes them in title, subtitle, layout
 * order. There are no variables, so executeBindings only resets dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fr.melrovik.app.R;

public class TextPairSectionBinding extends TextPairBinding {
  private static final SparseIntArray VIEW_IDS;

  /**
   * -1 means dirty; invalidateAll narrows it to 1 and executeBindings to 0.
   */
  private long dirtyFlags = -1l;

  static {
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.text_pair_subtitle, 1);
    VIEW_IDS.put(R.id.text_pair_title, 2);
  }

  public TextPairSectionBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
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

  private TextPairSectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (android.widget.LinearLayout) bindings[0]
        );
    // contentLayout was filled from slot 0 by the super call, so this clears the root's plain tag.
    this.contentLayout.setTag(null);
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
