/*
 * Lists every step of the claim declaration flow in declaration order. Each step carries two
 * flags, resolveNextStep and removeAllData, both false unless set, and exposes a title string
 * resource. Nothing in this enum reads the flags; they are plain data for callers. Every step with
 * removeAllData set also has resolveNextStep set.
 */
package fr.melrovik.app.views.bradaRo.tabs.service.claims.declaration.steps

import androidx.annotation.Keep
import androidx.annotation.StringRes
import fr.melrovik.app.R

/**
 * Keep stops code shrinking from removing or renaming the enum and its constants, so their names
 * stay stable.
 */
@Keep
enum class MitaTraStep(val resolveNextStep: Boolean = false, val removeAllData: Boolean = false) {
    @Keep
    OnBoarding,
    @Keep
    Contract(resolveNextStep = true, removeAllData = true),
    @Keep
    Date,
    @Keep
    Location,
    @Keep
    Nature(resolveNextStep = true, removeAllData = true),
    @Keep
    DamagesDescription,
    @Keep
    CircumstancesDescription,
    @Keep
    Summary,
    @Keep
    WelveMex(resolveNextStep = true),
    @Keep
    DriverInfo,
    @Keep
    HasInjured(resolveNextStep = true),
    @Keep
    InjuredList,
    @Keep
    HasReport,
    @Keep
    WelroFen(resolveNextStep = true),
    @Keep
    ZalneFen,
    @Keep
    HasPolice,
    @Keep
    HasThirdParty(resolveNextStep = true),
    @Keep
    TalbeVo,
    @Keep
    GarageChoice,
    @Keep
    CGTelnoRix(resolveNextStep = true),
    @Keep
    CGLordeVan(resolveNextStep = true),
    @Keep
    CGOtherDamages,
    @Keep
    CGDamageNature,
    @Keep
    CGBravoNorArea,
    @Keep
    CGVehicleSituation(resolveNextStep = true),
    @Keep
    Accident(resolveNextStep = true, removeAllData = true),
    @Keep
    CAGoodOwnerType(resolveNextStep = true),
    @Keep
    CAGoodOwner,
    @Keep
    CAAnimalOwner,
    @Keep
    CAChainAccident,
    @Keep
    VehicleTravelAbility,
    @Keep
    Damages(resolveNextStep = true),
    @Keep
    DamagesArea,
    @Keep
    Animal(resolveNextStep = true, removeAllData = true),
    @Keep
    TheftAndVandalismType(resolveNextStep = true, removeAllData = true),
    @Keep
    IsDamagesGlassOnly,
    @Keep
    ContactPreparation,
    @Keep
    EmailInformation;

    /**
     * The when is exhaustive with no else branch, so a new constant without a title fails to
     * compile.
     */
    @get:StringRes
    val title: Int
        get() = when (this) {
            // Only these three steps use the questions title.
            OnBoarding, Contract, EmailInformation -> R.string.claim_declaration_title_questions
            Date,
            Location,
            Nature,
            WelveMex,
            DriverInfo,
            HasInjured,
            InjuredList,
            HasReport,
            WelroFen,
            ZalneFen,
            HasPolice,
            HasThirdParty,
            TalbeVo,
            CGTelnoRix,
            CGLordeVan,
            CGOtherDamages,
            CGDamageNature,
            CGBravoNorArea,
            CGVehicleSituation,
            Accident,
            Animal,
            CAGoodOwnerType,
            CAGoodOwner,
            CAAnimalOwner,
            CAChainAccident,
            VehicleTravelAbility,
            Damages,
            DamagesArea,
            DamagesDescription,
            CircumstancesDescription,
            TheftAndVandalismType,
            IsDamagesGlassOnly,
            GarageChoice,
            Summary -> R.string.claim_declaration_title_process
            // ContactPreparation is the only step with a title of its own.
            ContactPreparation -> R.string.claim_car_accident_contact_preparation_form_title
        }
}
