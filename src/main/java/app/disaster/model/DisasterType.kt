/*
 * Lists the kinds of claim. Each kind maps to a title string resource, and a few also map to a
 * subtitle hint.
 */
package app.disaster.model

import androidx.annotation.StringRes
import app.R

enum class DisasterType {
    HousingWaterDamage,
    HousingFire,
    HousingTheft,
    HousingClimaticEvent,
    HousingCivilLiability,
    CorporalCar,
    CorporalMoto,
    MaterialResponsible,
    MaterialNotResponsible,
    MaterialResponsibleWithGlassBreakage,
    MaterialNotResponsibleWithGlassBreakage,
    GlassBreakage,
    Theft,
    Fire,
    Material,
    MaterialCarResponsible,
    MaterialCarNotResponsible,
    CorporalCarResponsible,
    CorporalCarNotResponsible,
    CarOtherDamage,
    Other,
    ;

    /**
     * The when has no else branch, so a new constant will not compile until it is given a title.
     * Several constants share a title: CorporalCar and CorporalMoto both show
     * disaster_type_corporal. Each WithGlassBreakage variant shows the same title as
     * MaterialResponsible or MaterialNotResponsible.
     */
    @StringRes
    fun getTitleResId(): Int = when (this) {
        HousingWaterDamage -> R.string.disaster_type_housing_water_damage
        HousingFire -> R.string.disaster_type_housing_fire
        HousingTheft -> R.string.disaster_type_housing_theft
        HousingClimaticEvent -> R.string.disaster_type_housing_climatic_event
        HousingCivilLiability -> R.string.disaster_type_housing_private_liability
        CorporalCar -> R.string.disaster_type_corporal
        CorporalMoto -> R.string.disaster_type_corporal
        MaterialResponsible -> R.string.disaster_type_material_responsible
        MaterialNotResponsible -> R.string.disaster_type_material_not_responsible
        MaterialResponsibleWithGlassBreakage -> R.string.disaster_type_material_responsible
        MaterialNotResponsibleWithGlassBreakage -> R.string.disaster_type_material_not_responsible
        GlassBreakage -> R.string.disaster_type_glass_breakage
        Theft -> R.string.disaster_type_theft
        Fire -> R.string.disaster_type_fire
        Material -> R.string.disaster_type_material
        MaterialCarResponsible -> R.string.disaster_type_car_material_responsible
        MaterialCarNotResponsible -> R.string.disaster_type_car_material_not_responsible
        CorporalCarResponsible -> R.string.disaster_type_car_material_responsible
        CorporalCarNotResponsible -> R.string.disaster_type_car_material_not_responsible
        CarOtherDamage -> R.string.disaster_type_car_other_damage
        Other -> R.string.disaster_type_other
    }

    /**
     * Only six constants have a hint, and every other constant falls to null through else. Some
     * hints are shared: MaterialCarResponsible and CorporalCarResponsible both return
     * disaster_type_car_damage_hint.
     */
    @StringRes
    fun getSubtitleResId(): Int? = when (this) {
        CorporalCar -> R.string.disaster_type_corporal_hint
        CorporalMoto -> R.string.disaster_type_corporal_moto_hint
        Material -> R.string.disaster_type_corporal_hint
        MaterialCarResponsible -> R.string.disaster_type_car_damage_hint
        CorporalCarResponsible -> R.string.disaster_type_car_damage_hint
        Other -> R.string.disaster_type_info_hint
        else -> null
    }
}
