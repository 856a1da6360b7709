/*
 * Screen state holding loading status, nature choices, the contract and an optional date.
 */
package app.nature2

import app.claims.viewdata.ContractInfo
import java.time.LocalDate

data class CDNatureViewState(

    val isLoading: Boolean,
    val natureList: List<ClaimNature>,
    val contractType: ContractInfo,
    val dateOfPotentialDuplicate: LocalDate?
)
