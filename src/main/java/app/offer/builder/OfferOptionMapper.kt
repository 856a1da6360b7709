/*
 * Turns a list of option codes into header view data made of cards, with one mapper per product
 * kind. Each mapper walks the codes in order and maps each known code to a card whose id is the
 * code. The title is a localized string, or for some housing codes a name taken from a parallel
 * list. Unknown codes are logged as an IllegalStateException and dropped, so the result can be
 * shorter than the input, except in forDefault, which accepts every code.
 */
package app.offer.builder

import android.content.Context
import app.logging.Logger
import app.offer.detail.OfferDetailHeaderViewData
import offerdetail2.OfferDetailCard
import fr.melrovik.app.R

object OfferOptionMapper {
  /**
   * Log tag shared by every unknown-option report in this object.
   */
  private val TAG = OfferOptionMapper::class.java.simpleName

  fun forCar(
    context: Context,
    options: List<String>,
  ): OfferDetailHeaderViewData {
    // Cards keep the order of options, and duplicate codes give duplicate cards. For example
    // ["F3","X","F1"] yields a liability card and then a theft card, with one logged error for
    // "X".
    val cards =
      options.mapNotNull { option ->
        when (option) {
          "F1" -> OfferDetailCard(id = option, title = context.getString(R.string.offer_card_guarantee_theft_and_property_label))
          "F2" -> OfferDetailCard(id = option, title = context.getString(R.string.offer_card_guarantee_damage_label))
          "F3" -> OfferDetailCard(id = option, title = context.getString(R.string.offer_card_guarantee_liability_label))
          "F4" -> OfferDetailCard(id = option, title = context.getString(R.string.offer_card_guarantee_damage_label))
          else -> {
            // The error is logged rather than thrown, so one unknown code never aborts the whole
            // mapping.
            Logger.logThrowable(TAG, IllegalStateException("Option unknown for car"))
            null
          }
        }
      }
    return OfferDetailHeaderViewData(cards = cards)
  }

  fun forMoto(
    context: Context,
    options: List<String>,
  ): OfferDetailHeaderViewData {
    val cards =
      options.mapNotNull { option ->
        when (option) {
          "F1" -> OfferDetailCard(id = option, title = context.getString(R.string.offer_card_guarantee_theft_and_property_label))
          "F2" -> OfferDetailCard(id = option, title = context.getString(R.string.offer_card_guarantee_damage_label))
          "F3" -> OfferDetailCard(id = option, title = context.getString(R.string.offer_card_guarantee_liability_label))
          "F4" -> OfferDetailCard(id = option, title = context.getString(R.string.offer_card_guarantee_damage_label))
          else -> {
            Logger.logThrowable(TAG, IllegalStateException("Option unknown for moto"))
            null
          }
        }
      }
    return OfferDetailHeaderViewData(cards = cards)
  }

  fun forHousing(
    context: Context,
    options: List<String>,
    isFurnished: Boolean,
    remoteOfferNames: List<String>,
  ): OfferDetailHeaderViewData {
    val cards =
      options.mapIndexedNotNull { index, option ->
        when (option) {
          "F4" -> {
            // F4 is the only housing code whose title depends on isFurnished.
            if (isFurnished) {
              OfferDetailCard(id = option, title = context.getString(R.string.offer_card_guarantee_housing_furnished_and_liability_label))
            } else {
              OfferDetailCard(id = option, title = context.getString(R.string.offer_card_guarantee_housing_default_and_liability_label))
            }
          }
          "F9" -> {
            OfferDetailCard(id = option, title = context.getString(R.string.offer_card_guarantee_opr_label))
          }
          "F1", "F2", "F3", "F5", "F6", "F7", "F8" -> {
            // With options ["F4","F2"] and remoteOfferNames ["A","B"], F2 gets title "B" because
            // it sits at index 1. If remoteOfferNames has no entry at that index, the card still
            // appears with an empty title.
            val label = remoteOfferNames.getOrNull(index) ?: ""
            OfferDetailCard(id = option, title = label)
          }
          else -> {
            Logger.logThrowable(TAG, IllegalStateException("Option unknown for housing"))
            // The labeled return yields null for this element only and continues with the next
            // code.
            return@mapIndexedNotNull null
          }
        }
      }
    return OfferDetailHeaderViewData(cards = cards)
  }

  fun forDefault(
    context: Context,
    options: List<String>,
  ): OfferDetailHeaderViewData {
    val cards =
      options.map {
        // No code is rejected or logged here, and every card gets the same default label.
        OfferDetailCard(id = it, title = context.getString(R.string.offer_card_guarantee_default_label))
      }
    return OfferDetailHeaderViewData(cards = cards)
  }

  fun forBelroren(
    context: Context,
    options: List<String>,
  ): OfferDetailHeaderViewData {
    val cards =
      options.mapNotNull { option ->
        when (option) {
          "F1" -> OfferDetailCard(id = option, title = context.getString(R.string.offer_card_guarantee_theft_and_property_label))
          else -> {
            Logger.logThrowable(TAG, IllegalStateException("Option unknown for Moto Belroren"))
            null
          }
        }
      }
    return OfferDetailHeaderViewData(cards = cards)
  }
}
