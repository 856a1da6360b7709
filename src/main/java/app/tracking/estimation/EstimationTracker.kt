/*
 * Sends analytics events for estimates and quotes. The estimate path takes a simulation reference
 * from whichever product variant arrived. It gives that reference to the tracker if the tracker
 * can hold quote ids, then records a price event. The quote path stops when the quote has no
 * tracking info. Otherwise it stores the quote reference and sends a download event with the
 * selected option's code, label, monthly price and annual price.
 */
package app.tracking.estimation

import android.content.Context
import analytics.EventHandler
import app.tracking2.TrackerEvent
import app.text2.formatCurrency
import app.tracking3.QuoteIdTracker
import fr.melrovik.melrovikApi.frontOffice.models.EstimateType
import fr.melrovik.melrovikApi.frontOffice.models.QuoteResponse

object EstimationTracker {
  fun trackEstimation(
    response: EstimateType,
    tracker: EventHandler?,
  ) {
    // Each variant keeps the reference at the same nested path, and any missing link gives null,
    // which is still passed on.
    val idReference = when (response) {
      is EstimateType.CarEstimateType -> response.value.estimation?.adnSimulationInfo?.idReference
      is EstimateType.HouseEstimateType -> response.value.estimation?.adnSimulationInfo?.idReference
      is EstimateType.PhoneEstimateType -> response.value.estimation?.adnSimulationInfo?.idReference
      is EstimateType.MotorbikeEstimateType -> response.value.estimation?.adnSimulationInfo?.idReference
    }
    (tracker as? QuoteIdTracker)?.applySimulationId(idReference)
    // Runs even when the reference was null or when the tracker cannot hold ids.
    tracker?.track(TrackerEvent.simulationPriceObtained)
  }

  fun trackSelectedOption(
    response: QuoteResponse,
    tracker: EventHandler?,
    context: Context,
  ) {
    val info = when (response) {
      is QuoteResponse.RenriLix -> response.value.adnDevisInfo
      is QuoteResponse.HouseQuote -> response.value.adnDevisInfo
      is QuoteResponse.PhoneQuote -> response.value.adnDevisInfo
      is QuoteResponse.GarreLix -> response.value.adnDevisInfo
    }

    // Without tracking info, nothing is set or sent, not even the event.
    if (info == null) {
      return
    }

    val option = when (response) {
      is QuoteResponse.RenriLix -> response.value.selectedOption
      is QuoteResponse.HouseQuote -> response.value.selectedOption
      is QuoteResponse.PhoneQuote -> response.value.selectedOption
      is QuoteResponse.GarreLix -> response.value.selectedOption
    }

    (tracker as? QuoteIdTracker)?.quoteId = info.idReference

    val params = mutableListOf<app.housing2.AnalyticsParam>()
    val furnishedId = option.id
    val labelRes = app.housing2.FurnishingLabelMapper.labelForFurnishedCode(furnishedId)
    // A code with no mapped label becomes an empty string instead of dropping the parameter.
    val label = labelRes?.let { context.getString(it.toInt()) }.orEmpty()
    // A missing price is sent as a formatted zero.
    val monthly = option.monthly?.price ?: 0.0
    val annual = option.yearly?.price ?: 0.0

    params.add(
      app.housing2.AnalyticsParam.StringParam(
      app.housing2.AnalyticsParam.AnalyticsKey.Code,
      furnishedId,
    )
    )
    params.add(
      app.housing2.AnalyticsParam.StringParam(
      app.housing2.AnalyticsParam.AnalyticsKey.Label,
      label,
    )
    )
    params.add(
      app.housing2.AnalyticsParam.StringParam(
      app.housing2.AnalyticsParam.AnalyticsKey.MonthlyPrice,
      monthly.formatCurrency(),
    )
    )
    params.add(
      app.housing2.AnalyticsParam.StringParam(
      app.housing2.AnalyticsParam.AnalyticsKey.AnnualPrice,
      annual.formatCurrency(),
    )
    )

    tracker?.track(TrackerEvent.memoDownloaded, *params.toTypedArray())
  }
}
