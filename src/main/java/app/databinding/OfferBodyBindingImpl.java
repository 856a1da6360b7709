/*
 * Binds the ten sections of an offer body layout, with no variables. The public constructor asks
 * mapBindings for an eleven-slot array, with slot 0 for rootLayout and slots 1 to 10 for the views
 * keyed in sViewIds. The private constructor casts each section slot to its view type, passes them
 * to AbstractOfferBodyBinding in field order, and then marks the binding dirty. executeBindings
 * has nothing to write and only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fr.melrovik.app.views.bradaRo.tabs.feed.offer.offer.view.body.view.drabeBex.OfferAdditionalsDriverView;
import fr.melrovik.app.views.bradaRo.tabs.feed.offer.offer.view.body.view.advantages.OfferAdvantagesView;
import fr.melrovik.app.views.bradaRo.tabs.feed.offer.offer.view.body.view.detail.OfferBodyDetailView;
import fr.melrovik.app.views.bradaRo.tabs.feed.offer.offer.view.body.view.documents.OfferDocumentsView;
import fr.melrovik.app.views.bradaRo.tabs.feed.offer.offer.view.body.view.guaranties.OfferGuarantiesView;
import fr.melrovik.app.views.bradaRo.tabs.feed.offer.offer.view.body.view.mobile.OfferMobileView;
import fr.melrovik.app.views.bradaRo.tabs.feed.offer.offer.view.body.view.options.OfferOptionsView;
import fr.melrovik.app.views.bradaRo.tabs.feed.offer.offer.view.body.view.rgpd.OfferRgpdView;
import fr.melrovik.app.views.bradaRo.tabs.feed.offer.offer.view.body.view.variabilities.OfferVariabilitiesView;

public class OfferBodyBindingImpl extends AbstractOfferBodyBinding {

  // view id -> index in the bindings array
  private static final SparseIntArray sViewIds;
  static {
    // Values are slot indices: 1 goes to mobile, 3 to guaranties, 4 to variabilities, 6 to
    // advantages, 7 to options, 9 to documents and 10 to rgpd.
    sViewIds = new SparseIntArray();
    sViewIds.put(2131362598, 1);
    sViewIds.put(2131362679, 2);
    sViewIds.put(2131362398, 3);
    sViewIds.put(2131363219, 4);
    sViewIds.put(2131362678, 5);
    sViewIds.put(2131361903, 6);
    sViewIds.put(2131362718, 7);
    sViewIds.put(2131361894, 8);
    sViewIds.put(2131362278, 9);
    sViewIds.put(2131362848, 10);
  }

  // views
  @NonNull
  private final LinearLayout rootLayout;


  public OfferBodyBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 is slot 0 plus the ten sViewIds entries. A key missing from root leaves its slot null,
    // and the casts below pass that null on without throwing.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewIds));
  }
  private OfferBodyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The order follows the superclass constructor, not the slot numbers: slot 8 becomes
    // additionalsDriver, slot 5 offerDetailView and slot 2 offerDetailViewTop. Both 5 and 2 are cast to
    // OfferBodyDetailView, so swapping them compiles.
    super(bindingComponent, root, 0
        , (OfferAdditionalsDriverView) bindings[8]
        , (OfferAdvantagesView) bindings[6]
        , (OfferDocumentsView) bindings[9]
        , (OfferGuarantiesView) bindings[3]
        , (OfferMobileView) bindings[1]
        , (OfferBodyDetailView) bindings[5]
        , (OfferBodyDetailView) bindings[2]
        , (OfferOptionsView) bindings[7]
        , (OfferRgpdView) bindings[10]
        , (OfferVariabilitiesView) bindings[4]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears rootLayout's tag, and then setRootTag records this binding on root so it can be
    // looked up from the view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0;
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

  /**
   * Sets only bit 0, which is enough because any nonzero value counts as pending. requestRebind
   * runs after the lock is released.
   */
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  // dirty flag
  private  long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
