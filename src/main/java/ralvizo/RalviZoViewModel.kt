/*
 * Drives the bonus-and-years screen from the stored quote value. Each choice made in the
 * navigator's pickers updates the view data and runs validation again through computeBonusResult.
 * onNextClicked saves the data and asks the navigator for the next step with a calculated quote.
 * All changes go through one _uiState flow, created lazily on first use. Coroutine callbacks set
 * the loading and error flags, and clearLoading resets them.
 */
package ralvizo

import android.content.Context
import analytics.EventHandler
import app.bonus.YearsClaimsState
import app.welnerix.BonusAndYearsPicker
import coroutines.CoroutineContextProvider
import app.housing2.AnalyticsParam
import app.picker2.YearOptions
import app.tracking2.ClickEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import quote.local.LocalQuoteStorage
import ralvizo.model.NoClaimBonusYears
import ralvizo.model.QRalviZoViewState
import bonus2.BonusException
import pricing.bonus.BonusQuoteFactory
import bonus2.BonusResult
import bonus2.BonusRule

class RalviZoViewModel(
    private val navigation: BonusAndYearsPicker?,
    private val repository: LocalQuoteStorage,
    private val validator: BonusRule,
    private val exclusionDescriptionResolver: BonusQuoteFactory?,
    private val coroutineDispatchers: CoroutineContextProvider = CoroutineContextProvider(),
    private val tracker: EventHandler? = null
) : RalviZoBaseViewModel() {

    companion object {
        /**
         * This is the only bonus value that can carry a years answer, and validation treats it
         * specially while the years are unset.
         */
        const val NEW_NCB_VALUE = 0.5
    }

    /**
     * A stored null bonus gives an error result at once; otherwise the stored bonus and years are
     * validated.
     */
    private val _uiState by lazy {
        val data = repository.value
        val bonusValue = data.value
        val state = QRalviZoViewState(
            QRalviZoViewState.Step.Setup,
            data,
            when (bonusValue) {
                null -> BonusResult.Error()
                else -> computeBonusResult(bonusValue, data.forHowManyYears)
            }
        )
        MutableStateFlow(state)
    }

    override val uiState: StateFlow<QRalviZoViewState> by lazy { _uiState }

    private fun onBonusChanged(value: Double) {
        tracker?.track(
            ClickEvent.ralviZoValue().withClickType(ClickEvent.ClickType.Select),
            AnalyticsParam.DoubleParam(AnalyticsParam.AnalyticsKey.Value, value)
        )

        // Years apply only to NEW_NCB_VALUE with an enabled repository. For example, 0.5 with
        // count 2 gives OneYearOrMore(null), which validates as an error until years are picked.
        // Any other value sets the years to null.
        val years = when (value) {
            NEW_NCB_VALUE -> when {
                repository.isEnabled -> when {
                    repository.count > 0 -> NoClaimBonusYears.OneYearOrMore(null)
                    else -> NoClaimBonusYears.LessThanOneYear
                }
                else -> null
            }
            else -> null
        }

        val result = computeBonusResult(value, years)


        // Replacing both value and years drops any earlier years answer whenever the bonus
        // changes.
        _uiState.update {
            it.copy(
                state = QRalviZoViewState.Step.Update,
                viewData = it.viewData.copy(
                    value = value,
                    forHowManyYears = years
                ),
                validationState = result
            )
        }
    }

    private fun onBonusYearsChanged(currentYears: NoClaimBonusYears.OneYearOrMore, newYears: YearsClaimsState) {
        tracker?.track(
            event = ClickEvent.ralviZoYears().withClickType(ClickEvent.ClickType.Select),
            AnalyticsParam.StringParam(AnalyticsParam.AnalyticsKey.Value, when (newYears) {
                is YearsClaimsState.Known -> when (newYears.value) {
                    0 -> "less than 1 year"
                    else -> newYears.value.toString()
                }
                YearsClaimsState.Unknown -> "unknown"
            })
        )
        val updatedYears = currentYears.copy(years = newYears)
        val bonusValue = uiState.value.viewData.value
        // With no bonus there is nothing to validate, so the previous validation state stays.
        val result = bonusValue?.let { computeBonusResult(it, updatedYears) }
        _uiState.update {
            it.copy(
                viewData = it.viewData.copy(forHowManyYears = updatedYears),
                validationState = result ?: it.validationState
            )
        }
    }

    /**
     * The check for unanswered years comes first, so 0.5 with missing years is an error even when
     * the rule accepts 0.5. Otherwise a passing rule gives PendingResult, and an Inconsistent
     * failure carries its reference value. Any other failure, including one that is not a
     * BonusException, becomes a generic error.
     */
    private fun computeBonusResult(value: Double, years: NoClaimBonusYears?): BonusResult {
        val bonusValidation = validator.evaluate(value)
        val exception = bonusValidation.exceptionOrNull() as? BonusException
        return when {
            value == NEW_NCB_VALUE && years is NoClaimBonusYears.OneYearOrMore && years.years == null ->
                BonusResult.Error(bonusValidation.exceptionOrNull())
            bonusValidation.isSuccess -> BonusResult.PendingResult
            exception is BonusException.Inconsistent ->
                BonusResult.Inconsistent(exception.referenceBonusValue)
            else ->
                BonusResult.Error(bonusValidation.exceptionOrNull())
        }
    }

    override fun onStart() {
        val value = uiState.value.viewData.value
        // Choices made in the picker come back through onBonusChanged.
        navigation?.pickBonus(value, ::onBonusChanged)
    }

    override fun onYearsStepStarted() {
        val years = uiState.value.viewData.forHowManyYears

        (years as? NoClaimBonusYears.OneYearOrMore)?.let {
            // The picker opens only when the years are OneYearOrMore; in every other case nothing
            // happens.
            navigation?.pickYears(it.years, { y -> onBonusYearsChanged(it, y) }, repository.index, repository.count)
        }
    }

    override fun onCancel() {
        navigation?.onFinished()
    }

    override fun formatYears(context: Context, years: YearsClaimsState): String {
        val claimsYears = when (years) {
            is YearsClaimsState.Known -> years.value
            YearsClaimsState.Unknown -> null
        }
        return YearOptions.yearLabel(
            claimsYears,
            context, repository.index
        )
    }

    override fun onNextClicked() {
        // When the state needs no review, the click does nothing.
        if (uiState.value.validationState.requiresReview) {
            repository.value = uiState.value.viewData

            // A null bonus skips the launch, so loading never starts.
            uiState.value.viewData.value?.let { bonus ->
                scope.launch(coroutineDispatchers.io()) {
                    // The loading flag is set on the IO dispatcher, and the quote work and
                    // requestNext then run on the default dispatcher.
                    _uiState.update { it.copy(loading = true) }

                    withContext(coroutineDispatchers.default) {
                        navigation?.apply {
                            val quote = exclusionDescriptionResolver?.calculateQuote(bonus)
                            // The first callback records whether the result failed and the second
                            // clears loading. Neither resets error; only clearLoading does that.
                            requestNext(
                                quote,
                                { result -> _uiState.update { it.copy(error = result.isFailure) } },
                                { _uiState.update { it.copy(loading = false) } }
                            )
                        }
                    }
                }
            }
        }
    }

    override fun clearLoading() {
        _uiState.update { it.copy(loading = false, error = false) }
    }
}
