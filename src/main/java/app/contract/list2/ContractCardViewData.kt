/*
 * Holds what one contract card shows: id, optional drawable, three optional text lines and an
 * active flag.
 */
package app.contract.list2

import androidx.annotation.DrawableRes

data class ContractCardViewData(
    val contractId: String,
    @DrawableRes val icon: Int? = null,
    val title: String? = null,
    val subtitle: String? = null,
    val description: String? = null,
    val isActive:Boolean=true
    )
