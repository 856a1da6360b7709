/*
 * Exposes the ten sections of an offer body layout as final fields, from additional drivers
 * through variabilities, including two detail views. OfferBodyBindingImpl casts its mapped view
 * slots and passes them to the constructor here, which stores each argument in the field at the
 * same position. The class adds no methods, and the fields are final, so each reference stays what
 * the constructor received.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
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

public abstract class AbstractOfferBodyBinding extends ViewDataBinding {
  @NonNull
  public final OfferAdditionalsDriverView additionalsDriver;

  @NonNull
  public final OfferAdvantagesView advantages;

  @NonNull
  public final OfferDocumentsView documents;

  @NonNull
  public final OfferGuarantiesView guaranties;

  @NonNull
  public final OfferMobileView mobile;

  /**
   * Receives the sixth view argument, while offerDetailViewTop receives the seventh.
   */
  @NonNull
  public final OfferBodyDetailView offerDetailView;

  /**
   * This has the same type as offerDetailView, so swapping the two constructor arguments still compiles
   * but sends each view to the other field.
   */
  @NonNull
  public final OfferBodyDetailView offerDetailViewTop;

  @NonNull
  public final OfferOptionsView options;

  @NonNull
  public final OfferRgpdView rgpd;

  @NonNull
  public final OfferVariabilitiesView variabilities;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged, and OfferBodyBindingImpl passes 0 because
   * it observes nothing. Each view argument must already have its declared type, since the casts
   * happen in the caller.
   */
  protected AbstractOfferBodyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OfferAdditionalsDriverView additionalsDriver, OfferAdvantagesView advantages,
      OfferDocumentsView documents, OfferGuarantiesView guaranties, OfferMobileView mobile,
      OfferBodyDetailView offerDetailView, OfferBodyDetailView offerDetailViewTop, OfferOptionsView options,
      OfferRgpdView rgpd, OfferVariabilitiesView variabilities) {
    super(_bindingComponent, _root, _localFieldCount);
    this.additionalsDriver = additionalsDriver;
    this.advantages = advantages;
    this.documents = documents;
    this.guaranties = guaranties;
    this.mobile = mobile;
    // These two assignments are the only place the two detail views are told apart, and each one
    // keeps its own argument position.
    this.offerDetailView = offerDetailView;
    this.offerDetailViewTop = offerDetailViewTop;
    this.options = options;
    this.rgpd = rgpd;
    this.variabilities = variabilities;
  }
}
