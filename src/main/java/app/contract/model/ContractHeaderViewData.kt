/*
 * Holds a contract header's display values: icon resource, title and offer texts, number, optional
 * description, dim flag and status.
 */
package app.contract.model

import androidx.annotation.DrawableRes
import app.contract9.ContractStatus

data class ContractHeaderViewData(
    @DrawableRes val productIcon: Int,
    val title: String,
    val offer: String,
    val offerAdditionalInfo: String?,
    val number: String,
    val description: String?,
    val isDimmed: Boolean,
    val status: ContractStatus?
)
