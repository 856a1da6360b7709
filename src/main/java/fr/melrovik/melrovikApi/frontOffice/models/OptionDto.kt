/*
 * Holds one option decoded from JSON by kotlinx.serialization, with its required identity,
 * guarantee, wording and excess data and optional documents, monthly and yearly dues,
 * descriptions, fees, insurer name, low-mileage option and product branch.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class OptionDto(
    @SerialName("id")
    var id: String,
    @SerialName("adnCode")
    var adnCode: String,
    @SerialName("name")
    var name: String,
    @SerialName("guarantees")
    var guarantees: List<GuaranteeDto>,
    @SerialName("wording")
    var wording: GuaranteeWordingDto,
    @SerialName("excesses")
    var excesses: List<ExcessDto>,
    @SerialName("documents")
    var documents: List<FormulaDocumentDto>? = null,
    @SerialName("monthly")
    var monthly: DuesDto? = null,
    @SerialName("yearly")
    var yearly: DuesDto? = null,
    @SerialName("guarantyDescriptions")
    var guarantyDescriptions: List<GuarantyDescriptionDto>? = null,
    @SerialName("feesApplicationAmount")
    var feesApplicationAmount: FeesApplicationAmountDTo? = null,
    @SerialName("insurerName")
    var insurerName: String? = null,
    @SerialName("lowMileageDriverOption")
    var lowMileageDriverOption: LowMileageDriverOptionDto? = null,
    @SerialName("productBranch")
    var productBranch: EProductBranch? = null,
)
