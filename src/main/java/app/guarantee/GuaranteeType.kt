/*
 * Enumerates guarantee kinds. Each entry has an optional title, but no entry here passes one, so
 * every title is null. Each entry also exposes a code string, which is the enum name for every
 * entry except one.
 */
package app.guarantee

/**
 * Types of guarantee
 *
 */
enum class GuaranteeType(val title: String? = null) {
    INC(),
    INC_IMMO(),
    INC_MOB(),
    INC_OBJ_VAL(),
    VI(),
    VI_ITFN(),
    VI_V(),
    EOA_VI(),
    EVCLIM(),
    EVCLIM_IMMO(),
    EVCLIM_MOB(),
    EVCLIM_OBJ_VAL(),
    VOL(),
    ACTVAN(),
    DETIMMO(),
    VOL_IMO(),
    VOL_MOB(),
    VOL_OBJ_VAL(),
    VOL_VAND(),
    DDE(),
    DDE_IMMO(),
    DDE_MOB(),
    DDE_FRC(),
    DDE_EDE(),
    BDG(),
    BDGV(),
    RC(),
    RCOC(),
    RCVP(),
    RC_DMIC(),
    RCPISC(),
    RC_CORP(),
    RC_MAT(),
    RC_INC(),
    RC_ENV(),
    DPRSA(),
    ATT(),
    ATT_IMO(),
    ATT_MOB(),
    ATT_OBJ_VAL(),
    CN(),
    CN_IMO(),
    CN_MOB(),
    CN_OBJ_VAL(),
    CATNAT(),
    DEL(),
    ASSC_FROB(),
    ASSC_IP(),
    ASSC_FRTR(),
    ASSC_LUN(),
    ASSC_PRO(),
    CT(),
    CT_IMO(),
    CT_MOB(),
    CT_OBJ_VAL(),
    CATTEC(),
    ASS(),
    ASS_ACDOM(),
    ASS_DEPL(),
    ASS_SIN(),
    ASS_CLE(),
    ASS_INCD(),
    ASS_PAFE(),
    ASS_DRVR(),
    SEVO_MOB(),
    SEVO_RECPR(),
    SEVO_RECVTINC(),
    SEVO_RECVTDDE(),
    LOCPAR_RCPRO(),
    LOCPAR_RCVP(),
    GPC(),
    SDC(),
    SDC_INV(),
    SDC_DC(),
    EQ(),
    DTA(),
    EOA_DTA(),
    ACC(),
    MOBILE_DOM_BDG(),
    MOBILE_DOM_ELEC(),
    MOBILE_DOM_OXY(),
    MOBILE_VOL(),
    MOBILE_PER(),
    VAN(),
    ;

    /**
     * Computed on each read, not stored. Callers that need the external identifier should read
     * code rather than name, because the two differ for SEVO_MOB.
     */
    val code: String
        get() = when (this) {
            // This is the only entry whose code differs from its name: the underscore becomes a
            // hyphen.
            SEVO_MOB -> "SEVO-MOB"
            else -> name
        }

}
