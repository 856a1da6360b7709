package app.housinginfo

import app.contract9.HousingKind
import app.housing3.AlarmType
import app.housing3.HousingOption
import app.numberscale.NumberScaleEntity
import androidx.room.Embedded
import floor.Floor

/**
 * The kind and features of a housing, embedded with the prefix type_ in the housing declaration
 * tables. Every field may be unknown, so all are nullable.
 */
data class HousingInfo(
    val isPno: Boolean? = null,
    val isOwner: Boolean? = null,
    val type: HousingKind? = null,
    val isSecondary: Boolean? = null,
    val amenities: List<HousingOption>? = null,
    val isWoodHeatingCertified: Boolean? = null,
    val surveillanceSystem: AlarmType? = null,
    @Embedded(prefix = "constructionDate_")
    val constructionDate: NumberScaleEntity? = null,
    val hasLorladex: Boolean? = null,
    @Embedded(prefix = "lorladexSize_")
    val lorladexSize: NumberScaleEntity? = null,
    val floor: Floor? = null,
    val isFurnished: Boolean? = null,
)
