package app.tracking2

import analytics.TrackingEvent

// Click tracking event: its category, the kind of click, the tracked view and an optional value.
class ClickEvent(
    override val name: String,
    val type: ClickCategory,
    val clickType: ClickType = ClickType.Select,
    val view: TrackerView,
    val eventPlacement: String? = null,
    val value: String? = null,
    val legacy: Boolean = false
): TrackingEvent {

    /**
     * typeLabel, not the constant name, holds the text for each click type. Renaming a constant
     * leaves its label unchanged; for example, DropDown keeps "dropdown". Changing a label changes
     * that text for every event using the constant.
     */
    enum class ClickType(val typeLabel: String) {
        Select(typeLabel = "select"),
        Unselect(typeLabel = "unselect"),
        Input(typeLabel = "input"),
        DropDown(typeLabel = "dropdown"),
        Open(typeLabel = "open"),
        Close(typeLabel = "close"),
        On(typeLabel = "on"),
        Off(typeLabel = "off"),
        Minus(typeLabel = "minus"),
        Plus(typeLabel = "plus"),
        Upward(typeLabel = "upward");
    }

    /**
     * Labels follow two patterns. Action, Navigation and Interaction put "click" first, as in
     * "click.action". Popin, Help and Block put it last, as in "popin.click". Code that splits or
     * matches a label must accept both orders.
     */
    enum class ClickCategory(val typeLabel: String) {
        Action(typeLabel = "click.action"),
        Navigation(typeLabel = "click.navigation"),
        Interaction(typeLabel = "click.interaction"),
        Popin(typeLabel = "popin.click"),
        Help(typeLabel = "help.click"),
        Block(typeLabel = "block.click");
    }

    /**
     * Every val below is built once, when the companion object is first touched, and the same
     * instance goes to every caller. All ClickEvent properties are val, so one shared instance
     * cannot change between sends. The fun entries build a new event on each call because part of
     * the event comes from the caller. No entry here sets eventPlacement or legacy, so every event
     * from this companion has a null placement and legacy false.
     */
    companion object Factory {

        /**
         * Unlike the vals below, this name has no numeric prefix and the view comes from the
         * caller. The click type is the default Select, not ClickType.Close.
         */
        fun closeEvent(view: TrackerView) = ClickEvent(
            name = "close",
            type = ClickCategory.Action,
            view = view
        )

        /**
         * exitCancel and exitValidate differ only by name. Both use the Popin category, whose
         * label is "popin.click", and both take the view from the caller.
         */
        fun exitCancel(view: TrackerView) = ClickEvent(
            name = "exit_cancel",
            type = ClickCategory.Popin,
            view = view
        )

        fun exitValidate(view: TrackerView) = ClickEvent(
            name = "exit_validate",
            type = ClickCategory.Popin,
            view = view
        )

        /**
         * value is passed through unchecked. A null leaves this event with no value, the same as
         * entries that omit the argument. The click type is fixed to Select rather than left to
         * the default, so a later change to the default does not affect it.
         */
        fun claimsTab(trackerView: TrackerView, value: String?) = ClickEvent(
            name = "claims_tab",
            type = ClickCategory.Navigation,
            clickType = ClickType.Select,
            view = trackerView,
            value = value
        )

        /**
         * The view is always ClaimsFoundGarage, whatever screen calls this. Only the click type
         * comes from the caller, so one factory covers, for example, both Open and Close on that
         * view.
         */
        fun tordaNiaInfo(clickType: ClickType) = ClickEvent(
            name = "claims_tordaNia_info",
            type = ClickCategory.Interaction,
            clickType = clickType,
            view = TrackerView.ClaimsFoundGarage
        )

        /**
         * This factory has the same shape as tordaNiaInfo, with the view fixed to
         * ClaimsTypeHelp and only the click type taken from the caller.
         */
        fun claimsInfo(clickType: ClickType) = ClickEvent(
            name = "claims_info",
            type = ClickCategory.Interaction,
            clickType = clickType,
            view = TrackerView.ClaimsTypeHelp
        )

        /**
         * The close entries from here to claimsWelcomeClose share the name "01.click.action.close"
         * and the Action category. The view is the only field that separates them.
         */
        val uploadPicturesListClose = ClickEvent(
            name = "01.click.action.close",
            type = ClickCategory.Action,
            view = TrackerView.UploadPicturesList,
        )

        val uploadPicturesOnsiteGoBackClose = ClickEvent(
            name = "01.click.action.close",
            type = ClickCategory.Action,
            view = TrackerView.UploadPicturesOnsiteGoBack,
        )

        val uploadPicturesRemoteGoBackClose = ClickEvent(
            name = "01.click.action.close",
            type = ClickCategory.Action,
            view = TrackerView.UploadPicturesRemoteGoBack,
        )

        val uploadPicturesOnsiteCamClose = ClickEvent(
            name = "01.click.action.close",
            type = ClickCategory.Action,
            view = TrackerView.UploadPicturesOnsiteCam,
        )

        /**
         * This entry has the same name, category and view as uploadPicturesOnsiteCamClose. Only
         * the value "photoCamButton" separates the two, and dropping it would make them identical
         * events.
         */
        val uploadPicturesOnsiteCamPhotoButton = ClickEvent(
            name = "01.click.action.close",
            type = ClickCategory.Action,
            view = TrackerView.UploadPicturesOnsiteCam,
            value = "photoCamButton",
        )

        val uploadPicturesOnsiteCamFrontBackRightClose = ClickEvent(
            name = "01.click.action.close",
            type = ClickCategory.Action,
            view = TrackerView.UploadPicturesOnsiteCamFrontbackright,
        )

        val upsertPhoneNumberClose = ClickEvent(
            name = "01.click.action.close",
            type = ClickCategory.Action,
            view = TrackerView.UpsertPhoneNumber,
        )

        val claimsWelcomeClose = ClickEvent(
            name = "01.click.action.close",
            type = ClickCategory.Action,
            view = TrackerView.ClaimsWelcome,
        )

        /**
         * This entry and claimsHistoryActive share the value "Actifs". They differ in name,
         * category and view, so the value alone does not say which screen sent it.
         */
        val claimsHistoryActiveTab = ClickEvent(
            name = "01.click.navigation.tab",
            type = ClickCategory.Navigation,
            view = TrackerView.ClaimsHistoryInProgress,
            value = "Actifs",
        )

        /**
         * The three ClaimsHistory entries share name and view. Only the value "Home", "Actifs" or
         * "Termines" separates them.
         */
        val claimsHistoryHome = ClickEvent(
            name = "08.click.action.Droite",
            type = ClickCategory.Action,
            view = TrackerView.ClaimsHistory,
            value = "Home",
        )

        val claimsHistoryActive = ClickEvent(
            name = "08.click.action.Droite",
            type = ClickCategory.Action,
            view = TrackerView.ClaimsHistory,
            value = "Actifs",
        )

        val claimsHistoryFinished = ClickEvent(
            name = "08.click.action.Droite",
            type = ClickCategory.Action,
            view = TrackerView.ClaimsHistory,
            value = "Termines",
        )

        val claimsTypeOverlayClose = ClickEvent(
            name = "03.click.action.close",
            type = ClickCategory.Action,
            view = TrackerView.ClaimsTypeOverlay,
        )

        val claimsTypeOverlayDeclareClaim = ClickEvent(
            name = "04.click.action.close",
            type = ClickCategory.Action,
            view = TrackerView.ClaimsTypeOverlay,
            value = "Déclarer un sinistre",
        )

        val claimsTypeOverlayFollowClaim = ClickEvent(
            name = "04.click.action.close",
            type = ClickCategory.Action,
            view = TrackerView.ClaimsTypeOverlay,
            value = "Suivre un sinistre existant",
        )

        /**
         * Each claims-type view has an "open" entry with no value, followed by its info entries.
         * For the open entry, the view is the only field that says which list was opened.
         */
        val claimsTypeFgcaOpen = ClickEvent(
            name = "03.click.interaction.open",
            type = ClickCategory.Interaction,
            view = TrackerView.ClaimsTypeFgca,
        )

        /**
         * The info entries for one view share name, category and view, so the value is the only
         * field that tells them apart. Editing a value string changes which entry a click is
         * counted under. Values are compared as written, accents and apostrophes included.
         */
        val fgcaWindowBreakageInfo = ClickEvent(
            name = "03.click.interaction.info",
            type = ClickCategory.Interaction,
            view = TrackerView.ClaimsTypeFgca,
            value = "Bris de vitre",
        )

        val fgcaBurglaryInfo = ClickEvent(
            name = "03.click.interaction.info",
            type = ClickCategory.Interaction,
            view = TrackerView.ClaimsTypeFgca,
            value = "Vol par effraction",
        )

        val fgcaFireInfo = ClickEvent(
            name = "03.click.interaction.info",
            type = ClickCategory.Interaction,
            view = TrackerView.ClaimsTypeFgca,
            value = "Incendie",
        )

        val fgcaNaturalDisasterInfo = ClickEvent(
            name = "03.click.interaction.info",
            type = ClickCategory.Interaction,
            view = TrackerView.ClaimsTypeFgca,
            value = "Catastrophe naturelle",
        )

        val fgcaElectricalDamageInfo = ClickEvent(
            name = "03.click.interaction.info",
            type = ClickCategory.Interaction,
            view = TrackerView.ClaimsTypeFgca,
            value = "Bris d'appareils électriques",
        )

        val fgcaVandalismInfo = ClickEvent(
            name = "03.click.interaction.info",
            type = ClickCategory.Interaction,
            view = TrackerView.ClaimsTypeFgca,
            value = "Acte de vandalisme",
        )

        val fgcaWaterDamageInfo = ClickEvent(
            name = "03.click.interaction.info",
            type = ClickCategory.Interaction,
            view = TrackerView.ClaimsTypeFgca,
            value = "Dégats des eaux",
        )

        val fgcaWeatherEventInfo = ClickEvent(
            name = "03.click.interaction.info",
            type = ClickCategory.Interaction,
            view = TrackerView.ClaimsTypeFgca,
            value = "Evénement climatique",
        )

        val claimsTypeFoundGarageOpen = ClickEvent(
            name = "03.click.interaction.open",
            type = ClickCategory.Interaction,
            view = TrackerView.ClaimsTypeFoundGarage,
        )

        val foundGarageThirdPartyDamageInfo = ClickEvent(
            name = "03.click.interaction.info",
            type = ClickCategory.Interaction,
            view = TrackerView.ClaimsTypeFoundGarage,
            value = "Dommage situation et véhicule tiers",
        )

        val foundGarageVerbalEntryInfo = ClickEvent(
            name = "03.click.interaction.info",
            type = ClickCategory.Interaction,
            view = TrackerView.ClaimsTypeFoundGarage,
            value = "Saisie verbale",
        )

        val foundGarageCustomerVehicleDamageInfo = ClickEvent(
            name = "03.click.interaction.info",
            type = ClickCategory.Interaction,
            view = TrackerView.ClaimsTypeFoundGarage,
            value = "Dommage situation et véhicule du client",
        )

        val foundGarageInteriorDamageInfo = ClickEvent(
            name = "03.click.interaction.info",
            type = ClickCategory.Interaction,
            view = TrackerView.ClaimsTypeFoundGarage,
            value = "Dommage à l'intérieur du véhicule",
        )

        val foundGarageBrokenWindowInfo = ClickEvent(
            name = "03.click.interaction.info",
            type = ClickCategory.Interaction,
            view = TrackerView.ClaimsTypeFoundGarage,
            value = "Vitre cassée",
        )

        val claimsTypeOnsiteOpen = ClickEvent(
            name = "03.click.interaction.open",
            type = ClickCategory.Interaction,
            view = TrackerView.ClaimsTypeOnsite,
        )

        val onsiteFleetTheftInfo = ClickEvent(
            name = "03.click.interaction.info",
            type = ClickCategory.Interaction,
            view = TrackerView.ClaimsTypeOnsite,
            value = "Vol de flotte",
        )

        val onsiteFleetFireInfo = ClickEvent(
            name = "03.click.interaction.info",
            type = ClickCategory.Interaction,
            view = TrackerView.ClaimsTypeOnsite,
            value = "Incendie de flotte",
        )

        val onsiteNaturalDisasterInfo = ClickEvent(
            name = "03.click.interaction.info",
            type = ClickCategory.Interaction,
            view = TrackerView.ClaimsTypeOnsite,
            value = "Catastrophe naturelle ou ouragan",
        )

        /**
         * The same value appears under several views, for example "Vol par effraction" for
         * ClaimsTypeFgca, ClaimsTypeOnsite, ClaimsTypeRemote and ClaimsTypeTpsp. A value alone
         * does not identify an entry; it must be read with the view.
         */
        val onsiteBurglaryInfo = ClickEvent(
            name = "03.click.interaction.info",
            type = ClickCategory.Interaction,
            view = TrackerView.ClaimsTypeOnsite,
            value = "Vol par effraction",
        )

        val onsiteWeatherEventInfo = ClickEvent(
            name = "03.click.interaction.info",
            type = ClickCategory.Interaction,
            view = TrackerView.ClaimsTypeOnsite,
            value = "Evénement climatique",
        )

        val claimsTypeRemoteOpen = ClickEvent(
            name = "03.click.interaction.open",
            type = ClickCategory.Interaction,
            view = TrackerView.ClaimsTypeRemote,
        )

        val remoteFlatTyreInfo = ClickEvent(
            name = "03.click.interaction.info",
            type = ClickCategory.Interaction,
            view = TrackerView.ClaimsTypeRemote,
            value = "Crevaison de pneu",
        )

        val remoteOutOfFuelInfo = ClickEvent(
            name = "03.click.interaction.info",
            type = ClickCategory.Interaction,
            view = TrackerView.ClaimsTypeRemote,
            value = "Panne carburant",
        )

        val remoteBreakdownAssistanceInfo = ClickEvent(
            name = "03.click.interaction.info",
            type = ClickCategory.Interaction,
            view = TrackerView.ClaimsTypeRemote,
            value = "Assistance dépannage",
        )

        val remoteFlatBatteryInfo = ClickEvent(
            name = "03.click.interaction.info",
            type = ClickCategory.Interaction,
            view = TrackerView.ClaimsTypeRemote,
            value = "Batterie à plat",
        )

        val remoteKeyClaimInfo = ClickEvent(
            name = "03.click.interaction.info",
            type = ClickCategory.Interaction,
            view = TrackerView.ClaimsTypeRemote,
            value = "Déclaration sinistre clé",
        )

        val remoteTheftInfo = ClickEvent(
            name = "03.click.interaction.info",
            type = ClickCategory.Interaction,
            view = TrackerView.ClaimsTypeRemote,
            value = "Vol",
        )

        val remoteGlassBreakageInfo = ClickEvent(
            name = "03.click.interaction.info",
            type = ClickCategory.Interaction,
            view = TrackerView.ClaimsTypeRemote,
            value = "Bris de glace",
        )

        val remoteHackingInfo = ClickEvent(
            name = "03.click.interaction.info",
            type = ClickCategory.Interaction,
            view = TrackerView.ClaimsTypeRemote,
            value = "Piratage",
        )

        val remoteFireInfo = ClickEvent(
            name = "03.click.interaction.info",
            type = ClickCategory.Interaction,
            view = TrackerView.ClaimsTypeRemote,
            value = "Incendie",
        )

        val remoteBurglaryInfo = ClickEvent(
            name = "03.click.interaction.info",
            type = ClickCategory.Interaction,
            view = TrackerView.ClaimsTypeRemote,
            value = "Vol par effraction",
        )

        val remoteNaturalDisasterInfo = ClickEvent(
            name = "03.click.interaction.info",
            type = ClickCategory.Interaction,
            view = TrackerView.ClaimsTypeRemote,
            value = "Catastrophe naturelle ou ouragan",
        )

        val claimsTypeTpiOpen = ClickEvent(
            name = "03.click.interaction.open",
            type = ClickCategory.Interaction,
            view = TrackerView.ClaimsTypeTpi,
        )

        val tpiBrokenWindowInfo = ClickEvent(
            name = "03.click.interaction.info",
            type = ClickCategory.Interaction,
            view = TrackerView.ClaimsTypeTpi,
            value = "Vitre cassée",
        )

        val tpiLoanDamageInfo = ClickEvent(
            name = "03.click.interaction.info",
            type = ClickCategory.Interaction,
            view = TrackerView.ClaimsTypeTpi,
            value = "Dommage du véhicule du client durant prêt",
        )

        val tpiInteriorDamageInfo = ClickEvent(
            name = "03.click.interaction.info",
            type = ClickCategory.Interaction,
            view = TrackerView.ClaimsTypeTpi,
            value = "Dommage à l'intérieur du véhicule",
        )

        val tpiVerbalEntryInfo = ClickEvent(
            name = "03.click.interaction.info",
            type = ClickCategory.Interaction,
            view = TrackerView.ClaimsTypeTpi,
            value = "Saisie verbale",
        )

        val claimsTypeTpspOpen = ClickEvent(
            name = "03.click.interaction.open",
            type = ClickCategory.Interaction,
            view = TrackerView.ClaimsTypeTpsp,
        )

        val tpspBurglaryInfo = ClickEvent(
            name = "03.click.interaction.info",
            type = ClickCategory.Interaction,
            view = TrackerView.ClaimsTypeTpsp,
            value = "Vol par effraction",
        )

        val tpspFireInfo = ClickEvent(
            name = "03.click.interaction.info",
            type = ClickCategory.Interaction,
            view = TrackerView.ClaimsTypeTpsp,
            value = "Incendie",
        )

        val tpspNaturalDisasterInfo = ClickEvent(
            name = "03.click.interaction.info",
            type = ClickCategory.Interaction,
            view = TrackerView.ClaimsTypeTpsp,
            value = "Catastrophe naturelle ou intempéries",
        )

        val tpspVandalismInfo = ClickEvent(
            name = "03.click.interaction.info",
            type = ClickCategory.Interaction,
            view = TrackerView.ClaimsTypeTpsp,
            value = "Acte de vandalisme",
        )

        val tpspTheftInfo = ClickEvent(
            name = "03.click.interaction.info",
            type = ClickCategory.Interaction,
            view = TrackerView.ClaimsTypeTpsp,
            value = "Vol",
        )

        val tpspWeatherEventInfo = ClickEvent(
            name = "03.click.interaction.info",
            type = ClickCategory.Interaction,
            view = TrackerView.ClaimsTypeTpsp,
            value = "Evénement climatique",
        )

        /**
         * The declare-claim entries from here down to tpiDeclareClaim, plus
         * claimsTypeOverlayDeclareClaim, all use name "04.click.action.close" and value "Déclarer
         * un sinistre". Only the view separates them.
         */
        val tpspDeclareClaim = ClickEvent(
            name = "04.click.action.close",
            type = ClickCategory.Action,
            view = TrackerView.ClaimsTypeTpsp,
            value = "Déclarer un sinistre",
        )

        val fgcaDeclareClaim = ClickEvent(
            name = "04.click.action.close",
            type = ClickCategory.Action,
            view = TrackerView.ClaimsTypeFgca,
            value = "Déclarer un sinistre",
        )

        val onsiteDeclareClaim = ClickEvent(
            name = "04.click.action.close",
            type = ClickCategory.Action,
            view = TrackerView.ClaimsTypeOnsite,
            value = "Déclarer un sinistre",
        )

        val foundGarageDeclareClaim = ClickEvent(
            name = "04.click.action.close",
            type = ClickCategory.Action,
            view = TrackerView.ClaimsTypeFoundGarage,
            value = "Déclarer un sinistre",
        )

        val remoteDeclareClaim = ClickEvent(
            name = "04.click.action.close",
            type = ClickCategory.Action,
            view = TrackerView.ClaimsTypeRemote,
            value = "Déclarer un sinistre",
        )

        val tpiDeclareClaim = ClickEvent(
            name = "04.click.action.close",
            type = ClickCategory.Action,
            view = TrackerView.ClaimsTypeTpi,
            value = "Déclarer un sinistre",
        )

        val foundGarageRequestInfo = ClickEvent(
            name = "04.click.action.close",
            type = ClickCategory.Action,
            view = TrackerView.ClaimsFoundGarage,
            value = "Je veux avoir des informations",
        )

        val foundGarageVehicleNews = ClickEvent(
            name = "08.click.action.Droit",
            type = ClickCategory.Action,
            view = TrackerView.ClaimsFoundGarage,
            value = "Derniers nouvelles de votre véhicule",
        )

        val foundGarageRecommendedGaragesInfo = ClickEvent(
            name = "08.click.action.Droit",
            type = ClickCategory.Action,
            view = TrackerView.ClaimsFoundGarage,
            value = "Infos sur les garages conseillés",
        )

        val foundGarageChooseGarage = ClickEvent(
            name = "08.click.action.Droit",
            type = ClickCategory.Action,
            view = TrackerView.ClaimsFoundGarage,
            value = "Choix du garage",
        )

        val foundGarageCloseClaim = ClickEvent(
            name = "08.click.action.Droit",
            type = ClickCategory.Action,
            view = TrackerView.ClaimsFoundGarage,
            value = "Clôturer votre sinistre",
        )

        val foundGarageContactAdvisor = ClickEvent(
            name = "08.click.action.Droit",
            type = ClickCategory.Action,
            view = TrackerView.ClaimsFoundGarage,
            value = "Contacter votre conseiller",
        )

        /**
         * Status entries reuse ClickEvent with the Block category. The name carries the status, as
         * in "11.status.inprogress", and the value carries the message text. clickType stays at
         * the default Select.
         */
        val foundGarageRequestTransferredStatus = ClickEvent(
            name = "11.status.inprogress",
            type = ClickCategory.Block,
            view = TrackerView.ClaimsFoundGarage,
            value = "Votre demande a été transférée au garage. ",
        )

        val exitPopRequestTransferred = ClickEvent(
            name = "04.click.action.close",
            type = ClickCategory.Action,
            view = TrackerView.ClaimsExitPop,
            value = "Votre demande a été transférée au garage",
        )

        val exitPopValidateAmount = ClickEvent(
            name = "04.click.action.close",
            type = ClickCategory.Action,
            view = TrackerView.ClaimsExitPop,
            value = "Validez le montant",
        )

        val exitPopTransferToGarage = ClickEvent(
            name = "04.click.action.close",
            type = ClickCategory.Action,
            view = TrackerView.ClaimsExitPop,
            value = "Votre demande a été transférée au garage",
        )

        val choseGarageBestPrice = ClickEvent(
            name = "08.click.action.Droite",
            type = ClickCategory.Action,
            view = TrackerView.ClaimsChoseGarage,
            value = "Meilleur Prix",
        )

        val choseGarageBestGarage = ClickEvent(
            name = "08.click.action.Droite",
            type = ClickCategory.Action,
            view = TrackerView.ClaimsChoseGarage,
            value = "Meilleur Garage",
        )

        val choseGarageNotNow = ClickEvent(
            name = "08.click.action.Droite",
            type = ClickCategory.Action,
            view = TrackerView.ClaimsChoseGarage,
            value = "Pas tout de suite de alternative",
        )

        val choseGarageMap = ClickEvent(
            name = "08.click.action.Droite",
            type = ClickCategory.Action,
            view = TrackerView.ClaimsChoseGarage,
            value = "Carte",
        )

        val choseGarageSelected = ClickEvent(
            name = "08.click.action.Droite",
            type = ClickCategory.Action,
            view = TrackerView.ClaimsChoseGarage,
            value = "Garage (if garage chosen: new garage name)",
        )

        /**
         * This is the only ClaimsChoseGarage entry in the Interaction category. Its name segment
         * "MoreAboutGarage" replaces the "Droite" used by its neighbours, so it does not share
         * their name.
         */
        val choseGarageMoreAbout = ClickEvent(
            name = "08.click.interaction.MoreAboutGarage",
            type = ClickCategory.Interaction,
            view = TrackerView.ClaimsChoseGarage,
            value = "En savoir + sur le garage (if wished)",
        )

        val dropOffAppointmentAction = ClickEvent(
            name = "08.click.action.Droite",
            type = ClickCategory.Action,
            view = TrackerView.ClaimsDropOffAppointment,
        )

        val dropOffAppointmentStreet = ClickEvent(
            name = "08.click.action.Droite",
            type = ClickCategory.Action,
            view = TrackerView.ClaimsDropOffAppointment,
            value = "Rue (if specified by customer)",
        )

        val dropOffAppointmentClose = ClickEvent(
            name = "04.click.action.close",
            type = ClickCategory.Action,
            view = TrackerView.ClaimsDropOffAppointment,
        )

        val dropOffAppointmentCustomerHandlesAll = ClickEvent(
            name = "08.click.action.Droit",
            type = ClickCategory.Action,
            view = TrackerView.ClaimsDropOffAppointment,
            value = "Le client se s'occupe de tout",
        )

        val dropOffAppointmentReplacementVehicle = ClickEvent(
            name = "08.click.action.Droite",
            type = ClickCategory.Action,
            view = TrackerView.ClaimsDropOffAppointment,
            value = "J'aurais besoin d'un véhicule de remplacement",
        )

        val dropOffAppointmentRight = ClickEvent(
            name = "08.Click.action.Droit",
            type = ClickCategory.Action,
            view = TrackerView.ClaimsDropOffAppointment,
        )

        val dropOffAppointmentRightSecondary = ClickEvent(
            name = "08.Click.action.Droit",
            type = ClickCategory.Action,
            view = TrackerView.ClaimsDropOffAppointment,
        )

        val garageInfosRight = ClickEvent(
            name = "08.Click.action.Droit",
            type = ClickCategory.Action,
            view = TrackerView.ClaimsGarageInfos,
        )

        val garageInfosRightSecondary = ClickEvent(
            name = "08.Click.action.Droit",
            type = ClickCategory.Action,
            view = TrackerView.ClaimsGarageInfos,
        )

        val garageInfosChoiceReason = ClickEvent(
            name = "08.Click.action.Droite",
            type = ClickCategory.Action,
            view = TrackerView.ClaimsGarageInfos,
            value = "Raison choix garage",
        )

        val garageInfosClose = ClickEvent(
            name = "04.click.action.close",
            type = ClickCategory.Action,
            view = TrackerView.ClaimsGarageInfos,
        )

        val particularGarageOpeningHours = ClickEvent(
            name = "08.click.action.Droite",
            type = ClickCategory.Action,
            view = TrackerView.ClaimsParticularGarage,
            value = "Jours et heures",
        )

        val particularGarageSendMail = ClickEvent(
            name = "08.click.action.Droite",
            type = ClickCategory.Action,
            view = TrackerView.ClaimsParticularGarage,
            value = "Envoi mail",
        )

        val particularGarageClose = ClickEvent(
            name = "04.click.action.close",
            type = ClickCategory.Action,
            view = TrackerView.ClaimsParticularGarage,
        )

        val particularGarageChatClosed = ClickEvent(
            name = "04.click.action.close",
            type = ClickCategory.Action,
            view = TrackerView.ClaimsParticularGarage,
            value = "CHAT FERME",
        )

        val particularGarageYes = ClickEvent(
            name = "08.click.action.Droite",
            type = ClickCategory.Action,
            view = TrackerView.ClaimsParticularGarage,
            value = "Oui",
        )

        val particularGarageNo = ClickEvent(
            name = "08.click.action.Droite",
            type = ClickCategory.Action,
            view = TrackerView.ClaimsParticularGarage,
            value = "Non",
        )

        /**
         * This entry uses the Interaction category while the other ClaimsClosureCustomer clicks
         * use Action. Its value matches foundGarageVehicleNews, but its name and view differ from
         * that entry.
         */
        val closureCustomerVehicleNews = ClickEvent(
            name = "08.click.interaction.info",
            type = ClickCategory.Interaction,
            view = TrackerView.ClaimsClosureCustomer,
            value = "Derniers nouvelles de votre véhicule",
        )

        val closureCustomerCloseClaim = ClickEvent(
            name = "08.click.action.Droite",
            type = ClickCategory.Action,
            view = TrackerView.ClaimsClosureCustomer,
            value = "Clôturer votre sinistre",
        )

        val closureCustomerContactAdvisor = ClickEvent(
            name = "08.click.action.Droite",
            type = ClickCategory.Action,
            view = TrackerView.ClaimsClosureCustomer,
            value = "Contacter votre conseiller",
        )

        /**
         * The four "12.status.*" entries are split into "processing" and "processed" by name.
         * Entries within each group share name and view, so the message value separates them.
         */
        val closureCustomerGarageTakeoverStatus = ClickEvent(
            name = "12.status.processing",
            type = ClickCategory.Block,
            view = TrackerView.ClaimsClosureCustomer,
            value = "Votre sinistre a été repris en charge par votre garage",
        )

        val closureCustomerEnvelopePendingStatus = ClickEvent(
            name = "12.status.processing",
            type = ClickCategory.Block,
            view = TrackerView.ClaimsClosureCustomer,
            value = "Votre enveloppe sera ouverte lors du prochain WT de l'entreprise",
        )

        val closureCustomerEnvelopeOpenedStatus = ClickEvent(
            name = "12.status.processing",
            type = ClickCategory.Block,
            view = TrackerView.ClaimsClosureCustomer,
            value = "Votre enveloppe a été ouverte, votre dossier sera traité ultérieurement",
        )

        val closureCustomerEnvelopeSentStatus = ClickEvent(
            name = "12.status.processed",
            type = ClickCategory.Block,
            view = TrackerView.ClaimsClosureCustomer,
            value = "Votre enveloppe a été traitée et envoyée à la compagnie",
        )

        val closureCustomerClosedMailStatus = ClickEvent(
            name = "12.status.processed",
            type = ClickCategory.Block,
            view = TrackerView.ClaimsClosureCustomer,
            value = "Le sinistre clôturé envoyé à l'adresse mail : XXX@mail.example",
        )

        val closureExitPopCloseWithoutMail = ClickEvent(
            name = "08.click.interaction.info",
            type = ClickCategory.Interaction,
            view = TrackerView.ClaimsClosureCustomerExitPop,
            value = "Clôturez votre sinistre sans envoi de courrier",
        )

        /**
         * This entry and closureExitPopKeepAlert share the value "Alerte maintien" and the view.
         * They differ only in the last name segment, "Droit" versus "Droite", so that segment must
         * be kept exactly as written.
         */
        val closureExitPopKeepAlertRight = ClickEvent(
            name = "08.click.action.Droit",
            type = ClickCategory.Action,
            view = TrackerView.ClaimsClosureCustomerExitPop,
            value = "Alerte maintien",
        )

        val closureExitPopKeepAlert = ClickEvent(
            name = "08.click.action.Droite",
            type = ClickCategory.Action,
            view = TrackerView.ClaimsClosureCustomerExitPop,
            value = "Alerte maintien",
        )

    }
}
