/*
 * Lists surface buckets as enum constants, each tied to a wire string that toString returns, with
 * encoding done by LorladexSurfaceSerializer instead of a generated serializer; the experimental
 * coroutines marker means any code using this enum must opt in to that API.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.LorladexSurfaceSerializer
import kotlinx.coroutines.ExperimentalCoroutinesApi

@Serializable(with = LorladexSurfaceSerializer::class)
@ExperimentalCoroutinesApi
@Keep
enum class ELorladexSurface(val value: String) {

    None("NONE"),
    Surface020("SURFACE_0_20"),
    Surface2150("SURFACE_21_50"),
    Surface050("SURFACE_0_50"),
    Surface51100("SURFACE_51_100"),
    Surface101150("SURFACE_101_150"),
    SurfaceMoreThan50("SURFACE_MORE_THAN_50"),
    SurfaceMoreThan150("SURFACE_MORE_THAN_150"),

    // Unknown value
    ParsingUnknown("PARSING_UNKNOWN");

    override fun toString(): String = value
}
