/*
 * Per-screen string resources for a contract list: title, description and not-found texts.
 */
package app.contract.list2

import androidx.annotation.StringRes

data class ContractListContext(
    @StringRes val title: Int?, @StringRes val description: Int? = null,
    @StringRes val contractNotFoundDescription: Int? = null,
    @StringRes val contractNotFoundActionButton: Int? = null,
)
