/*
 * Joins the three component listener interfaces so one object receives every row's changes.
 */
package fr.melrovik.app.views.bradaRo.tabs.feed.offer.variabilityEdit.view.components

interface VariabilityListener :
    OfferVariabilitySwitchView.Listener,
    OfferVariabilitySwitchWithDescriptionView.Listener,
    OfferVariabilitySegmentedView.Listener
