package acquisition.type

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * Describes one acquisition-type option: a title resource, an optional subtitle and image
 * resource, an optional tracking value, an id and a test id. toString prints a Q-prefixed label
 * rather than the class name.
 */
data class AcquisitionTypeChoiceViewData(
    val id: String,
    @StringRes val title: Int,
    @StringRes val subTitle: Int? = null,
    @DrawableRes val image: Int? = null,
    val trackingValue: String? = null,
    val testId: String
) {
    override fun toString(): String {
        return "QAcquisitionTypeChoiceViewData(id=$id, title=$title, subTitle=$subTitle, image=$image, trackingValue=$trackingValue, testId=$testId)"
    }
}
