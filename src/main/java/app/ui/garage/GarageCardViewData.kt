/*
 * Carries the values for one garage card: an actor's type, name and image, plus an optional
 * location, flag, action image and appointment time.
 */
package app.ui.garage

import java.time.LocalDateTime

data class GarageCardViewData(
    val actorType: Int,
    val actorName: String,
    val actorLocation: String?,
    val actorImage: Int,
    val flag: Int?,
    val actionImage: Int?,
    val appointment: LocalDateTime?)
