/*
 * Concrete binding for a ConstraintLayout root that holds an OfferDetailTutorialBackgroundView, an
 * inner ConstraintLayout, an ImageView and a TextView; it binds no variables. mapBindings fills
 * five slots, with the root at 0 and the four VIEW_IDS entries at 1 to 4. The private constructor
 * casts slots 1 to 4 for AbstractOfferDetailTutorialBinding and keeps slot 0 as rootLayout4.
 * dirtyFlags records whether executeBindings still has to run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fr.melrovik.app.R;

public class TutorialBackgroundBinding extends AbstractOfferDetailTutorialBinding {
  /**
   * Maps each child id to its slot; the highest value, 4, is why mapBindings is given a slot count
   * of 5.
   */
  private static final SparseIntArray VIEW_IDS;

  /**
   * -1 sets every bit, so the binding reports pending work until executeBindings clears it.
   */
  private long dirtyFlags = -1l;

  @NonNull
  private final ConstraintLayout rootLayout4;

  static {
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.quote_tutorial_background_scrim, 1);
    VIEW_IDS.put(R.id.quote_tutorial_background_spotlight_view, 2);
    VIEW_IDS.put(R.id.quote_tutorial_background_message_action, 3);
    VIEW_IDS.put(R.id.quote_tutorial_background_message_banner, 4);
  }

  public TutorialBackgroundBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, VIEW_IDS));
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

  private TutorialBackgroundBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[3]
        , (fr.melrovik.app.views.bradaRo.tabs.feed.offer.detail.view.tutorial.OfferDetailTutorialBackgroundView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (android.widget.TextView) bindings[4]
        );
    this.rootLayout4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout4.setTag(null);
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
