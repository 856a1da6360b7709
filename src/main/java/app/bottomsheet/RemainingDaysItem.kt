/*
 * Picks the message the remaining-days bottom sheet shows. Each subtype passes its own description
 * string resource to the sealed base, and only Car and Mbk also pass a shared info resource.
 */
package app.bottomsheet

import androidx.annotation.StringRes
import fr.melrovik.app.R

/**
 * A null info means the sheet shows no info button. The sheet formats the description with
 * remainingDays, not with the private days value.
 */
sealed class RemainingDaysItem(private val days: Int, @StringRes val description: Int, @StringRes val info: Int? = null) {
    abstract val remainingDays: Int

    data class House(override val remainingDays: Int) : RemainingDaysItem(remainingDays, R.string.twist_cancellation_bottomsheet_house_description)
    data class HouseStudent(override val remainingDays: Int) : RemainingDaysItem(remainingDays, R.string.twist_cancellation_bottomsheet_student_house_description)
    data class Car(override val remainingDays: Int) : RemainingDaysItem(remainingDays, R.string.twist_cancellation_bottomsheet_car_description, R.string.twist_cancellation_bottomsheet_pro_info_description)
    data class Mbk(override val remainingDays: Int) : RemainingDaysItem(remainingDays, R.string.twist_cancellation_bottomsheet_mbk_description, R.string.twist_cancellation_bottomsheet_pro_info_description)
}
