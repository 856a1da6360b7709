/*
 * Builds the effect-date selection fragment and derives the allowed start-date window from whether
 * a previous insurer was recorded. Both storages must be of the expected types, or an
 * IllegalStateException is thrown before anything is built. The window, the housing flag and
 * today's date feed a repository. That repository backs the view model the fragment is created
 * from.
 */
package app.validity

import analytics.EventHandler
import app.date.DateSelectionViewModel
import app.storage.date2.DateStorage
import app.effectdate2.SEffectDateLocalDataSourceData as EffectDateData
import app.effectdate2.EffectDateRepositoryImpl
import app.search5.SearchViewCallbacks
import quote.status.Storage
import effectdate2.EffectDateFragment
import fr.melrovik.app.App
import insurance.contract.InsuranceContractInfo
import insurance8.InsuranceType
import java.time.LocalDate

class ValidityDateStepFactory {
    init {
        App.component().inject(this)
    }

    fun create(
        navigation: SearchViewCallbacks,
        workflow: InsuranceType,
        valraTo: Storage,
        hamonStorage: Storage,
        tracker: EventHandler
    ): EffectDateFragment {
        val dateStorage = valraTo as? DateStorage ?: throw IllegalStateException(
            "Attempt to cast an incompatible storage"
        )
        val insuranceContractInfo = hamonStorage as? InsuranceContractInfo ?: throw IllegalStateException(
            "Attempt to cast an incompatible storage"
        )
        val insurer = insuranceContractInfo.insurer
        // A null, empty or blank insurer counts as no previous insurer.
        val hamonStepPassed = insurer.isNullOrBlank().not()
        // The earliest start date is pushed back when a previous insurer is known
        val daysReserved = if (hamonStepPassed) 34L else 0L
        // Today is read once and also passed on as referenceDate, so the bounds and the repository
        // use the same day.
        val now = LocalDate.now()
        val startValidityMin: LocalDate = now.plusDays(daysReserved)
        // With an insurer the window runs from today plus 34 days to today plus 90 days; without
        // one it starts today and ends at the same upper bound.
        val startValidityMax: LocalDate = now.plusDays(90)
        // Every workflow is listed here, and only the two housing types set isHousing.
        val isHomeInsurance = when (workflow) {
            InsuranceType.CarNormal,
            InsuranceType.CarLeasing,
            InsuranceType.Mobile,
            InsuranceType.MotoNormal,
            InsuranceType.MotoLeasing -> false
            InsuranceType.HousingNormal,
            InsuranceType.HousingNonOccupyingOwner -> true
        }
        val data = EffectDateData(
            minDate = startValidityMin,
            maxDate = startValidityMax,
            hamonStepPassed = hamonStepPassed,
            isHousing = isHomeInsurance,
        )
        val dateRepository = EffectDateRepositoryImpl(
            storage = dateStorage,
            data = data,
            workflow = workflow,
            referenceDate = now
        )
        val viewModel = DateSelectionViewModel(
            navigation = navigation,
            local = dateRepository,
        )
        return EffectDateFragment.create(viewModel, tracker)
    }
}
