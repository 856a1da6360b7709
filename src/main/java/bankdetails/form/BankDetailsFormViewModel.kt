/*
 * Holds a bank-details form with an account owner and an IBAN, seeded from the repository, and
 * recomputes error flags and whether the user may continue as either field changes. Each handler
 * reads the current state, builds a copy and retries compareAndSet until no concurrent update
 * intervened, so edits from the IO and main dispatchers do not overwrite each other. Typing in the
 * IBAN can clear its error but never raises it; only a validation request does. didRequestNext
 * sets loading, saves the pair, waits for the navigation confirmation and then clears loading.
 */
package bankdetails.form

import app.bank.account.BankAccountDataSource
import coroutines.CoroutineContextProvider
import iban.IbanValidator
import iban.form.BduFormViewState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import view.confirmation.AsyncConfirmation

class BankDetailsFormViewModel(
    private val repository: BankAccountDataSource,
    private val navigation: AsyncConfirmation?,
    private val coroutineDispatcher: CoroutineContextProvider = CoroutineContextProvider()
) : BankDetailsFormViewModelBase() {
    
    /**
     * Built during construction, so the repository is read synchronously before any handler runs.
     */
    private val initialState = createInitialState()
    private val mutableState = MutableStateFlow(initialState)

    override val state: StateFlow<BduFormViewState>
        get() = mutableState

    private fun createInitialState(): BduFormViewState {
        val owner = repository.getOwner()
        val iban = repository.getIban()

        // A missing or empty stored IBAN shows no errors, and continuing stays disabled even if an
        // owner is stored.
        return if (iban.isNullOrEmpty()) {
            BduFormViewState(
                owner = owner,
                ownerInvalid = false,
                iban = iban,
                ibanInvalid = false,
                canContinue = false
            )
        } else {
            // With a stored IBAN both fields are judged at once, e.g. owner "  " with a valid IBAN
            // gives ownerInvalid true and canContinue false.
            val ownerValid = owner != null && owner.isNotBlank()
            val ibanValid = IbanValidator.isValidIban(iban)
            BduFormViewState(
                owner = owner,
                ownerInvalid = !ownerValid,
                iban = iban,
                ibanInvalid = !ibanValid,
                canContinue = ownerValid && ibanValid
            )
        }
    }

    override fun onIbanChange(value: String) {
        scope.launch(coroutineDispatcher.io()){
            while (true) {
                val oldState = mutableState.value

                // Strips all whitespace and uppercases, e.g. "de89 3704" becomes "DE893704".
                val cleanedIban = value.filterNot { it.isWhitespace() }.uppercase()
                val isValidIban = IbanValidator.isValidIban(cleanedIban)

                // Keeps an error already shown while the IBAN stays invalid, and drops it once the
                // IBAN is valid.
                val showIbanValidityError =
                    oldState.ibanInvalid && !isValidIban

                // Uses the owner from the state as it was read, so a concurrent owner edit forces
                // a retry through compareAndSet.
                val canContinue =
                    !oldState.owner.isNullOrBlank() && isValidIban

                val newState = oldState.copy(
                    iban = cleanedIban,
                    ibanInvalid = showIbanValidityError,
                    canContinue = canContinue,
                )

                if (mutableState.compareAndSet(oldState, newState)) {
                    break
                }
            }
        }
    }

    override fun onIbanValidationRequested() {
        scope.launch(coroutineDispatcher.io()){
            while (true) {
                val oldState = mutableState.value

                // A null IBAN counts as invalid, so an explicit validation always shows the error
                // then.
                val isValidIban =
                    oldState.iban != null && IbanValidator.isValidIban(oldState.iban)

                val showIbanValidityError =
                    !isValidIban

                val canContinue =
                    !oldState.owner.isNullOrBlank() && isValidIban

                val newState = oldState.copy(
                    ibanInvalid = showIbanValidityError,
                    canContinue = canContinue,
                )

                if (mutableState.compareAndSet(oldState, newState)) {
                    break
                }
            }
        }
    }

    override fun onOwnerChange(value: String) {
        // Runs on the main dispatcher, unlike the IBAN handlers, so the retry loop is what keeps
        // their updates consistent.
        scope.launch(coroutineDispatcher.main()){
            while (true) {
                val oldState = mutableState.value

                val ownerValid = value.isNotBlank()
                // Validates the current IBAN afresh rather than relying on the ibanInvalid flag.
                val canContinue =
                    oldState.iban != null && IbanValidator.isValidIban(oldState.iban) && ownerValid

                val newState = oldState.copy(
                    ownerInvalid = value.isBlank(),
                    owner = value,
                    canContinue = canContinue,
                )
                if (mutableState.compareAndSet(oldState, newState)) {
                    break
                }
            }
        }
    }

    override fun didRequestNext() {
        // Returns without changing anything if either field is null; the pair read here is what
        // gets saved.
        val owner = mutableState.value.owner ?: return
        val iban = mutableState.value.iban ?: return

        // Loading is set on the caller's thread before the coroutine starts, so the view can react
        // at once.
        while (true) {
            val oldState = mutableState.value
            val newState = oldState.copy(
                isLoading = true
            )
            if (mutableState.compareAndSet(oldState, newState)) {
                break
            }
        }

        // Launched without a dispatcher, so it runs in the scope's default context.
        scope.launch {
            repository.saveBankDetails(owner, iban)
            // Without a navigation object this call is skipped and loading clears right after the
            // save.
            navigation?.awaitConfirmation()

            while (true) {
                val oldState = mutableState.value
                val newState = oldState.copy(
                    isLoading = false
                )
                if (mutableState.compareAndSet(oldState, newState)) {
                    break
                }
            }
        }
    }

    override fun onCleared() {
        // Dismisses any pending confirmation when the view model is cleared.
        navigation?.dismiss()
    }
    companion object {
        private val TAG = BankDetailsFormViewModel::class.java.simpleName
    }
}
