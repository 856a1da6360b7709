/*
 * Concrete binding for the image-and-text card, whose root ConstraintLayout is stored in the
 * parent's rootLayout rather than in a private field of its own. mapBindings fills four slots: the
 * root at 0, then the icon, content and title ids from VIEW_IDS at 1, 2 and 3. The private
 * constructor casts each slot into the matching parent field. There are no variables, so
 * executeBindings only clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fr.melrovik.app.R;

public class ImageTextCardSectionBinding extends ImageTextCardBinding {
  private static final SparseIntArray VIEW_IDS;

  /**
   * -1 means all bits are dirty; invalidateAll later narrows this to 1 and executeBindings to 0.
   */
  private long dirtyFlags = -1l;

  static {
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.image_text_card_icon, 1);
    VIEW_IDS.put(R.id.image_text_card_content, 2);
    VIEW_IDS.put(R.id.image_text_card_title, 3);
  }

  public ImageTextCardSectionBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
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

  private ImageTextCardSectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.ImageView) bindings[1]
        );
    // Refers to the parent field filled from slot 0 by the super call above, so this clears the
    // root's plain tag.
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
