/*
 * Holds the display data for one choice: string and drawable resource ids plus optional tracking
 * and test identifiers.
 */
package app.choice3

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class ChoiceViewData(
    val id: String,
    @StringRes val title: Int,
    @StringRes val subTitle: Int? = null,
    @StringRes val description: Int? = null,
    @DrawableRes val image: Int? = null,
    val trackingValue: String? = null,
    val testId: String? = null)
