package app.guarantee

/**
 * Guaranty detail model
 */
data class GuarantyModelDetail(
    val id: String,
    val adnCode: String? = null,
    val franchise: String? = null,
    val plafond: String? = null,
    val description: String? = null
)
