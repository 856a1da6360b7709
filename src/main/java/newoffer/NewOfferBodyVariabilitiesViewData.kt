/*
 * Wraps an ordered list of variability entries as one view-data value.
 */
package newoffer

data class NewOfferBodyVariabilitiesViewData(val items: List<NewOfferBodyVariability>)
