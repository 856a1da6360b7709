/*
 * Groups guarantee codes into display categories: each constant maps to a string resource for its
 * title and to a fixed list of GuaranteeType codes, and the companion builds the ordered list of
 * categories to show. Both mappings are when expressions without an else, so every constant has a
 * title and a non-empty code list. The code lists overlap: GuaranteeType.VAN appears under fire,
 * stealing and accident, so a code is not tied to a single category. Each call to getGuarantyCodes
 * builds a new list in the written order; for example, fire yields eight codes, from INC to
 * EOA_VI, while electricalDamage, criminalJustice, equipments and accessories yield one each. Only
 * getCategories decides which categories are shown and in which order, and it is the one place
 * where mobile can be left out.
 */
package app.guarantee

import androidx.annotation.StringRes
import app.R

/**
 * Guaranty categories
 */
enum class GuarantyCategory {
    /**
     * Declaration order, which values() and ordinal follow, differs from the display order built
     * in getCategories, so reordering the constants here does not change what the screen lists.
     */
    fire,
    climateEvents,
    stealing,
    waterDamage,
    brokenGlass,
    publicLiability,
    criminalJustice,
    attack,
    naturalDisasters,
    electricalDamage,
    schoolInsurrance,
    technologicalDisaster,
    assistance,
    travel,
    rental,
    driver,
    accident,
    mobile,
    accessories,
    equipments;

    /**
     * Exhaustive when without an else: a new constant fails to compile until it gets a title here,
     * and likewise until it gets codes in getGuarantyCodes.
     */
    @StringRes
    fun getTitleResId(): Int = when (this) {
        // Resource names do not always follow the constant names (brokenGlass uses
        // breakingGlass_Title, climateEvents uses climaEvents_Title, mobile uses
        // mobileInsurance_Title), so find a title by its constant rather than by its resource
        // name.
        assistance -> R.string.assistance_Title
        rental -> R.string.rental_Title
        driver -> R.string.driver_Title
        accident -> R.string.accident_Title
        stealing -> R.string.stealing_Title
        brokenGlass -> R.string.breakingGlass_Title
        publicLiability -> R.string.public_Title
        criminalJustice -> R.string.criminal_Title
        fire -> R.string.fire_Title
        waterDamage -> R.string.waterDamage_Title
        schoolInsurrance -> R.string.schoolInsurrance_Title
        travel -> R.string.travel_Title
        climateEvents -> R.string.climaEvents_Title
        naturalDisasters -> R.string.naturalDisaster_Title
        attack -> R.string.attack_title
        electricalDamage -> R.string.electricDamage_Title
        technologicalDisaster -> R.string.technologicalDisasters_Title
        accessories -> R.string.accessories_Title
        equipments -> R.string.equipment_Title
        mobile -> R.string.mobileInsurance_Title
    }

    /**
     * Guaranty codes
     */
    fun getGuarantyCodes(): List<GuaranteeType> = when (this) {
        /**
         * Fire category guaranties
         */
        fire -> listOf(
            GuaranteeType.INC,
            GuaranteeType.INC_IMMO,
            GuaranteeType.INC_MOB,
            GuaranteeType.INC_OBJ_VAL,
            GuaranteeType.VI,
            GuaranteeType.VI_ITFN,
            GuaranteeType.VAN,
            GuaranteeType.EOA_VI
        )

        /**
         * Climate events category guaranties
         */
        climateEvents -> listOf(
            GuaranteeType.EVCLIM,
            GuaranteeType.EVCLIM_IMMO,
            GuaranteeType.EVCLIM_MOB,
            GuaranteeType.EVCLIM_OBJ_VAL
        )

        /**
         * Stealing category guaranties
         */
        stealing -> listOf(
            GuaranteeType.VOL,
            GuaranteeType.ACTVAN,
            GuaranteeType.DETIMMO,
            GuaranteeType.VOL_IMO,
            GuaranteeType.VOL_MOB,
            GuaranteeType.VOL_OBJ_VAL,
            GuaranteeType.VOL_VAND,
            GuaranteeType.VI_V,
            GuaranteeType.VAN
        )

        /**
         * Water damage category guaranties
         */
        waterDamage -> listOf(
            GuaranteeType.DDE,
            GuaranteeType.DDE_IMMO,
            GuaranteeType.DDE_MOB,
            GuaranteeType.DDE_FRC,
            GuaranteeType.DDE_EDE
        )

        /**
         * Broken glass category guaranties
         */
        brokenGlass -> listOf(
            GuaranteeType.BDG,
            GuaranteeType.BDGV
        )

        /**
         * Public liability category guaranties
         */
        publicLiability -> listOf(
            GuaranteeType.RC,
            GuaranteeType.RCOC,
            GuaranteeType.RCVP,
            GuaranteeType.RC_DMIC,
            GuaranteeType.RCPISC,
            GuaranteeType.RC_CORP,
            GuaranteeType.RC_MAT,
            GuaranteeType.RC_INC,
            GuaranteeType.RC_ENV
        )

        /**
         * Criminal justice category guaranties
         */
        criminalJustice -> listOf(
            GuaranteeType.DPRSA
        )

        /**
         * Attack category guaranties
         */
        attack -> listOf(
            GuaranteeType.ATT,
            GuaranteeType.ATT_IMO,
            GuaranteeType.ATT_MOB,
            GuaranteeType.ATT_OBJ_VAL
        )

        /**
         * Natural disasters category guaranties
         */
        naturalDisasters -> listOf(
            GuaranteeType.CN,
            GuaranteeType.CN_IMO,
            GuaranteeType.CN_MOB,
            GuaranteeType.CN_OBJ_VAL,
            GuaranteeType.CATNAT
        )

        /**
         * Electrical damage category guaranties
         */
        electricalDamage -> listOf(
            GuaranteeType.DEL
        )

        /**
         * School insurrance category guaranties
         */
        schoolInsurrance -> listOf(
            GuaranteeType.ASSC_FROB,
            GuaranteeType.ASSC_IP,
            GuaranteeType.ASSC_FRTR,
            GuaranteeType.ASSC_LUN,
            GuaranteeType.ASSC_PRO
        )

        /**
         * Technological disaster category guaranties
         */
        technologicalDisaster -> listOf(
            GuaranteeType.CT,
            GuaranteeType.CT_IMO,
            GuaranteeType.CT_MOB,
            GuaranteeType.CT_OBJ_VAL,
            GuaranteeType.CATTEC
        )

        /**
         * Assistance category guaranties
         */
        assistance -> listOf(
            GuaranteeType.ASS,
            GuaranteeType.ASS_ACDOM,
            GuaranteeType.ASS_DEPL,
            GuaranteeType.ASS_SIN,
            GuaranteeType.ASS_CLE,
            GuaranteeType.ASS_INCD,
            GuaranteeType.ASS_PAFE,
            GuaranteeType.ASS_DRVR
        )

        /**
         * Travel category guaranties
         */
        travel -> listOf(
            GuaranteeType.SEVO_MOB,
            GuaranteeType.SEVO_RECPR,
            GuaranteeType.SEVO_RECVTINC,
            GuaranteeType.SEVO_RECVTDDE
        )

        /**
         * Rental category guaranties
         */
        rental -> listOf(
            GuaranteeType.LOCPAR_RCPRO,
            GuaranteeType.LOCPAR_RCVP
        )

        /**
         * Driver category guaranties
         */
        driver -> listOf(
            GuaranteeType.GPC,
            GuaranteeType.SDC,
            GuaranteeType.SDC_INV,
            GuaranteeType.SDC_DC
        )

        /**
         * Accident category guaranties
         */
        accident -> listOf(
            GuaranteeType.DTA,
            GuaranteeType.VAN,
            GuaranteeType.EOA_DTA
        )

        /**
         * Mobile category guaranties
         */
        mobile -> listOf(
            GuaranteeType.MOBILE_DOM_BDG,
            GuaranteeType.MOBILE_DOM_ELEC,
            GuaranteeType.MOBILE_DOM_OXY,
            GuaranteeType.MOBILE_VOL,
            GuaranteeType.MOBILE_PER
        )

        /**
         * Equipments category guaranties
         */
        equipments -> listOf(
            GuaranteeType.EQ
        )

        /**
         * Accessories category guaranties
         */
        accessories -> listOf(
            GuaranteeType.ACC
        )
    }

    /**
     * Returns a new mutable list on each call, so a caller can change its copy without affecting
     * other calls.
     */
    companion object {
        fun getCategories(withMobileGuaranties: Boolean): List<GuarantyCategory> {
            // The 19 categories other than mobile, in display order, from assistance first to
            // equipments last.
            val categories = mutableListOf(
                assistance,
                accident,
                stealing,
                brokenGlass,
                electricalDamage,
                driver,
                publicLiability,
                criminalJustice,
                fire,
                waterDamage,
                schoolInsurrance,
                travel,
                rental,
                naturalDisasters,
                climateEvents,
                attack,
                technologicalDisaster,
                accessories,
                equipments
            )
            // mobile goes after equipments: with the flag true the list holds all 20 constants
            // with mobile last; with it false it holds 19.
            if (withMobileGuaranties) categories.add(GuarantyCategory.mobile)
            return categories
        }
    }
}
