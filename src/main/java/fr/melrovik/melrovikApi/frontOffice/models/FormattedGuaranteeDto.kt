/*
 * Serializable guarantee entry whose label, data list and index are all optional and default to
 * null when absent.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class FormattedGuaranteeDto(var label: String? = null, var guaranteeData: List<GuaranteeDataDto>? = null, var index: Int? = null)
