package repository

import androidx.fragment.app.FragmentActivity
import app.contract18.ContractWithDeclaration
import kotlinx.coroutines.flow.Flow

/**
 * The contract memo's data: the stored contract, and the external wallet (Google Wallet) that its
 * card can be added to.
 */
interface MemoRepository {

    /** Emits the stored contract on each change; null while none is stored under contractId. */
    fun observeContract(contractId: String): Flow<ContractWithDeclaration?>

    /** Whether this device can add a card to the external wallet. */
    suspend fun checkGoogleWalletAvailability(): Result<Boolean>

    /** Adds the contract's card to the external wallet, which activity hosts. */
    suspend fun addToExternalWallet(contractId: String, activity: FragmentActivity): Result<Unit>
}
