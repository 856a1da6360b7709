/*
 * Section tag label: string resource, optional parameter, uppercase flag.
 */
package app.proof.checklist

import androidx.annotation.StringRes

public data class SectionTag(
    @StringRes val resId: Int,
    val param: String? = null,
    val uppercase: Boolean = false
)
