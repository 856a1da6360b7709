/*
 * Sealed question types pair fixed title and description resources with the current answer, which
 * is null until given. Each data subclass overrides answer, so copy() can set it.
 */
package app.fennovik

import androidx.annotation.StringRes

sealed class ParkingQuestion(
  @StringRes val titleResId: Int,
  @StringRes val descriptionResId: Int,
  open val answer: Boolean?,
) {

  data class Closed(
    override val answer: Boolean? = null,
  ) : ParkingQuestion(
    titleResId = 2131955336,
    descriptionResId = 2131955337,
    answer = answer,
  )

  data class Covered(
    override val answer: Boolean? = null,
  ) : ParkingQuestion(
    titleResId = 2131955338,
    descriptionResId = 2131955339,
    answer = answer,
  )
}
