package app.guarantee

import androidx.annotation.StringRes

/**
 * Guaranty category model used for display
 */
data class GuarantyCategoryModel(
    @StringRes var title: Int? = null,
    var guaranties: List<GuarantyModel>
)
