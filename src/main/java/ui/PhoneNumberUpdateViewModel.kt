/*
 * Keeps the phone update form state in a StateFlow that the screen observes, and turns user
 * actions into state changes and navigation. updateInput stores each edit and enables Next only
 * for non-empty input. onNextClicked validates the input, formats it to E.164, sends it to the
 * repository on a background scheduler, then navigates back on success or raises the error toast
 * flag. clearStatusFlags resets that flag once the toast has shown.
 */
package ui

import app.common.viewmodel.LifecycleAwareBase
import coroutines.CoroutineContextProvider
import app.phone2.PhoneRegionFormatter
import app.phone2.PhoneValidator
import app.phone2.PhoneMaskFormat
import app.repository.UserRepository
import app.rx.awaitResult
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class PhoneNumberUpdateViewModel(
  private val phoneNumberValidator: PhoneValidator,
  private val phoneNumberFormatter: PhoneRegionFormatter,
  phoneEditTextData: PhoneMaskFormat,
  private val navigation: RegionNavigation,
  private val profileRepository: UserRepository,
  private val coroutineContextProvider: CoroutineContextProvider = CoroutineContextProvider()
) : LifecycleAwareBase() {

  private val mutableState =
    MutableStateFlow(
      PhoneNumberUpdateViewState(
        hint = phoneEditTextData.phoneHint
      )
    )

  val state: StateFlow<PhoneNumberUpdateViewState>
    get() = mutableState

  fun updateInput(newInput: String) {
    // Every edit clears any earlier format error. Entering "" sets nextEnabled to false, so
    // onNextClicked returns early.
    mutableState.update { it.copy(input = newInput, formatError = false, nextEnabled = newInput.isNotEmpty()) }
  }

  fun goBack() {
    navigation.onDismiss(this)
  }

  fun navigateToNextStep() {
    navigation.onNext(this)
  }

  /**
   * Subscribes on the io scheduler and converts the Rx result into a Kotlin Result through
   * awaitResult.
   */
  private suspend fun requestUpdatePhone(e164PhoneNumber: String): Result<Unit> = profileRepository.updatePhone(
    e164PhoneNumber
  )
    .subscribeOn(Schedulers.io())
    .observeOn(AndroidSchedulers.mainThread())
    .awaitResult()

  fun onNextClicked() {
    if (!mutableState.value.nextEnabled) {
      return
    }
    if (!phoneNumberValidator.isValid(mutableState.value.input, true)) {
      mutableState.update {
        it.copy(
          formatError = true
        )
      }
      return
    }
    mutableState.update { it.copy(loading = true) }
    // Any exception from formatting becomes a failed Result, so a formatting failure reaches the
    // toast branch below instead of escaping this method.
    val formattedPhone = try {
      Result.success(phoneNumberFormatter.formatNumberToE164(mutableState.value.input, true))
    } catch (e: Exception) {
      Result.failure(e)
    }
    this.scope.launch(coroutineContextProvider.io) {
      // A formatting failure skips the request entirely. A failed request is rethrown by
      // getOrThrow and captured again by mapCatching.
      val updateResult = formattedPhone.mapCatching {
        requestUpdatePhone(it).getOrThrow()
      }
      // Loading is cleared for both success and failure before branching.
      mutableState.update { it.copy(loading = false) }
      if (updateResult.isSuccess) {
        // Navigation is launched on the main context because this block runs on the io context.
        this@PhoneNumberUpdateViewModel.scope.launch(coroutineContextProvider.main) {
          navigation.onBack(this@PhoneNumberUpdateViewModel)
        }
      } else {
        mutableState.update {
          it.copy(
            displayErrorToast = true
          )
        }
      }
    }
  }

  fun clearStatusFlags() {
    mutableState.update { it.copy(displayErrorToast = false) }
  }
}
