package viewstate

import androidx.annotation.StringRes

/**
 * A section title whose text takes formatArg, with an optional status line under it.
 */
data class SectionTitleData(
    @StringRes val titleRes: Int,
    @StringRes val status: Int? = null,
    val formatArg: String,
)
