package app.tracking2

import analytics.TrackingEvent

/**
 * Click tracking event: its name, category, optional click type, the view it happens on,
 * an optional zone and value, and whether it counts as a business KPI.
 */
data class ClickEvent(
    private val eventName: String,
    private val category: ClickCategory,
    private val clickType: ClickType? = null,
    private val eventView: TrackerView,
    private val zone: String? = null,
    private val eventValue: String? = null,
    override val isBusinessKpi: Boolean,
) : TrackingEvent {
    /**
     * Returns a new event that differs only in eventValue. Name, category, click type, view, zone
     * and KPI flag are carried over, and the receiver is left as it was, so the shared entries
     * below can be reused for any value. The parameter is non-null, so this can set or replace a
     * value but never clear it back to null. An empty string is stored as given. Example:
     * OFFER_QUOTE_VARIABILITIES.withValue("school_insurance") keeps "offerQuote_variabilities",
     * Interaction, a null click type, the offerQuote view and a false KPI flag, and only adds the
     * value.
     */
    override fun withValue(value: String): ClickEvent = ClickEvent(
        eventName = eventName,
        category = category,
        clickType = clickType,
        eventView = eventView,
        zone = zone,
        eventValue = value,
        isBusinessKpi = isBusinessKpi,
    )

    /**
     * Returns a new event that differs only in clickType, and keeps any eventValue already set.
     * Since each method replaces a single field, chaining withValue and withClickType gives the
     * same result in either order. A preset click type, such as DropDown on HOME_BENEFITS_DETAILS,
     * is overwritten rather than combined. Like withValue, this cannot reset the type to null.
     */
    override fun withClickType(type: ClickType): ClickEvent = ClickEvent(
        eventName = eventName,
        category = category,
        clickType = type,
        eventView = eventView,
        zone = zone,
        eventValue = eventValue,
        isBusinessKpi = isBusinessKpi,
    )

/**
 * Catalogue of predefined events. Apart from the overridden isBusinessKpi, every constructor
 * property is private, and every entry here is private too, so these entries can only be reached
 * from inside ClickEvent and this companion. Entries are initialized top to bottom in one pass
 * when the companion is first initialized, and each TrackerView.FACTORY call runs once at that
 * point; each entry keeps the view it got then. An exception thrown by any of those calls fails
 * the initialization of the whole companion, not just one entry.
 */
companion object {
    const val SIZE: Int = 8

    // Only name and category are passed by position. clickType comes next in the constructor and
    // has a default, so everything after category is passed by name in order to skip it. eventView
    // and isBusinessKpi have no defaults and must always be given.
    private val LANDING_QUOTE_START = ClickEvent(
        "landing_quoteStart",
        ClickCategory.Navigation,
        eventView = TrackerView.FACTORY.landing(),
        isBusinessKpi = true,
    )
    // Has the same category, view and KPI flag as LANDING_QUOTE_START, so only the name tells the
    // two landing clicks apart.
    private val LANDING_CONNECT = ClickEvent("landing_connect", ClickCategory.Navigation, eventView = TrackerView.FACTORY.landing(), isBusinessKpi = true)
    private val OPTIN_CONTEXT_NEXT = ClickEvent("optinContext_next", ClickCategory.Navigation, eventView = TrackerView.FACTORY.optinContext(), isBusinessKpi = false)
    // The greenCardMemo entries are the first Popin entries in this list. Both report on the same
    // view and differ by name only.
    private val GREEN_CARD_MEMO_DETAILS =
        ClickEvent("greenCardMemo_details", ClickCategory.Popin, eventView = TrackerView.FACTORY.greenCardMemo(), isBusinessKpi = false)
    private val GREEN_CARD_MEMO_UNDERSTAND =
        ClickEvent("greenCardMemo_understand", ClickCategory.Popin, eventView = TrackerView.FACTORY.greenCardMemo(), isBusinessKpi = false)
    // The entries from here down to HOME_BENEFITS_DETAILS are the only ones in this catalogue that
    // set zone. Every other entry leaves it null.
    private val HOME_PROFILE =
        ClickEvent("home_profile", ClickCategory.Navigation, eventView = TrackerView.FACTORY.home(), zone = "body", isBusinessKpi = false)
    // The zone "alerts" is shared by four entries (appointment list, overdue, weather service and
    // compliance), so the zone alone does not identify the click. The name does.
    private val HOME_APPOINTMENT_LIST =
        ClickEvent("home_appointment_list", ClickCategory.Block, eventView = TrackerView.FACTORY.home(), zone = "alerts", isBusinessKpi = false)
    private val HOME_OVERDUE_REGULARIZE =
        ClickEvent("home_overdue_regularize", ClickCategory.Block, eventView = TrackerView.FACTORY.home(), zone = "alerts", isBusinessKpi = false)
    private val HOME_WEATHER_SERVICE_DETAILS = ClickEvent(
        "home_weatherService_details",
        ClickCategory.Block,
        eventView = TrackerView.FACTORY.home(),
        zone = "alerts",
        isBusinessKpi = false,
    )
    private val HOME_COMPLIANCE_ADD_PROOFS =
        ClickEvent("home_compliance_addProofs", ClickCategory.Block, eventView = TrackerView.FACTORY.home(), zone = "alerts", isBusinessKpi = false)
    private val HOME_SHORTCUTS_CHOICE =
        ClickEvent("home_shortcuts_choice", ClickCategory.Block, eventView = TrackerView.FACTORY.home(), zone = "shortcuts", isBusinessKpi = false)
    private val HOME_CLAIMS_DETAILS =
        ClickEvent("home_claimsDetails", ClickCategory.Block, eventView = TrackerView.FACTORY.home(), zone = "claimsBlock", isBusinessKpi = false)
    private val HOME_CONTRACTS_DETAILS = ClickEvent(
        "home_contractsDetails",
        ClickCategory.Block,
        eventView = TrackerView.FACTORY.home(),
        zone = "contractsBlock",
        isBusinessKpi = false,
    )
    private val HOME_PRODUCTS_CHOICE =
        ClickEvent("home_products_choice", ClickCategory.Block, eventView = TrackerView.FACTORY.home(), zone = "productsBlock", isBusinessKpi = false)
    private val HOME_SPONSORSHIP_GO = ClickEvent(
        "home_sponsorship_go",
        ClickCategory.Block,
        eventView = TrackerView.FACTORY.home(),
        zone = "sponsorshipBlock",
        isBusinessKpi = false,
    )
    private val HOME_PROMOTE_GO =
        ClickEvent("home_promote_go", ClickCategory.Block, eventView = TrackerView.FACTORY.home(), zone = "promoteBlock", isBusinessKpi = false)
    private val HOME_NEWS_READ = ClickEvent("home_news_read", ClickCategory.Block, eventView = TrackerView.FACTORY.home(), zone = "newsBlock", isBusinessKpi = false)
    // Shares the zone "productsBlock" with HOME_PRODUCTS_CHOICE and HOME_RESUME_JOURNEY_LIST.
    private val HOME_RESUME_JOURNEY_GO =
        ClickEvent("home_resumeJourney_go", ClickCategory.Block, eventView = TrackerView.FACTORY.home(), zone = "productsBlock", isBusinessKpi = false)
    private val HOME_RESUME_JOURNEY_LIST =
        ClickEvent("home_resumeJourney_list", ClickCategory.Block, eventView = TrackerView.FACTORY.home(), zone = "productsBlock", isBusinessKpi = false)
    // This is the only home entry with a preset click type, DropDown. Calling withClickType on it
    // replaces DropDown instead of adding to it.
    private val HOME_BENEFITS_DETAILS = ClickEvent(
        "home_benefitsDetails",
        ClickCategory.Block,
        clickType = ClickType.DropDown,
        eventView = TrackerView.FACTORY.home(),
        zone = "benefitsBlock",
        isBusinessKpi = false,
    )
    // All three optinCollect entries count as business KPIs even though they are Popin clicks. The
    // KPI flag is set per entry and is never derived from the category.
    private val OPTIN_COLLECT_ACCEPT =
        ClickEvent("optinCollect_accept", ClickCategory.Popin, eventView = TrackerView.FACTORY.optinCollect(), isBusinessKpi = true)
    private val OPTIN_COLLECT_REFUSE =
        ClickEvent("optinCollect_refuse", ClickCategory.Popin, eventView = TrackerView.FACTORY.optinCollect(), isBusinessKpi = true)
    private val OPTIN_COLLECT_PRIVACY_POLICY =
        ClickEvent("optinCollect_privacyPolicy", ClickCategory.Popin, eventView = TrackerView.FACTORY.optinCollect(), isBusinessKpi = true)
    // Unlike the optinCollect popin above, neither newConditionsTermsConsent entry counts as a
    // KPI.
    private val NEW_CONDITIONS_TERMS_CONSENT_VALIDATE =
        ClickEvent("newConditionsTermsConsent_validate", ClickCategory.Popin, eventView = TrackerView.FACTORY.newConditionsTermsConsent(), isBusinessKpi = false)
    private val NEW_CONDITIONS_TERMS_CONSENT_DETAILS =
        ClickEvent("newConditionsTermsConsent_details", ClickCategory.Popin, eventView = TrackerView.FACTORY.newConditionsTermsConsent(), isBusinessKpi = false)
    // Differs from INVOICE_REGULARIZATION_VALIDATE below in both name and view. This entry carries
    // the home_ prefix and the homeInvoiceRegularization view.
    private val HOME_INVOICE_REGULARIZATION_VALIDATE =
        ClickEvent("home_invoiceRegularization_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.homeInvoiceRegularization(), isBusinessKpi = false)
    private val INVOICE_REGULARIZATION_VALIDATE =
        ClickEvent("invoiceRegularization_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.invoiceRegularization(), isBusinessKpi = false)
    private val INVOICE_REGULARIZATION_SUCCESS_UNDERSTAND =
        ClickEvent("invoiceRegularizationSuccess_understand", ClickCategory.Navigation, eventView = TrackerView.FACTORY.invoiceRegularizationSuccess(), isBusinessKpi = false)
    // Shares the invoiceRegularizationSuccess view with the entry above. Only the name separates
    // the two actions on that screen.
    private val INVOICE_REGULARIZATION_SUCCESS_IBAN_UPDATE =
        ClickEvent("invoiceRegularizationSuccess_ibanUpdate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.invoiceRegularizationSuccess(), isBusinessKpi = false)
    private val CONTACT_FAQ =
        ClickEvent("contact_faq", ClickCategory.Navigation, eventView = TrackerView.FACTORY.contact(), isBusinessKpi = false)
    private val CONTACT_CHAT =
        ClickEvent("contact_chat", ClickCategory.Navigation, eventView = TrackerView.FACTORY.contact(), isBusinessKpi = false)
    private
    val CONTACT_APPOINTMENT_DETAILS = ClickEvent("contact_appointmentDetails", ClickCategory.Navigation, eventView = TrackerView.FACTORY.contact(), isBusinessKpi = false)
    private
    val CONTACT_APPOINTMENTS_LIST = ClickEvent("contact_appointmentsList", ClickCategory.Navigation, eventView = TrackerView.FACTORY.contact(), isBusinessKpi = false)
    private
    val CONTACT_APPOINTMENT_NEW = ClickEvent("contact_appointmentNew", ClickCategory.Navigation, eventView = TrackerView.FACTORY.contact(), isBusinessKpi = false)

    // Start of the quote entries. KPI flags are mixed within this group: product choice,
    // advantages, the mobile steps, acquisition type, exclusion edit and several CRM and disaster
    // clicks count, while most other steps do not.
    private val QUOTE_CHOICE_PRODUCT = ClickEvent("telbeVik_product", ClickCategory.Navigation, eventView = TrackerView.FACTORY.telbeVik(), isBusinessKpi = true)
    private
    val QUOTE_ADVANTAGES_VALIDATE = ClickEvent("quoteAdvantages_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.quoteAdvantages(), isBusinessKpi = true)
    private
    val QUOTE_MOBILE_TEST_ELIGIBILITY = ClickEvent("quoteMobile_testEligibility", ClickCategory.Navigation, eventView = TrackerView.FACTORY.quoteMobile(), isBusinessKpi = true)
    private
    // Although the name starts with quoteMobile_, this entry reports on the quoteMobileResult
    // view, as does QUOTE_MOBILE_NOT_ELIGIBLE. QUOTE_MOBILE_TEST_ELIGIBILITY stays on quoteMobile.
    val QUOTE_MOBILE_INTERESTED = ClickEvent("quoteMobile_interested", ClickCategory.Navigation, eventView = TrackerView.FACTORY.quoteMobileResult(), isBusinessKpi = true)
    private
    val QUOTE_MOBILE_NOT_ELIGIBLE = ClickEvent("quoteMobile_notEligible", ClickCategory.Navigation, eventView = TrackerView.FACTORY.quoteMobileResult(), isBusinessKpi = true)
    private
    val QUOTE_INSURANCE_STATUS_CHOICE = ClickEvent("quoteInsuranceStatus_choice", ClickCategory.Navigation, eventView = TrackerView.FACTORY.quoteInsuranceStatus(), isBusinessKpi = false)
    private
    // Both wait entries use the quoteInsuranceStatusWait view, not quoteInsuranceStatus, even
    // though their names start with quoteInsuranceStatus_.
    val QUOTE_INSURANCE_STATUS_WAIT_UNDERSTAND =
        ClickEvent("quoteInsuranceStatus_wait_understand", ClickCategory.Navigation, eventView = TrackerView.FACTORY.quoteInsuranceStatusWait(), isBusinessKpi = false)
    private
    val QUOTE_INSURANCE_STATUS_WAIT_CLOSE =
        ClickEvent("quoteInsuranceStatus_wait_close", ClickCategory.Navigation, eventView = TrackerView.FACTORY.quoteInsuranceStatusWait(), isBusinessKpi = false)
    private
    val QUOTE_ACQUISITION_TYPE_CHOICE = ClickEvent("quoteAcquisitionType_choice", ClickCategory.Navigation, eventView = TrackerView.FACTORY.quoteAcquisitionType(), isBusinessKpi = true)
    private val QUOTE_USAGE_CHOICE = ClickEvent("quoteUsage_choice", ClickCategory.Navigation, eventView = TrackerView.FACTORY.quoteUsage(), isBusinessKpi = false)
    private
    val QUOTE_MILEAGE_CHOICE = ClickEvent("quoteMileage_choice", ClickCategory.Navigation, eventView = TrackerView.FACTORY.quoteMileage(), isBusinessKpi = false)
    private
    // Presets Input, as do QUOTE_VEHICLE_VALIDATE, QUOTE_AGE_VALIDATE,
    // QUOTE_DRIVING_LICENSE_AGE_VALIDATE, QUOTE_ROOMS_VALIDATE, QUOTE_IDENTITY_VALIDATE,
    // QUOTE_DISASTERS_DETAILS_VALIDATE and APP_CLICK_QUOTE_CRM_VALIDATE. Most other validate
    // entries leave the type null.
    val QUOTE_LOCATION_VALIDATE = ClickEvent(
        "quoteLocation_validate",
        ClickCategory.Navigation,
        clickType = ClickType.Input,
        eventView = TrackerView.FACTORY.quoteLocation(),
        isBusinessKpi = false,
    )
    private
    val QUOTE_HISTORY_VALIDATE = ClickEvent("quoteHistory_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.quoteHistory(), isBusinessKpi = false)
    private
    // The quoteHistory answers use Interaction, while QUOTE_HISTORY_VALIDATE on the same view uses
    // Navigation. Category is what separates these answers from the validate click.
    val QUOTE_HISTORY_INSURANCE_LACK = ClickEvent("quoteHistory_insuranceLack", ClickCategory.Interaction, eventView = TrackerView.FACTORY.quoteHistory(), isBusinessKpi = false)
    private
    val QUOTE_HISTORY_ALCOHOL = ClickEvent("quoteHistory_alcohol", ClickCategory.Interaction, eventView = TrackerView.FACTORY.quoteHistory(), isBusinessKpi = false)
    private
    val QUOTE_HISTORY_LICENSE_CANCELED =
        ClickEvent("quoteHistory_licenseCanceled", ClickCategory.Interaction, eventView = TrackerView.FACTORY.quoteHistory(), isBusinessKpi = false)
    private
    val QUOTE_HISTORY_CONTRACT_TERMINATED =
        ClickEvent("quoteHistory_contractTerminated", ClickCategory.Interaction, eventView = TrackerView.FACTORY.quoteHistory(), isBusinessKpi = false)
    private
    // Counts as a KPI. QUOTE_EXCLUSION_TERMINATE, further down on the same quoteExclusion view,
    // does not.
    val QUOTE_EXCLUSION_EDIT = ClickEvent("quoteExclusion_edit", ClickCategory.Navigation, eventView = TrackerView.FACTORY.quoteExclusion(), isBusinessKpi = true)
    private
    val QUOTE_VEHICLE_SEARCHING_METHOD_CHOICE = ClickEvent("quoteVehicleSearchingMethod_choice", ClickCategory.Navigation, eventView = TrackerView.FACTORY.quoteVehicleSearchingMethod(), isBusinessKpi = false)
    private
    val QUOTE_VEHICLE_VALIDATE =
        ClickEvent(
            "quoteVehicle_validate",
            ClickCategory.Navigation,
            clickType = ClickType.Input,
            eventView = TrackerView.FACTORY.quoteVehicle(),
            isBusinessKpi = false
        )
    private
    val QUOTE_VEHICLE_MANUAL_SEARCH_VALIDATE = ClickEvent("quoteVehicleManualSearch_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.quoteVehicleManualSearch(), isBusinessKpi = false)
    private
    val QUOTE_VEHICLE_MODIFICATION_CHOICE =
        ClickEvent("quoteVehicleModification_choice", ClickCategory.Navigation, eventView = TrackerView.FACTORY.quoteVehicleModification(), isBusinessKpi = false)
    private
    val QUOTE_AGE_VALIDATE =
        ClickEvent("quoteAge_validate", ClickCategory.Navigation, clickType = ClickType.Input, eventView = TrackerView.FACTORY.quoteAge(), isBusinessKpi = false)
    private
    val QUOTE_DRIVING_LICENSE_AGE_VALIDATE = ClickEvent(
        "quoteDrivingLicenseAge_validate",
        ClickCategory.Navigation,
        clickType = ClickType.Input,
        eventView = TrackerView.FACTORY.quoteDrivingLicenseAge(),
        isBusinessKpi = false,
    )
    private
    val QUOTE_DRIVING_LICENSE_AGE_FOREIGN_HELP =
        ClickEvent("quoteDrivingLicenseAge_foreignHelp", ClickCategory.Navigation, eventView = TrackerView.FACTORY.quoteDrivingLicenseAge(), isBusinessKpi = false)
    private
    val QUOTE_SUPERVISED_DRIVING_CHOICE =
        ClickEvent("quoteSupervisedDriving_choice", ClickCategory.Navigation, eventView = TrackerView.FACTORY.quoteSupervisedDriving(), isBusinessKpi = false)
    private
    val QUOTE_DRIVING_LICENSE_FOREIGN_LIST =
        ClickEvent("quoteDrivingLicenseForeignList", ClickCategory.Popin, eventView = TrackerView.FACTORY.quoteDrivingLicenseForeignList(), isBusinessKpi = true)
    private
    val QUOTE_INSURANCE_SENIORITY_VALIDATE = ClickEvent("quoteRenvoNix_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.quoteRenvoNix(), isBusinessKpi = false)
    private
    val QUOTE_INSURANCE_SENIORITY_VALIDATE_ALT = ClickEvent("quoteRenvoNix_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.quoteRenvoNix(), isBusinessKpi = false)
    private
    val QUOTE_INSURANCE_SENIORITY_HELP = ClickEvent("quoteRenvoNix_help", ClickCategory.Navigation, eventView = TrackerView.FACTORY.quoteRenvoNix(), isBusinessKpi = false)
    private
    // All quoteRenvoNix entries report on the same view, including the two Details
    // entries. Only the name distinguishes the details step.
    val QUOTE_INSURANCE_SENIORITY_DETAILS_VALIDATE =
        ClickEvent("quoteRenvoNixDetails_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.quoteRenvoNix(), isBusinessKpi = false)
    private
    // This is the only Interaction entry on the seniority view. Every other entry there uses
    // Navigation.
    val QUOTE_INSURANCE_SENIORITY_DETAILS_MONTHS_CONFIRMATION = ClickEvent(
        "quoteRenvoNixDetails_monthsConfirmation",
        ClickCategory.Interaction,
        eventView = TrackerView.FACTORY.quoteRenvoNix(),
        isBusinessKpi = false,
    )
    private
    val QUOTE_INSURANCE_SENIORITY_NEVER = ClickEvent("quoteRenvoNix_never", ClickCategory.Navigation, eventView = TrackerView.FACTORY.quoteRenvoNix(), isBusinessKpi = false)
    private
    // Both CRM bonus entries use Action, while the CRM validate entry below uses Navigation with
    // Input.
    val QUOTE_CRM_BONUS = ClickEvent("quoteCrm_bonus", ClickCategory.Action, eventView = TrackerView.FACTORY.quoteCrm(), isBusinessKpi = false)
    private
    val QUOTE_CRM_BONUS_PERIOD = ClickEvent("quoteCrm_bonusPeriod", ClickCategory.Action, eventView = TrackerView.FACTORY.quoteCrm(), isBusinessKpi = false)
    private
    // The app_click_ prefix is part of the stored name string. Nothing in this class adds or
    // strips prefixes, so it is kept exactly as written.
    val APP_CLICK_QUOTE_CRM_VALIDATE =
        ClickEvent(
            "app_click_quoteCrm_validate",
            ClickCategory.Navigation,
            clickType = ClickType.Input,
            eventView = TrackerView.FACTORY.quoteCrm(),
            isBusinessKpi = true
        )
    private
    // Counts as a KPI even though it is a Popin click.
    val QUOTE_CRM_EXPLANATION_MODIFY = ClickEvent("quoteCrmExplanation_modify", ClickCategory.Popin, eventView = TrackerView.FACTORY.quoteCrmExplanation(), isBusinessKpi = true)
    private
    val QUOTE_DISASTERS_VALIDATE = ClickEvent("quoteDisasters_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.quoteDisasters(), isBusinessKpi = false)
    private
    // Counts as a KPI and presets Input, while QUOTE_DISASTERS_VALIDATE on the previous step is
    // neither.
    val QUOTE_DISASTERS_DETAILS_VALIDATE =
        ClickEvent(
            "quoteDisastersDetails_validate",
            ClickCategory.Navigation,
            clickType = ClickType.Input,
            eventView = TrackerView.FACTORY.quoteDisastersDetails(),
            isBusinessKpi = true
        )
    private
    // Uses Interaction, while QUOTE_PROFESSION_VALIDATE on the same view uses Navigation.
    val QUOTE_PROFESSION_PRO_CAR_USAGE = ClickEvent("quoteProfession_proCarUsage", ClickCategory.Interaction, eventView = TrackerView.FACTORY.quoteProfession(), isBusinessKpi = false)
    private
    val QUOTE_PROFESSION_VALIDATE = ClickEvent("quoteProfession_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.quoteProfession(), isBusinessKpi = false)
    private
    val QUOTE_HOUSE_CHOICE = ClickEvent("quoteHouse_choice", ClickCategory.Navigation, eventView = TrackerView.FACTORY.quoteHouse(), isBusinessKpi = false)
    private
    val QUOTE_FLOOR_CHOICE = ClickEvent("quoteFloor_choice", ClickCategory.Navigation, eventView = TrackerView.FACTORY.quoteFloor(), isBusinessKpi = false)
    private
    val QUOTE_FURNITURE_CHOICE = ClickEvent("quoteFurniture_choice", ClickCategory.Navigation, eventView = TrackerView.FACTORY.quoteFurniture(), isBusinessKpi = false)
    private
    val QUOTE_ROOMS_VALIDATE =
        ClickEvent("quoteRooms_validate", ClickCategory.Navigation, clickType = ClickType.Input, eventView = TrackerView.FACTORY.quoteRooms(), isBusinessKpi = false)
    private
    // This entry reports on quoteRooms. Its validate counterpart below reports on the separate
    // quoteRoomsCalculator view.
    val QUOTE_ROOMS_CALCULATOR = ClickEvent("quoteRooms_calculator", ClickCategory.Navigation, eventView = TrackerView.FACTORY.quoteRooms(), isBusinessKpi = false)
    private
    val QUOTE_ROOMS_CALCULATOR_VALIDATE = ClickEvent("quoteRoomsCalculator_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.quoteRoomsCalculator(), isBusinessKpi = false)
    private
    val QUOTE_ROOMS_LORLADEX_CHOICE = ClickEvent("quoteRoomsLorladex_choice", ClickCategory.Navigation, eventView = TrackerView.FACTORY.quoteRoomsLorladex(), isBusinessKpi = false)
    private
    // Shares the quoteRoomsLorladex view with QUOTE_ROOMS_LORLADEX_CHOICE and differs only
    // by name.
    val QUOTE_ROOMS_LORLADEX_SIZE_CHOICE = ClickEvent("quoteRoomsLorladex_sizeChoice", ClickCategory.Navigation, eventView = TrackerView.FACTORY.quoteRoomsLorladex(), isBusinessKpi = false)
    private
    // From here through QUOTE_BUILDING_DATE_CHOICE, most entries preset Select.
    val QUOTE_ROOMS_VERANDAS_CHOICE = ClickEvent(
        "quoteRoomsVerandas_choice",
        ClickCategory.Navigation,
        clickType = ClickType.Select,
        eventView = TrackerView.FACTORY.quoteRoomsVerandas(),
        isBusinessKpi = false,
    )
    private
    val QUOTE_ARRANGEMENTS_CHOICE = ClickEvent("quoteArrangements_choice", ClickCategory.Navigation, eventView = TrackerView.FACTORY.quoteArrangements(), isBusinessKpi = false)
    private
    // "none" and validate both preset Select, while QUOTE_ARRANGEMENTS_CHOICE on the same view
    // leaves the type null. The click type therefore distinguishes these two from the plain
    // choice.
    val QUOTE_ARRANGEMENTS_NONE = ClickEvent(
        "quoteArrangements_none",
        ClickCategory.Navigation,
        clickType = ClickType.Select,
        eventView = TrackerView.FACTORY.quoteArrangements(),
        isBusinessKpi = false,
    )
    private
    val QUOTE_ARRANGEMENTS_VALIDATE = ClickEvent(
        "quoteArrangements_validate",
        ClickCategory.Navigation,
        clickType = ClickType.Select,
        eventView = TrackerView.FACTORY.quoteArrangements(),
        isBusinessKpi = false,
    )
    private
    val QUOTE_HEATING_CERTIFICATION_CHOICE = ClickEvent(
        "quoteHeatingCertification_choice",
        ClickCategory.Navigation,
        clickType = ClickType.Select,
        eventView = TrackerView.FACTORY.quoteHeatingCertification(),
        isBusinessKpi = false,
    )
    private
    val QUOTE_SURVEILLANCE_DETAILS_CHOICE = ClickEvent(
        "quoteSurveillanceDetails_choice",
        ClickCategory.Navigation,
        clickType = ClickType.Select,
        eventView = TrackerView.FACTORY.quoteSurveillanceDetails(),
        isBusinessKpi = false,
    )
    private
    val QUOTE_BUILDING_DATE_CHOICE = ClickEvent(
        "quoteBuildingDate_choice",
        ClickCategory.Navigation,
        clickType = ClickType.Select,
        eventView = TrackerView.FACTORY.quoteBuildingDate(),
        isBusinessKpi = false,
    )
    private
    // These three choice entries preset Input rather than the Select used by the choices above.
    val HOUSING_TYPE_CHOICE =
        ClickEvent("housingType_choice", ClickCategory.Navigation, clickType = ClickType.Input, eventView = TrackerView.FACTORY.housingType(), isBusinessKpi = false)
    private
    val OWNER_TYPE_CHOICE =
        ClickEvent("ownerType_choice", ClickCategory.Navigation, clickType = ClickType.Input, eventView = TrackerView.FACTORY.ownerType(), isBusinessKpi = false)
    private
    val OWNER_SENIORITY_CHOICE = ClickEvent(
        "ownerSeniority_choice",
        ClickCategory.Navigation,
        clickType = ClickType.Input,
        eventView = TrackerView.FACTORY.ownerSeniority(),
        isBusinessKpi = false,
    )
    private
    // QUOTE_PARKING_TYPE_CHOICE_ALT further down uses this same name on the parkingType view. This
    // entry is on quoteParking.
    val QUOTE_PARKING_TYPE_CHOICE = ClickEvent("quoteParkingType_choice", ClickCategory.Navigation, eventView = TrackerView.FACTORY.quoteParking(), isBusinessKpi = false)
    private
    val QUOTE_PARKING_PRIVATE_SHELTERED_CHOICE =
        ClickEvent("quoteParkingPrivate_sheltered_choice", ClickCategory.Navigation, eventView = TrackerView.FACTORY.quoteParkingPrivate(), isBusinessKpi = false)
    private
    // The sheltered and closed answers use Action, while the validate entry on the same view uses
    // Navigation.
    val QUOTE_PARKING_COLLECTIVE_SHELTERED = ClickEvent("quoteParkingCollective_sheltered", ClickCategory.Action, eventView = TrackerView.FACTORY.quoteParkingCollective(), isBusinessKpi = false)
    private
    val QUOTE_PARKING_COLLECTIVE_CLOSED = ClickEvent("quoteParkingCollective_closed", ClickCategory.Action, eventView = TrackerView.FACTORY.quoteParkingCollective(), isBusinessKpi = false)
    private
    val QUOTE_PARKING_COLLECTIVE_VALIDATE = ClickEvent("quoteParkingCollective_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.quoteParkingCollective(), isBusinessKpi = false)
    private
    val QUOTE_ACQUISITION_DATE_VALIDATE = ClickEvent("quoteAcquisitionDate_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.quoteAcquisitionDate(), isBusinessKpi = false)
    private
    // Uses the same event name as QUOTE_PARKING_TYPE_CHOICE. Only the view, parkingType here,
    // differs.
    val QUOTE_PARKING_TYPE_CHOICE_ALT = ClickEvent("quoteParkingType_choice", ClickCategory.Navigation, eventView = TrackerView.FACTORY.parkingType(), isBusinessKpi = false)
    private
    val QUOTE_DRIVING_LICENCE_TYPE_CHOICE = ClickEvent("quoteDrivingLicenceType_choice", ClickCategory.Navigation, eventView = TrackerView.FACTORY.quoteDrivingLicenceType(), isBusinessKpi = false)
    private
    val QUOTE_YOUNG_DRIVER_PRICE = ClickEvent("quoteYoungDriver_price", ClickCategory.Navigation, eventView = TrackerView.FACTORY.quoteYoungDriver(), isBusinessKpi = false)
    private
    // The break confirmation and duration entries use Interaction, while
    // QUOTE_INSURANCE_BREAK_VALIDATE on the same view uses Navigation.
    val QUOTE_INSURANCE_BREAK_CONFIRMATION =
        ClickEvent("quoteInsurance_break_confirmation", ClickCategory.Interaction, eventView = TrackerView.FACTORY.quoteInsuranceBreak(), isBusinessKpi = false)
    private
    val QUOTE_INSURANCE_BREAK_DURATION = ClickEvent("quoteInsurance_break_duration", ClickCategory.Interaction, eventView = TrackerView.FACTORY.quoteInsuranceBreak(), isBusinessKpi = false)
    private
    val QUOTE_INSURANCE_BREAK_VALIDATE = ClickEvent("quoteInsurance_break_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.quoteInsuranceBreak(), isBusinessKpi = false)
    private
    val QUOTE_CERTIFICATE_HOLDER_CHOICE = ClickEvent("quote_certificateHolder_choice", ClickCategory.Navigation, eventView = TrackerView.FACTORY.quoteCertificateHolder(), isBusinessKpi = false)
    private
    // Same split as the break entries: the answers use Interaction and the validate entry uses
    // Navigation.
    val QUOTE_INSURANCE_VEHICLE_INSURED =
        ClickEvent("quoteInsurance_vehicle_insured", ClickCategory.Interaction, eventView = TrackerView.FACTORY.quoteInsuranceVehicle(), isBusinessKpi = false)
    private
    val QUOTE_INSURANCE_VEHICLE_BREAK_DURATION =
        ClickEvent("quoteInsurance_vehicle_breakDuration", ClickCategory.Interaction, eventView = TrackerView.FACTORY.quoteInsuranceVehicle(), isBusinessKpi = false)
    private
    val QUOTE_INSURANCE_VEHICLE_VALIDATE =
        ClickEvent("quoteInsurance_vehicle_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.quoteInsuranceVehicle(), isBusinessKpi = false)
    private
    val QUOTE_INSURANCE_INSURER_NUMBER_CHOICE =
        ClickEvent("quoteInsurance_insurerNumber_choice", ClickCategory.Navigation, eventView = TrackerView.FACTORY.quoteInsuranceInsurerNumber(), isBusinessKpi = false)
    private
    // The termination reason, insurer and unpayment entries use Interaction.
    // QUOTE_INSURANCE_TERMINATION_VALIDATE uses Navigation.
    val QUOTE_INSURANCE_TERMINATION_REASON =
        ClickEvent("quoteInsurance_termination_reason", ClickCategory.Interaction, eventView = TrackerView.FACTORY.quoteInsuranceTermination(), isBusinessKpi = false)
    private
    val QUOTE_INSURANCE_TERMINATION_INSURER =
        ClickEvent("quoteInsurance_termination_insurer", ClickCategory.Interaction, eventView = TrackerView.FACTORY.quoteInsuranceTermination(), isBusinessKpi = false)
    private
    val QUOTE_INSURANCE_TERMINATION_UNPAYMENT_SOLVED = ClickEvent(
        "quoteInsurance_termination_unpaymentSolved",
        ClickCategory.Interaction,
        eventView = TrackerView.FACTORY.quoteInsuranceTermination(),
        isBusinessKpi = false,
    )
    private
    val QUOTE_INSURANCE_TERMINATION_VALIDATE =
        ClickEvent("quoteInsurance_termination_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.quoteInsuranceTermination(), isBusinessKpi = false)
    private
    // Account creation and sign-in use Action, while validate and privacy policy on the same view
    // use Navigation.
    val QUOTE_RAG_PROPOSAL_ACCOUNT_CREATION =
        ClickEvent("quoteRAG_proposal_accountCreation", ClickCategory.Action, eventView = TrackerView.FACTORY.quoteRagProposal(), isBusinessKpi = false)
    private
    val QUOTE_RAG_PROPOSAL_SIGNIN =
        ClickEvent("quoteRAG_proposal_signin", ClickCategory.Action, eventView = TrackerView.FACTORY.quoteRagProposal(), isBusinessKpi = false)
    private
    val QUOTE_RAG_PROPOSAL_VALIDATE =
        ClickEvent("quoteRAG_proposal_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.quoteRagProposal(), isBusinessKpi = false)
    private
    val QUOTE_RAG_PROPOSAL_PRIVACY_POLICY =
        ClickEvent("quoteRAG_proposal_privacyPolicy", ClickCategory.Navigation, eventView = TrackerView.FACTORY.quoteRagProposal(), isBusinessKpi = false)
    private
    val QUOTE_RAG_PROPOSAL_SAVED_VALIDATE =
        ClickEvent("quoteRAG_proposalSaved_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.quoteRagProposalSaved(), isBusinessKpi = false)
    private
    val QUOTE_ADDITIONAL_DRIVER_TYPE_CHOICE =
        ClickEvent("quoteDrabeBexType_choice", ClickCategory.Navigation, eventView = TrackerView.FACTORY.quoteDrabeBexType(), isBusinessKpi = false)
    private
    val QUOTE_OCCASIONAL_DRIVER_VALIDATE =
        ClickEvent("quoteOccasionalDriver_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.quoteOccasionalDriver(), isBusinessKpi = false)
    private
    val QUOTE_OCCASIONAL_DRIVER_ADD_SECONDARY = ClickEvent("quoteOccasionalDriver_addSecondary", ClickCategory.Navigation, eventView = TrackerView.FACTORY.quoteOccasionalDriver(), isBusinessKpi = false)
    private
    val QUOTE_DRIVER_TYPE_CHOICE = ClickEvent("quoteDriverType_choice", ClickCategory.Navigation, eventView = TrackerView.FACTORY.quoteDriverType(), isBusinessKpi = false)
    private
    val QUOTE_RELATIONSHIP_CHOICE = ClickEvent("quoteRelationship_choice", ClickCategory.Navigation, eventView = TrackerView.FACTORY.quoteRelationship(), isBusinessKpi = false)
    private
    // Reports on the quoteRelationship view shared with QUOTE_RELATIONSHIP_CHOICE.
    val QUOTE_RELATIONSHIP_CHILD_TOO_YOUNG_UNDERSTOOD =
        ClickEvent("quoteRelationshipIxneLin_understood", ClickCategory.Navigation, eventView = TrackerView.FACTORY.quoteRelationship(), isBusinessKpi = false)
    private
    val QUOTE_IDENTITY_VALIDATE =
        ClickEvent(
            "quoteIdentity_validate",
            ClickCategory.Navigation,
            clickType = ClickType.Input,
            eventView = TrackerView.FACTORY.quoteIdentity(),
            isBusinessKpi = false
        )
    private
    // Adding a driver counts as a KPI, but cancelling on the same view does not.
    val OFFER_DRIVER_ADD = ClickEvent("offerDriver_add", ClickCategory.Navigation, eventView = TrackerView.FACTORY.offerDriver(), isBusinessKpi = true)
    private
    val OFFER_DRIVER_CANCEL = ClickEvent("offerDriver_cancel", ClickCategory.Navigation, eventView = TrackerView.FACTORY.offerDriver(), isBusinessKpi = false)
    private
    val ADD_DRIVER_CONFIRMATION_SHARE = ClickEvent("addDriver_confirmation_share", ClickCategory.Navigation, eventView = TrackerView.FACTORY.addDriver(), isBusinessKpi = false)
    private
    val ADD_DRIVER_CONFIRMATION_LATER = ClickEvent("addDriver_confirmation_later", ClickCategory.Navigation, eventView = TrackerView.FACTORY.addDriver(), isBusinessKpi = false)
    private
    val ADD_DRIVER_QR_CODE_SHARE_LINK = ClickEvent("addDriver_qrCode_shareLink", ClickCategory.Navigation, eventView = TrackerView.FACTORY.addDriver(), isBusinessKpi = false)
    private
    val ADD_DRIVER_QR_CODE_CANCEL = ClickEvent("addDriver_qrCode_cancel", ClickCategory.Navigation, eventView = TrackerView.FACTORY.addDriver(), isBusinessKpi = false)
    private
    val REVIEW_GO_TO_STORE = ClickEvent("review_goToStore", ClickCategory.Navigation, eventView = TrackerView.FACTORY.review(), isBusinessKpi = true)
    private
    val REVIEW_NOT_NOW = ClickEvent("review_notNow", ClickCategory.Navigation, eventView = TrackerView.FACTORY.review(), isBusinessKpi = true)
    private
    // Reports on defaultView, as do WALLET_MY_QUOTES_SUBSCRIPTION and UPLOAD_PICKER_ACTION.
    val ON_BOARDING_EXIT = ClickEvent("onBoarding_exit", ClickCategory.Navigation, eventView = TrackerView.FACTORY.defaultView(), isBusinessKpi = true)
    private
    // Every exit entry counts as a KPI: the exit click on offerQuote and the three popin answers
    // on offerQuoteExit.
    val OFFER_QUOTE_EXIT = ClickEvent("offerQuote_exit", ClickCategory.Navigation, eventView = TrackerView.FACTORY.offerQuote(), isBusinessKpi = true)
    private
    val OFFER_QUOTE_EXIT_SAVE_QUOTE = ClickEvent("offerQuote_exit_saveQuote", ClickCategory.Popin, eventView = TrackerView.FACTORY.offerQuoteExit(), isBusinessKpi = true)
    private
    val OFFER_QUOTE_EXIT_CHAT = ClickEvent("offerQuote_exit_chat", ClickCategory.Popin, eventView = TrackerView.FACTORY.offerQuoteExit(), isBusinessKpi = true)
    private
    val OFFER_QUOTE_EXIT_QUIT = ClickEvent("offerQuote_exit_quit", ClickCategory.Popin, eventView = TrackerView.FACTORY.offerQuoteExit(), isBusinessKpi = true)
    private
    // Uses Action even though it is a chat click, while OFFER_QUOTE_VALIDATE below uses
    // Navigation.
    val OFFER_QUOTE_CONTACT_CHAT = ClickEvent("offerQuote_contact_chat", ClickCategory.Action, eventView = TrackerView.FACTORY.offerQuote(), isBusinessKpi = true)
    private
    val OFFER_QUOTE_VALIDATE = ClickEvent("offerQuote_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.offerQuote(), isBusinessKpi = true)
    private
    val OFFER_QUOTE_SUBSCRIBE = ClickEvent("offerQuote_subscribe", ClickCategory.Action, eventView = TrackerView.FACTORY.offerQuote(), isBusinessKpi = true)
    private
    val OFFER_QUOTE_SAVE = ClickEvent("offerQuote_save", ClickCategory.Action, eventView = TrackerView.FACTORY.offerQuote(), isBusinessKpi = true)
    private
    // From here down to OFFER_QUOTE_PRIVACY_POLICY, no offerQuote entry counts as a KPI.
    val OFFER_QUOTE_PAYMENT_TYPE = ClickEvent("offerQuote_paymentType", ClickCategory.Interaction, eventView = TrackerView.FACTORY.offerQuote(), isBusinessKpi = false)
    private
    val OFFER_QUOTE_FORMULA_SELECT = ClickEvent("offerQuote_formulaSelect", ClickCategory.Interaction, eventView = TrackerView.FACTORY.offerQuote(), isBusinessKpi = false)
    private
    val OFFER_QUOTE_FORMULA_SELECT_DETAILS = ClickEvent("offerQuote_formulaSelect_details", ClickCategory.Interaction, eventView = TrackerView.FACTORY.offerQuote(), isBusinessKpi = false)
    private
    val OFFER_QUOTE_ARROW_SCROLL = ClickEvent("offerQuote_arrowScroll", ClickCategory.Interaction, eventView = TrackerView.FACTORY.offerQuote(), isBusinessKpi = false)

    // Base for OFFER_QUOTE_VARIABILITIES_SCHOOL_INSURANCE. It must stay declared above that entry,
    // because companion properties are initialized in text order.
    private val OFFER_QUOTE_VARIABILITIES = ClickEvent("offerQuote_variabilities", ClickCategory.Interaction, eventView = TrackerView.FACTORY.offerQuote(), isBusinessKpi = false)
    // Built at initialization from the entry above, adding only the eventValue "school_insurance".
    // If this line were moved above OFFER_QUOTE_VARIABILITIES, it would read the base before the
    // base is set and fail with a NullPointerException on the JVM.
    private val OFFER_QUOTE_VARIABILITIES_SCHOOL_INSURANCE = OFFER_QUOTE_VARIABILITIES.withValue("school_insurance")
    // Base for the Plus and Minus variants below. The same declaration-order rule applies.
    private val OFFER_QUOTE_SCHOOL_INSURANCE_ADD_CHILD = ClickEvent("offerQuote_melvaVel_addChild", ClickCategory.Interaction, eventView = TrackerView.FACTORY.offerQuote(), isBusinessKpi = false)
    // The Plus and Minus variants share name, view and flags with the base and differ only in
    // click type. The base itself keeps a null type.
    private val OFFER_QUOTE_SCHOOL_INSURANCE_ADD_CHILD_PLUS = OFFER_QUOTE_SCHOOL_INSURANCE_ADD_CHILD.withClickType(ClickType.Plus)
    private val OFFER_QUOTE_SCHOOL_INSURANCE_ADD_CHILD_MINUS = OFFER_QUOTE_SCHOOL_INSURANCE_ADD_CHILD.withClickType(ClickType.Minus)
    private val OFFER_QUOTE_HELP = ClickEvent("offerQuote_help", ClickCategory.Interaction, eventView = TrackerView.FACTORY.offerQuote(), isBusinessKpi = false)
    private val OFFER_QUOTE_GUARANTEES = ClickEvent("offerQuote_guarantees", ClickCategory.Interaction, eventView = TrackerView.FACTORY.offerQuote(), isBusinessKpi = false)
    // This name has no underscore and reports on offerQuote. The close entry below has its own
    // name and uses the offerQuoteGuaranteesTable view.
    private val OFFER_QUOTE_GUARANTEES_TABLE = ClickEvent("offerQuoteGuaranteesTable", ClickCategory.Interaction, eventView = TrackerView.FACTORY.offerQuote(), isBusinessKpi = false)
    private val OFFER_QUOTE_GUARANTEES_TABLE_CLOSE = ClickEvent("offerQuote_guaranteesTable_close", ClickCategory.Popin, eventView = TrackerView.FACTORY.offerQuoteGuaranteesTable(), isBusinessKpi = false)
    private val OFFER_QUOTE_VIEW_DOCUMENT = ClickEvent("offerQuote_viewDocument", ClickCategory.Action, eventView = TrackerView.FACTORY.offerQuote(), isBusinessKpi = false)
    private val OFFER_QUOTE_FAQ = ClickEvent("offerQuote_FAQ", ClickCategory.Navigation, eventView = TrackerView.FACTORY.offerQuote(), isBusinessKpi = false)
    private val OFFER_QUOTE_PRIVACY_POLICY = ClickEvent("offerQuote_privacyPolicy", ClickCategory.Navigation, eventView = TrackerView.FACTORY.offerQuote(), isBusinessKpi = false)

    // Counts as a KPI, unlike the childInsurance and verandaInsurance entries on the same view.
    private val OFFER_QUOTE_WARRANTIES = ClickEvent("offerQuote_warranties", ClickCategory.Action, eventView = TrackerView.FACTORY.offerQuote(), isBusinessKpi = true)
    private val OFFER_QUOTE_CHILD_INSURANCE = ClickEvent("offerQuote_childInsurance", ClickCategory.Action, eventView = TrackerView.FACTORY.offerQuote(), isBusinessKpi = false)
    private val OFFER_QUOTE_VERANDA_INSURANCE = ClickEvent("offerQuote_verandaInsurance", ClickCategory.Action, eventView = TrackerView.FACTORY.offerQuote(), isBusinessKpi = false)
    // The two help openers count as KPIs. The matching close clicks on their own popin views do
    // not.
    private val OFFER_QUOTE_VARIABILITIES_HELP_DEDUCTIBLES =
        ClickEvent("offerQuote_variabilitiesHelpDeductibles", ClickCategory.Action, eventView = TrackerView.FACTORY.offerQuote(), isBusinessKpi = true)
    private val OFFER_QUOTE_VARIABILITIES_HELP_COVERAGES =
        ClickEvent("offerQuote_variabilitiesHelpCoverages", ClickCategory.Action, eventView = TrackerView.FACTORY.offerQuote(), isBusinessKpi = true)
    private val VARIABILITIES_HELP_DEDUCTIBLES_CLOSE =
        ClickEvent("variabilitiesHelpDeductibles_close", ClickCategory.Popin, eventView = TrackerView.FACTORY.variabilitiesHelpDeductibles(), isBusinessKpi = false)
    private val VARIABILITIES_HELP_COVERAGES_CLOSE =
        ClickEvent("variabilitiesHelpCoverages_close", ClickCategory.Popin, eventView = TrackerView.FACTORY.variabilitiesHelpCoverages(), isBusinessKpi = false)
    // The edit openers count as KPIs. The validate clicks on the variabilitiesEdit* popin views do
    // not.
    private val OFFER_QUOTE_VARIABILITIES_EDIT_DEDUCTIBLES = ClickEvent("offerQuote_variabilitiesEditDeductibles", ClickCategory.Action, eventView = TrackerView.FACTORY.offerQuote(), isBusinessKpi = true)
    private val VARIABILITIES_EDIT_DEDUCTIBLES_VALIDATE = ClickEvent("variabilitiesEditDeductibles_validate", ClickCategory.Popin, eventView = TrackerView.FACTORY.variabilitiesEditDeductibles(), isBusinessKpi = false)
    private
    val OFFER_QUOTE_VARIABILITIES_EDIT_COVERAGES = ClickEvent("offerQuote_variabilitiesEditCoverages", ClickCategory.Action, eventView = TrackerView.FACTORY.offerQuote(), isBusinessKpi = true)
    private
    val VARIABILITIES_EDIT_COVERAGES_VALIDATE = ClickEvent("variabilitiesEditCoverages_validate", ClickCategory.Popin, eventView = TrackerView.FACTORY.variabilitiesEditCoverages(), isBusinessKpi = false)
    private
    // Of the three driver entries on offerQuote, only OFFER_QUOTE_DRIVER_ADD counts as a KPI.
    val OFFER_QUOTE_DRIVER_ACTIVATION = ClickEvent("offerQuote_driver_activation", ClickCategory.Action, eventView = TrackerView.FACTORY.offerQuote(), isBusinessKpi = false)
    private
    val OFFER_QUOTE_DRIVER_ADD = ClickEvent("offerQuote_driver_add", ClickCategory.Action, eventView = TrackerView.FACTORY.offerQuote(), isBusinessKpi = true)
    private
    val OFFER_QUOTE_DRIVER_REMOVE = ClickEvent("offerQuote_driver_remove", ClickCategory.Action, eventView = TrackerView.FACTORY.offerQuote(), isBusinessKpi = false)
    private
    // Both additional-driver detail entries count as KPIs and use Navigation.
    val OFFER_ADDITIONAL_DRIVER_DETAIL_CHANGE_STATUS = ClickEvent("offerDrabeBexDetail_changeStatus", ClickCategory.Navigation, eventView = TrackerView.FACTORY.offerDrabeBexDetail(), isBusinessKpi = true)
    private
    val OFFER_ADDITIONAL_DRIVER_DETAIL_DELETE = ClickEvent("offerDrabeBexDetail_delete", ClickCategory.Navigation, eventView = TrackerView.FACTORY.offerDrabeBexDetail(), isBusinessKpi = true)
    private
    // Presets Select. The infos entry below on the same view uses Action with no preset type.
    val OFFER_QUOTE_MILEAGE_VARIABILITY = ClickEvent(
        "offerQuote_mileageVariability",
        ClickCategory.Navigation,
        clickType = ClickType.Select,
        eventView = TrackerView.FACTORY.offerQuote(),
        isBusinessKpi = false,
    )
    private
    val OFFER_QUOTE_MILEAGE_VARIABILITY_INFOS = ClickEvent("offerQuote_mileageVariability_infos", ClickCategory.Action, eventView = TrackerView.FACTORY.offerQuote(), isBusinessKpi = false)

    // The app_click_ prefix is part of the stored name, as in APP_CLICK_QUOTE_CRM_VALIDATE.
    private val APP_CLICK_OFFER_QUOTE_MILEAGE_INFOS_VALIDATE = ClickEvent("app_click_offerQuote_mileageInfos_validate", ClickCategory.Popin, eventView = TrackerView.FACTORY.offerQuoteMileageInfos(), isBusinessKpi = false)
    private val APP_CLICK_OFFER_QUOTE_MILEAGE_INFOS_CLOSE = ClickEvent("app_click_offerQuote_mileageInfos_close", ClickCategory.Popin, eventView = TrackerView.FACTORY.offerQuoteMileageInfos(), isBusinessKpi = false)
    private val OFFER_QUOTE_SEND_MAIL = ClickEvent("offerQuote_sendMail", ClickCategory.Action, eventView = TrackerView.FACTORY.offerQuoteSend(), isBusinessKpi = true)
    // Reuses the name "offerQuote_subscribe" from OFFER_QUOTE_SUBSCRIBE. Only the view,
    // offerQuoteSend, tells the two apart.
    private val OFFER_QUOTE_SEND_MAIL_SUBSCRIBE = ClickEvent("offerQuote_subscribe", ClickCategory.Action, eventView = TrackerView.FACTORY.offerQuoteSend(), isBusinessKpi = true)
    private val SIGNUP_EXPLANATION_CONNECT = ClickEvent("signupExplanation_connect", ClickCategory.Navigation, eventView = TrackerView.FACTORY.signupExplanation(), isBusinessKpi = true)
    private
    val OFFER_EMAIL_SENT_CHAT = ClickEvent("offerEmailSent_chat", ClickCategory.Navigation, eventView = TrackerView.FACTORY.offerEmailSent(), isBusinessKpi = true)
    private
    val OFFER_EMAIL_SENT_SUBSCRIPTION = ClickEvent("offerEmailSent_subscription", ClickCategory.Navigation, eventView = TrackerView.FACTORY.offerEmailSent(), isBusinessKpi = true)
    private
    // Most subscription entries count as KPIs. The exceptions start at
    // SUBSCRIPTION_BILLING_ADDRESS_VALIDATE.
    val SUBSCRIPTION_LICENSE_PLATE_VALIDATE = ClickEvent("subscriptionLicensePlate_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.subscriptionLicensePlate(), isBusinessKpi = true)
    private
    val SUBSCRIPTION_LICENSE_PLATE_SKIP = ClickEvent("subscriptionLicensePlate_skip", ClickCategory.Navigation, eventView = TrackerView.FACTORY.subscriptionLicensePlate(), isBusinessKpi = true)
    private
    // The only subscription entry with a preset click type, Input.
    val SUBSCRIPTION_AGE_VALIDATE =
        ClickEvent(
            "subscriptionAge_validate",
            ClickCategory.Navigation,
            clickType = ClickType.Input,
            eventView = TrackerView.FACTORY.subscriptionAge(),
            isBusinessKpi = true
        )
    private
    val SUBSCRIPTION_BIRTH_PLACE_VALIDATE = ClickEvent("subscriptionBirthPlace_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.subscriptionBirthPlace(), isBusinessKpi = true)
    private
    // Set, modify and validate use Action. The fill popin entries below use Popin, and every one
    // of them counts as a KPI, including close and cancel.
    val SUBSCRIPTION_CHILDREN_INSURANCE_SET = ClickEvent("subscriptionBelteVel_set", ClickCategory.Action, eventView = TrackerView.FACTORY.subscriptionBelteVel(), isBusinessKpi = true)
    private
    val SUBSCRIPTION_CHILDREN_INSURANCE_MODIFY = ClickEvent("subscriptionBelteVel_modify", ClickCategory.Action, eventView = TrackerView.FACTORY.subscriptionBelteVel(), isBusinessKpi = true)
    private
    val SUBSCRIPTION_CHILDREN_INSURANCE_VALIDATE = ClickEvent("subscriptionBelteVel_validate", ClickCategory.Action, eventView = TrackerView.FACTORY.subscriptionBelteVel(), isBusinessKpi = true)
    private
    val SUBSCRIPTION_CHILDREN_INSURANCE_FILL_CLOSE = ClickEvent("subscriptionBelteVelFill_close", ClickCategory.Popin, eventView = TrackerView.FACTORY.subscriptionBelteVelFill(), isBusinessKpi = true)
    private
    val SUBSCRIPTION_CHILDREN_INSURANCE_FILL_VALIDATE = ClickEvent("subscriptionBelteVelFill_validate", ClickCategory.Popin, eventView = TrackerView.FACTORY.subscriptionBelteVelFill(), isBusinessKpi = true)
    private
    val SUBSCRIPTION_CHILDREN_INSURANCE_FILL_CANCEL = ClickEvent("subscriptionBelteVelFill_cancel", ClickCategory.Popin, eventView = TrackerView.FACTORY.subscriptionBelteVelFill(), isBusinessKpi = true)
    private
    val SUBSCRIPTION_PHOTOS_TUTORIAL_SKIP = ClickEvent("subscriptionPhotosTutorial_skip", ClickCategory.Navigation, eventView = TrackerView.FACTORY.subscriptionPhotosTutorial(), isBusinessKpi = true)
    private
    val SUBSCRIPTION_PHOTOS_TUTORIAL_TAKE_PHOTO = ClickEvent("subscriptionPhotosTutorial_takePhoto", ClickCategory.Navigation, eventView = TrackerView.FACTORY.subscriptionPhotosTutorial(), isBusinessKpi = true)
    private
    val SUBSCRIPTION_PHOTOS_UPLOAD_VALIDATE = ClickEvent("subscriptionPhotosUpload_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.subscriptionPhotosUpload(), isBusinessKpi = true)
    private
    val SUBSCRIPTION_ADDRESS_VALIDATE = ClickEvent("subscriptionAddress_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.subscriptionAddress(), isBusinessKpi = true)
    private
    val SUBSCRIPTION_ADDRESS_CONFLICT_NEW_QUOTE =
        ClickEvent(
            "subscriptionAddressConflict_newQuote",
            ClickCategory.Popin,
            eventView = TrackerView.FACTORY.subscriptionAddressConflict(),
            isBusinessKpi = true
        )
    private
    val SUBSCRIPTION_ADDRESS_CONFLICT_EDIT = ClickEvent("subscriptionAddressConflict_edit", ClickCategory.Popin, eventView = TrackerView.FACTORY.subscriptionAddressConflict(), isBusinessKpi = true)
    private
    // The billing address, residence, parking and mileage entries are not KPIs, unlike the
    // subscription steps around them.
    val SUBSCRIPTION_BILLING_ADDRESS_VALIDATE = ClickEvent("subscriptionBillingAddress_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.subscriptionBillingAddress(), isBusinessKpi = false)
    private
    val SUBSCRIPTION_BILLING_ADDRESS_CHOICE = ClickEvent("subscriptionBillingAddress_choice", ClickCategory.Navigation, eventView = TrackerView.FACTORY.subscriptionBillingAddress(), isBusinessKpi = false)
    private
    val SUBSCRIPTION_RESIDENCE_CHOICE = ClickEvent("subscriptionResidence_choice", ClickCategory.Action, eventView = TrackerView.FACTORY.subscriptionResidence(), isBusinessKpi = false)
    private
    val SUBSCRIPTION_RESIDENCE_VALIDATE = ClickEvent("subscriptionResidence_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.subscriptionResidence(), isBusinessKpi = false)
    private
    val SUBSCRIPTION_PARKING_VALIDATE = ClickEvent("subscriptionParking_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.subscriptionParking(), isBusinessKpi = false)
    private
    val SUBSCRIPTION_INSURANCE_STATUS = ClickEvent("subscriptionInsuranceStatus", ClickCategory.Navigation, eventView = TrackerView.FACTORY.subscriptionInsuranceStatus(), isBusinessKpi = true)
    private
    val APP_CLICK_SUB_QUAVELIX_EXCLU_VALIDATE = ClickEvent("'app_click_subQuavelixExclu_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.subQuavelixExclu(), isBusinessKpi = false)
    private
    // Calendar uses Action and validate uses Navigation. Both count as KPIs.
    val SUB_QUAVELIX_EXCLU_CONFIRM_CALENDAR = ClickEvent("subQuavelixExcluConfirm_calendar", ClickCategory.Action, eventView = TrackerView.FACTORY.subQuavelixExcluConfirm(), isBusinessKpi = true)
    private
    val SUB_QUAVELIX_EXCLU_CONFIRM_VALIDATE = ClickEvent("subQuavelixExcluConfirm_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.subQuavelixExcluConfirm(), isBusinessKpi = true)
    private
    val SUBSCRIPTION_HAMON_LAW_TERMINATION_NO_THANKS =
        ClickEvent("subscriptionPelsaTixTermination_noThanks", ClickCategory.Navigation, eventView = TrackerView.FACTORY.subscriptionPelsaTixTermination(), isBusinessKpi = true)
    private
    val SUBSCRIPTION_HAMON_LAW_TERMINATION_VALIDATE =
        ClickEvent("subscriptionPelsaTixTermination_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.subscriptionPelsaTixTermination(), isBusinessKpi = true)
    private
    val SUBSCRIPTION_HAMON_LAW_OBNOZO_INFORMATION_TERMINATION_VALIDATE =
        ClickEvent(
            "subscriptionPelsaTixObnozoInformationTermination_validate",
            ClickCategory.Navigation,
            eventView = TrackerView.FACTORY.subscriptionPelsaTixObnozoInformation(),
            isBusinessKpi = true
        )
    private
    // The generic confirmation popin entries do not count as KPIs.
    val CONFIRMATION_CONFIRM = ClickEvent("confirmation_confirm", ClickCategory.Popin, eventView = TrackerView.FACTORY.confirmation(), isBusinessKpi = false)
    private
    val CONFIRMATION_CANCEL = ClickEvent("confirmation_cancel", ClickCategory.Popin, eventView = TrackerView.FACTORY.confirmation(), isBusinessKpi = false)
    private
    val SUBSCRIPTION_EFFECT_DATE_VALIDATE = ClickEvent("subscriptionEffectDate_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.subscriptionEffectDate(), isBusinessKpi = true)
    private
    val SUBSCRIPTION_RECAP_VALIDATE = ClickEvent("subscriptionRecap_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.subscriptionRecap(), isBusinessKpi = true)
    private
    // Unlike SUBSCRIPTION_RECAP_VALIDATE on the same view, this Action entry is not a KPI.
    val SUBSCRIPTION_RECAP_PROOFS_INFO = ClickEvent("subscriptionRecap_proofsInfo", ClickCategory.Action, eventView = TrackerView.FACTORY.subscriptionRecap(), isBusinessKpi = false)
    private
    val SUBSCRIPTION_REQUIREMENTS_VALIDATE = ClickEvent("subscriptionRequirements_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.subscriptionRequirements(), isBusinessKpi = true)
    private
    val SUBSCRIPTION_MILEAGE_VALIDATE = ClickEvent("subscriptionMileage_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.subscriptionMileage(), isBusinessKpi = false)
    private
    // All four levy-choice entries count as KPIs. The promo and info clicks use Action, and
    // validate uses Navigation.
    val SUB_LEVY_CHOICE_VALIDATE = ClickEvent("subLevyChoice_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.subLevyChoice(), isBusinessKpi = true)
    private
    val SUB_LEVY_CHOICE_ADD_PROMO = ClickEvent("subLevyChoice_addPromo", ClickCategory.Action, eventView = TrackerView.FACTORY.subLevyChoice(), isBusinessKpi = true)
    private
    val SUB_LEVY_CHOICE_DELETE_PROMO = ClickEvent("subLevyChoice_deletePromo", ClickCategory.Action, eventView = TrackerView.FACTORY.subLevyChoice(), isBusinessKpi = true)
    private
    val SUB_LEVY_CHOICE_TWO_MONTHS_INFO = ClickEvent("subLevyChoice_twoMonthsInfo", ClickCategory.Action, eventView = TrackerView.FACTORY.subLevyChoice(), isBusinessKpi = true)
    private
    val APP_CLICK_VOUCHER_CODE_CANCEL = ClickEvent("app_click_vounchercode_cancel", ClickCategory.Popin, eventView = TrackerView.FACTORY.voucherCode(), isBusinessKpi = false)
    private
    // Only this validate click presets Input. The cancel entry on the same view leaves the type
    // null.
    val APP_CLICK_VOUCHER_CODE_VALIDATE =
        ClickEvent("app_click_vounchercode_validate", ClickCategory.Popin, clickType = ClickType.Input, eventView = TrackerView.FACTORY.voucherCode(), isBusinessKpi = false)
    private
    // Every addVoucherCode entry presets Select, including cancel and the billing download. The
    // click type therefore never separates them.
    val ADD_VOUCHER_CODE_VALIDATE =
        ClickEvent("addVoucherCode_validate", ClickCategory.Action, clickType = ClickType.Select, eventView = TrackerView.FACTORY.addVoucherCode(), isBusinessKpi = false)
    private
    val ADD_VOUCHER_CODE_VALIDATION_VALIDATE =
        ClickEvent(
            "addVoucherCode_validation_validate",
            ClickCategory.Action,
            clickType = ClickType.Select,
            eventView = TrackerView.FACTORY.addVoucherCodeValidation(),
            isBusinessKpi = false
        )
    private
    val ADD_VOUCHER_CODE_CONFIRMATION_VALIDATE =
        ClickEvent(
            "addVoucherCode_confirmation_validate",
            ClickCategory.Popin,
            clickType = ClickType.Select,
            eventView = TrackerView.FACTORY.addVoucherCodeConfirmation(),
            isBusinessKpi = false
        )
    private
    val ADD_VOUCHER_CODE_CONFIRMATION_CANCEL = ClickEvent(
        "addVoucherCode_confirmation_cancel",
        ClickCategory.Popin,
        clickType = ClickType.Select,
        eventView = TrackerView.FACTORY.addVoucherCodeConfirmation(),
        isBusinessKpi = false,
    )
    private
    val ADD_VOUCHER_CODE_SUCCESS_UNDERSTAND =
        ClickEvent("addVoucherCode_success_understand", ClickCategory.Action, clickType = ClickType.Select, eventView = TrackerView.FACTORY.addVoucherCodeSuccess(), isBusinessKpi = false)
    private
    val ADD_VOUCHER_CODE_SUCCESS_BILLING_DOWNLOAD =
        ClickEvent("addVoucherCode_success_billingDownload", ClickCategory.Action, clickType = ClickType.Select, eventView = TrackerView.FACTORY.addVoucherCodeSuccess(), isBusinessKpi = false)
    private
    val GENERATE_DOCUMENTS_ERROR_APPOINTMENT = ClickEvent("generateDocumentsError_appointment", ClickCategory.Action, eventView = TrackerView.FACTORY.generateDocumentsError(), isBusinessKpi = true)
    private
    val UPLOAD_DRIVER_LICENSE_VALIDATE =
        ClickEvent(
            "upload_driverLicense_validate",
            ClickCategory.Navigation,
            eventView = TrackerView.FACTORY.uploadDriverLicense(),
            isBusinessKpi = false
        )
    private
    // Counts as a KPI and uses Action, while the other signature validate entries below use Popin
    // or Action with mixed flags.
    val SIGNATURE_CONTRACT_VALIDATE = ClickEvent("signatureContract_validate", ClickCategory.Action, eventView = TrackerView.FACTORY.signatureContract(), isBusinessKpi = true)
    private
    val SIGNATURE_PHONE_UPDATE_VALIDATE =
        ClickEvent("signaturePhoneUpdate_validate", ClickCategory.Popin, eventView = TrackerView.FACTORY.signaturePhoneUpdate(), isBusinessKpi = true)
    private
    // Cancel does not count as a KPI, while validate on the same popin does.
    val SIGNATURE_PHONE_UPDATE_CANCEL =
        ClickEvent("signaturePhoneUpdate_cancel", ClickCategory.Popin, eventView = TrackerView.FACTORY.signaturePhoneUpdate(), isBusinessKpi = false)
    private
    // Resend and validate count as KPIs. SIGNATURE_SMS_CODE_MODIFY on the same view does not.
    val SIGNATURE_SMS_CODE_RESEND_SMS =
        ClickEvent("signatureSmsCode_resendSms", ClickCategory.Action, eventView = TrackerView.FACTORY.signatureSmsCode(), isBusinessKpi = true)
    private
    val SIGNATURE_SMS_CODE_VALIDATE =
        ClickEvent("signatureSmsCode_validate", ClickCategory.Action, eventView = TrackerView.FACTORY.signatureSmsCode(), isBusinessKpi = true)
    private
    val SIGNATURE_SMS_CODE_MODIFY =
        ClickEvent("signatureSmsCode_modify", ClickCategory.Action, eventView = TrackerView.FACTORY.signatureSmsCode(), isBusinessKpi = false)
    private
    val CONTACT_PREPARATION_APPOINTMENT =
        ClickEvent("contactPreparation_appointment", ClickCategory.Navigation, eventView = TrackerView.FACTORY.contactPreparation(), isBusinessKpi = true)
    private
    val WALLET_MY_QUOTES_SUBSCRIPTION =
        ClickEvent("walletMyQuotes_subscription", ClickCategory.Navigation, eventView = TrackerView.FACTORY.defaultView(), isBusinessKpi = true)
    private
    val SPONSORSHIP_LAUNCH_WORKFLOW =
        ClickEvent("sponsorship_launchWorkflow", ClickCategory.Navigation, eventView = TrackerView.FACTORY.sponsorship(), isBusinessKpi = true)
    private
    val SPONSORSHIP_RULES =
        ClickEvent("sponsorship_rules", ClickCategory.Navigation, eventView = TrackerView.FACTORY.sponsorship(), isBusinessKpi = true)
    private
    val SPONSORSHIP_IN_PROGRESS =
        ClickEvent("sponsorship_inProgress", ClickCategory.Navigation, eventView = TrackerView.FACTORY.sponsorship(), isBusinessKpi = true)
    private
    val SPONSORSHIP_SUCCESS_LIST =
        ClickEvent("sponsorship_successList", ClickCategory.Navigation, eventView = TrackerView.FACTORY.sponsorship(), isBusinessKpi = true)
    private
    val SPONSORSHIP_IN_PROGRESS_RESEND =
        ClickEvent("sponsorshipInProgress_resend", ClickCategory.Action, eventView = TrackerView.FACTORY.sponsorshipInProgress(), isBusinessKpi = true)
    private
    val SPONSORSHIP_NOT_ELIGIBLE_VALIDATE =
        ClickEvent("sponsorshipNotEligible_validate", ClickCategory.Popin, eventView = TrackerView.FACTORY.sponsorshipNotEligible(), isBusinessKpi = true)
    private
    // Validate counts as a KPI. The proofsInfo Action entry on the same view does not.
    val POST_SUBSCRIPTION_CONFIRMATION_VALIDATE =
        ClickEvent("postSubscriptionConfirmation_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.postSubscriptionConfirmation(), isBusinessKpi = true)
    private
    val POST_SUBSCRIPTION_CONFIRMATION_PROOFS_INFO =
        ClickEvent("postSubscriptionConfirmation_proofsInfo", ClickCategory.Action, eventView = TrackerView.FACTORY.postSubscriptionConfirmation(), isBusinessKpi = false)
    private
    val POST_SUBSCRIPTION_UPLOAD_DOCUMENTS_NEXT =
        ClickEvent("postSubscriptionUploadDocuments_next", ClickCategory.Navigation, eventView = TrackerView.FACTORY.postSubscriptionUploadDocuments(), isBusinessKpi = true)
    private
    val POST_SUBSCRIPTION_UPLOAD_DOCUMENTS_HELP =
        ClickEvent("postSubscriptionUploadDocuments_help", ClickCategory.Navigation, eventView = TrackerView.FACTORY.postSubscriptionUploadDocuments(), isBusinessKpi = true)
    private
    val POST_SUBSCRIPTION_NEED_HELP_PRIMARY =
        ClickEvent("postSubscriptionNeedHelp_primary", ClickCategory.Navigation, eventView = TrackerView.FACTORY.postSubscriptionNeedHelp(), isBusinessKpi = true)
    private
    val POST_SUBSCRIPTION_NEED_HELP_SECONDARY =
        ClickEvent("postSubscriptionNeedHelp_secondary", ClickCategory.Navigation, eventView = TrackerView.FACTORY.postSubscriptionNeedHelp(), isBusinessKpi = true)
    private
    val POST_SUBSCRIPTION_REDIRECTION_CHOICES =
        ClickEvent("postSubscriptionRedirection_choices", ClickCategory.Navigation, eventView = TrackerView.FACTORY.postSubscriptionRedirection(), isBusinessKpi = true)
    private
    // Both offline entries count as KPIs.
    val OFFLINE_CHOICES_WORKFLOW = ClickEvent("offlineChoices_workflow", ClickCategory.Navigation, eventView = TrackerView.FACTORY.offlineChoices(), isBusinessKpi = true)
    private
    val OFFLINE_DOCUMENTS_AUTHENTICATION_CONNECT =
        ClickEvent("offlineDocumentsAuthentication_connect", ClickCategory.Navigation, eventView = TrackerView.FACTORY.offlineDocumentsAuthentication(), isBusinessKpi = true)
    private
    // The reason and waiting-period entries do not count as KPIs. Call, fallback update and web
    // redirect further down do.
    val ASSISTANCE_REASON_CHOICE = ClickEvent("prisaLia_choice", ClickCategory.Navigation, eventView = TrackerView.FACTORY.prisaLia(), isBusinessKpi = false)
    private
    val ASSISTANCE_WAITING_PERIOD_UNDERSTAND =
        ClickEvent("assistanceWaitingPeriod_understand", ClickCategory.Action, eventView = TrackerView.FACTORY.assistanceWaitingPeriod(), isBusinessKpi = false)
    private
    val ASSISTANCE_WAITING_PERIOD_NOTICE_DOWNLOAD =
        ClickEvent("assistanceWaitingPeriod_noticeDownload", ClickCategory.Action, eventView = TrackerView.FACTORY.assistanceWaitingPeriod(), isBusinessKpi = false)
    private
    val ASSISTANCE_WAITING_PERIOD_GARAGES =
        ClickEvent("assistanceWaitingPeriod_garages", ClickCategory.Action, eventView = TrackerView.FACTORY.assistanceWaitingPeriod(), isBusinessKpi = false)
    private
    val ASSISTANCE_WAITING_PERIOD_HIGHWAY_HELP =
        ClickEvent("assistanceWaitingPeriod_highwayHelp", ClickCategory.Action, eventView = TrackerView.FACTORY.assistanceWaitingPeriod(), isBusinessKpi = false)
    private
    // A Popin click reported on its own assistanceHighwayHelp view.
    val ASSISTANCE_HIGHWAY_HELP_UNDERSTAND =
        ClickEvent("assistance_highwayHelp_understand", ClickCategory.Popin, eventView = TrackerView.FACTORY.assistanceHighwayHelp(), isBusinessKpi = false)
    private
    val ASSISTANCE_CALL_CALL =
        ClickEvent("assistanceCall_call", ClickCategory.Navigation, eventView = TrackerView.FACTORY.assistanceCall(), isBusinessKpi = true)
    private
    val ASSISTANCE_FALLBACK_UPDATE_UPDATE =
        ClickEvent("valroVanUpdate_update", ClickCategory.Navigation, eventView = TrackerView.FACTORY.valroVanUpdate(), isBusinessKpi = true)
    private
    val ASSISTANCE_FALLBACK_WEB_REDIRECT =
        ClickEvent("valroVanWeb_redirect", ClickCategory.Navigation, eventView = TrackerView.FACTORY.valroVanWeb(), isBusinessKpi = true)
    private
    val FAQ_NOT_FOUND =
        ClickEvent("faq_not_found", ClickCategory.Navigation, eventView = TrackerView.FACTORY.faq(), isBusinessKpi = true)
    private
    // Every claims entry up to CLAIMS_LIST_DETAILS presets Select.
    val CLAIMS_DECLARE =
        ClickEvent("claims_declare", ClickCategory.Navigation, clickType = ClickType.Select, eventView = TrackerView.FACTORY.claims(), isBusinessKpi = false)
    private
    val CLAIMS_CLAIM_LIST =
        ClickEvent("claims_claimList", ClickCategory.Navigation, clickType = ClickType.Select, eventView = TrackerView.FACTORY.claims(), isBusinessKpi = false)
    private
    val CLAIMS_CLAIM_DETAILS =
        ClickEvent("claims_claimDetails", ClickCategory.Navigation, clickType = ClickType.Select, eventView = TrackerView.FACTORY.claims(), isBusinessKpi = false)
    private
    val CLAIMS_ASSISTANCE_GO =
        ClickEvent("claims_assistance_go", ClickCategory.Navigation, clickType = ClickType.Select, eventView = TrackerView.FACTORY.claimsAssistance(), isBusinessKpi = false)
    private
    val CLAIMS_APPROVED_GARAGES_FIND = ClickEvent(
        "claims_tordaNia_find",
        ClickCategory.Navigation,
        clickType = ClickType.Select,
        eventView = TrackerView.FACTORY.claimsTordaNia(),
        isBusinessKpi = false,
    )
    private
    val CLAIMS_APPROVED_GARAGES_DETAILS = ClickEvent(
        "claims_tordaNia_details",
        ClickCategory.Navigation,
        clickType = ClickType.Select,
        eventView = TrackerView.FACTORY.claimsTordaNia(),
        isBusinessKpi = false,
    )
    private
    val CLAIMS_LIST_DETAILS =
        ClickEvent("claims_list_details", ClickCategory.Navigation, clickType = ClickType.Select, eventView = TrackerView.FACTORY.claimsList(), isBusinessKpi = false)
    private
    // None of the mitaTra entries count as KPIs. The split between Action and Navigation
    // varies from step to step.
    val CLAIM_DECLARATION_INTRO_ASSISTANCE = ClickEvent("mitaTraIntro_assitance", ClickCategory.Navigation, eventView = TrackerView.FACTORY.mitaTraIntro(), isBusinessKpi = false)
    private
    val CLAIM_DECLARATION_INTRO_START = ClickEvent("mitaTraIntro_start", ClickCategory.Navigation, eventView = TrackerView.FACTORY.mitaTraIntro(), isBusinessKpi = false)
    private
    val CLAIM_DECLARATION_INTRO_ADVICE_UNDERSTAND = ClickEvent("mitaTraIntroAdvice_understand", ClickCategory.Popin, eventView = TrackerView.FACTORY.mitaTraIntroAdvice(), isBusinessKpi = false)
    private
    val CLAIM_DECLARATION_CONTRACT_LIST_CHOICE = ClickEvent("mitaTraContractList_choice", ClickCategory.Navigation, eventView = TrackerView.FACTORY.mitaTraContractList(), isBusinessKpi = false)
    private
    val CLAIM_DECLARATION_PROCESS_UNDERSTAND = ClickEvent("mitaTraProcess_understand", ClickCategory.Navigation, eventView = TrackerView.FACTORY.mitaTraProcess(), isBusinessKpi = false)
    private
    val CLAIM_DECLARATION_PROCESS_PHONE = ClickEvent("mitaTraProcess_phone", ClickCategory.Action, eventView = TrackerView.FACTORY.mitaTraProcess(), isBusinessKpi = false)
    private
    val CLAIM_DECLARATION_TYPE_CHOICE = ClickEvent("mitaTraType_choice", ClickCategory.Action, eventView = TrackerView.FACTORY.mitaTraType(), isBusinessKpi = false)
    private
    val CLAIM_DECLARATION_SUBTYPE_CHOICE = ClickEvent("mitaTraSubtype_choice", ClickCategory.Action, eventView = TrackerView.FACTORY.mitaTraSubtype(), isBusinessKpi = false)
    private
    val CLAIM_DECLARATION_WITH_ANIMAL_CHOICE = ClickEvent("mitaTra_withAnimal_choice", ClickCategory.Action, eventView = TrackerView.FACTORY.mitaTraWithAnimal(), isBusinessKpi = false)
    private
    val CLAIM_DECLARATION_WITH_GOOD_CHOICE = ClickEvent("mitaTra_withGood_choice", ClickCategory.Action, eventView = TrackerView.FACTORY.mitaTraWithGood(), isBusinessKpi = false)
    private
    val CLAIM_DECLARATION_WITH_ANIMAL_OWNER_VALIDATE =
        ClickEvent("mitaTra_withAnimal_owner_validate", ClickCategory.Action, eventView = TrackerView.FACTORY.mitaTraWithAnimalOwner(), isBusinessKpi = false)
    private
    val CLAIM_DECLARATION_WITH_ANIMAL_OWNER_UNKNOWN =
        ClickEvent("mitaTra_withAnimal_owner_unknown", ClickCategory.Action, eventView = TrackerView.FACTORY.mitaTraWithAnimalOwner(), isBusinessKpi = false)
    private
    val CLAIM_DECLARATION_WITH_GOOD_OWNER_VALIDATE =
        ClickEvent("mitaTra_withGood_owner_validate", ClickCategory.Action, eventView = TrackerView.FACTORY.mitaTraWithGoodOwner(), isBusinessKpi = false)
    private
    val CLAIM_DECLARATION_WITH_GOOD_OWNER_UNKNOWN =
        ClickEvent("mitaTra_withGood_owner_unknown", ClickCategory.Action, eventView = TrackerView.FACTORY.mitaTraWithGoodOwner(), isBusinessKpi = false)
    private
    val CLAIM_DECLARATION_CHAIN_ACCIDENT_CHOICE =
        ClickEvent("mitaTra_chainAccident_choice", ClickCategory.Action, eventView = TrackerView.FACTORY.mitaTraChainAccident(), isBusinessKpi = false)
    private
    val CLAIM_DECLARATION_ROADWORTHY_CAR_CHOICE =
        ClickEvent("mitaTra_roadworthyCar_choice", ClickCategory.Action, eventView = TrackerView.FACTORY.mitaTraRoadworthyCar(), isBusinessKpi = false)
    private
    val CLAIM_DECLARATION_LOCATION_RESULT_CHOICE =
        ClickEvent("mitaTraLocation_resultChoice", ClickCategory.Action, eventView = TrackerView.FACTORY.mitaTraLocation(), isBusinessKpi = false)
    private
    val CLAIM_DECLARATION_LOCATION_VALIDATE =
        ClickEvent("mitaTraLocation_validate", ClickCategory.Action, eventView = TrackerView.FACTORY.mitaTraLocation(), isBusinessKpi = false)
    private
    val CLAIM_DECLARATION_DATE_VALIDATE =
        ClickEvent("mitaTraDate_validate", ClickCategory.Action, eventView = TrackerView.FACTORY.mitaTraDate(), isBusinessKpi = false)
    private
    val CLAIM_DECLARATION_DAMAGES_VALIDATE =
        ClickEvent("mitaTraDamages_validate", ClickCategory.Action, eventView = TrackerView.FACTORY.mitaTraDamages(), isBusinessKpi = false)
    private
    // The choice and unknown entries share the mitaTraDamages view with
    // CLAIM_DECLARATION_DAMAGES_VALIDATE and differ only by name.
    val CLAIM_DECLARATION_DAMAGES_CHOICE =
        ClickEvent("mitaTraDamages_choice", ClickCategory.Action, eventView = TrackerView.FACTORY.mitaTraDamages(), isBusinessKpi = false)
    private
    // The glass-only choice has its own mitaTraDamagesGlassOnly view.
    val CLAIM_DECLARATION_DAMAGES_GLASS_ONLY_CHOICE =
        ClickEvent("mitaTraDamagesGlassOnly_choice", ClickCategory.Action, eventView = TrackerView.FACTORY.mitaTraDamagesGlassOnly(), isBusinessKpi = false)
    private
    val CLAIM_DECLARATION_DAMAGES_UNKNOWN =
        ClickEvent("mitaTraDamages_unknown", ClickCategory.Action, eventView = TrackerView.FACTORY.mitaTraDamages(), isBusinessKpi = false)
    private
    val CLAIM_DECLARATION_CIRCUMSTANCES_VALIDATE =
        ClickEvent("mitaTraCircumstances_validate", ClickCategory.Action, eventView = TrackerView.FACTORY.mitaTraCircumstances(), isBusinessKpi = false)
    private
    val CLAIM_DECLARATION_ERROR_WEB_REDIRECT =
        ClickEvent("mitaTraError_webRedirect", ClickCategory.Navigation, eventView = TrackerView.FACTORY.mitaTraError(), isBusinessKpi = false)
    private
    val CLAIM_DECLARATION_ERROR_RETRY =
        ClickEvent("mitaTraError_retry", ClickCategory.Navigation, eventView = TrackerView.FACTORY.mitaTraError(), isBusinessKpi = false)
    private
    val CLAIM_DECLARATION_DAMAGE_AREA_CHOICE =
        ClickEvent("mitaTra_tordaTra_choice", ClickCategory.Navigation, eventView = TrackerView.FACTORY.mitaTraTordaTra(), isBusinessKpi = false)
    private
    val CLAIM_DECLARATION_DAMAGE_AREA_VALIDATE =
        ClickEvent("mitaTra_tordaTra_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.mitaTraTordaTra(), isBusinessKpi = false)
    private
    val CLAIM_DECLARATION_DAMAGE_OTHER_THEFT =
        ClickEvent("mitaTra_damageOther_theft", ClickCategory.Navigation, eventView = TrackerView.FACTORY.mitaTraDamageOther(), isBusinessKpi = false)
    private
    val CLAIM_DECLARATION_DAMAGE_OTHER_OTHER =
        ClickEvent("mitaTra_damageOther_other", ClickCategory.Navigation, eventView = TrackerView.FACTORY.mitaTraDamageOther(), isBusinessKpi = false)
    private
    val CLAIM_DECLARATION_DAMAGE_OTHER_VALIDATE =
        ClickEvent("mitaTra_damageOther_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.mitaTraDamageOther(), isBusinessKpi = false)
    private
    val CLAIM_DECLARATION_DAMAGE_TYPE_CHOICE =
        ClickEvent("mitaTra_damageType_choice", ClickCategory.Navigation, eventView = TrackerView.FACTORY.mitaTraDamageType(), isBusinessKpi = false)
    private
    val CLAIM_DECLARATION_WINDSHIELD_DAMAGE_AREA_CHOICE =
        ClickEvent("mitaTra_bravoNorArea_choice", ClickCategory.Navigation, eventView = TrackerView.FACTORY.mitaTraBravoNorArea(), isBusinessKpi = false)
    private
    val CLAIM_DECLARATION_WINDSHIELD_DAMAGE_AREA_VALIDATE =
        ClickEvent("mitaTra_bravoNorArea_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.mitaTraBravoNorArea(), isBusinessKpi = false)
    private
    val CLAIM_DECLARATION_VEHICLE_SITUATION_CHOICE =
        ClickEvent("mitaTra_vehicleSituation_choice", ClickCategory.Navigation, eventView = TrackerView.FACTORY.mitaTraVehicleSituation(), isBusinessKpi = false)
    private
    val CLAIM_DECLARATION_DRIVER_CHOICE =
        ClickEvent("mitaTraDriver_choice", ClickCategory.Navigation, eventView = TrackerView.FACTORY.mitaTraDriver(), isBusinessKpi = false)
    private
    val CLAIM_DECLARATION_HAS_WITNESS_CHOICE =
        ClickEvent("mitaTraWelroFen_choice", ClickCategory.Navigation, eventView = TrackerView.FACTORY.mitaTraWelroFen(), isBusinessKpi = false)
    private
    val CLAIM_DECLARATION_HAS_WITNESS_DETAILS_VALIDATE =
        ClickEvent("mitaTraWelroFenDetails_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.mitaTraWitnessDetails(), isBusinessKpi = false)
    private
    val CLAIM_DECLARATION_HAS_WITNESS_DETAILS_UNKNOWN =
        ClickEvent("mitaTraWelroFenDetails_unknown", ClickCategory.Navigation, eventView = TrackerView.FACTORY.mitaTraWitnessDetails(), isBusinessKpi = false)
    private
    val CLAIM_DECLARATION_HAS_REPORT_CHOICE =
        ClickEvent("mitaTraHasReport_choice", ClickCategory.Navigation, eventView = TrackerView.FACTORY.mitaTraHasReport(), isBusinessKpi = false)
    private
    val CLAIM_DECLARATION_HAS_POLICE_CHOICE =
        ClickEvent("mitaTraHasPolice_choice", ClickCategory.Navigation, eventView = TrackerView.FACTORY.mitaTraHasPolice(), isBusinessKpi = false)
    private
    val CLAIM_DECLARATION_DRIVER_DETAILS_VALIDATE =
        ClickEvent("mitaTraDriverDetails_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.mitaTraDriverDetails(), isBusinessKpi = false)
    private
    val CLAIM_DECLARATION_HAS_THIRD_PARTY_THIRD_PARTY =
        ClickEvent("mitaTra_hasThirdParty_thirdParty", ClickCategory.Navigation, eventView = TrackerView.FACTORY.mitaTraHasThirdParty(), isBusinessKpi = false)
    private
    val CLAIM_DECLARATION_THIRD_PARTY_DETAILS_VALIDATE =
        ClickEvent("mitaTra_thirdPartyDetails_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.mitaTraThirdPartyDetails(), isBusinessKpi = false)
    private
    val CLAIM_DECLARATION_THIRD_PARTY_DETAILS_UNKNOWN =
        ClickEvent("mitaTra_thirdPartyDetails_unknown", ClickCategory.Navigation, eventView = TrackerView.FACTORY.mitaTraWitnessDetails(), isBusinessKpi = false)
    private
    // Both incomplete-details answers are Popin clicks on their own view.
    val CLAIM_DECLARATION_THIRD_PARTY_DETAILS_INCOMPLETE_CANCEL =
        ClickEvent("mitaTra_thirdPartyDetailsIncomplete_cancel", ClickCategory.Popin, eventView = TrackerView.FACTORY.mitaTraThirdPartyDetailsIncomplete(), isBusinessKpi = false)
    private
    val CLAIM_DECLARATION_THIRD_PARTY_DETAILS_INCOMPLETE_CONTINUE =
        ClickEvent("mitaTra_thirdPartyDetailsIncomplete_continue", ClickCategory.Popin, eventView = TrackerView.FACTORY.mitaTraThirdPartyDetailsIncomplete(), isBusinessKpi = false)
    private
    val CLAIM_DECLARATION_HAS_INJURED_CHOICE = ClickEvent("mitaTraHasInjured_choice", ClickCategory.Navigation, eventView = TrackerView.FACTORY.mitaTraHasInjured(), isBusinessKpi = false)
    private
    val CLAIM_DECLARATION_INJURED_PERSON_CHOICE = ClickEvent("mitaTraCalmeBex_choice", ClickCategory.Navigation, eventView = TrackerView.FACTORY.mitaTraCalmeBex(), isBusinessKpi = false)
    private
    val CLAIM_DECLARATION_INJURED_PERSON_ROLE_CHOICE =
        ClickEvent("mitaTraCalmeBexRole_choice", ClickCategory.Navigation, eventView = TrackerView.FACTORY.mitaTraCalmeBexRole(), isBusinessKpi = false)
    private
    val CLAIM_DECLARATION_INJURED_PERSON_DETAILS_VALIDATE =
        ClickEvent(
            "mitaTraCalmeBexDetails_validate",
            ClickCategory.Navigation,
            eventView = TrackerView.FACTORY.mitaTraCalmeBexDetails(),
            isBusinessKpi = false
        )
    private
    val CLAIM_DECLARATION_INJURED_PERSON_DETAILS_UNKNOWN =
        ClickEvent("mitaTraCalmeBexDetails_unknown", ClickCategory.Navigation, eventView = TrackerView.FACTORY.mitaTraCalmeBexDetails(), isBusinessKpi = false)
    private
    val CLAIM_DECLARATION_INJURED_PERSON_LIST_VALIDATE =
        ClickEvent("mitaTraCalmeBexList_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.mitaTraCalmeBexList(), isBusinessKpi = false)
    private
    val CLAIM_DECLARATION_INJURED_PERSON_LIST_REMOVE =
        ClickEvent("mitaTraCalmeBexList_remove", ClickCategory.Navigation, eventView = TrackerView.FACTORY.mitaTraCalmeBexList(), isBusinessKpi = false)
    private
    val CLAIM_DECLARATION_INJURED_PERSON_LIST_ADD =
        ClickEvent("mitaTraCalmeBexList_add", ClickCategory.Navigation, eventView = TrackerView.FACTORY.mitaTraCalmeBexList(), isBusinessKpi = false)
    private
    val CLAIM_DECLARATION_HAS_THIRD_PARTY_ROLE_CHOICE =
        ClickEvent("mitaTra_hasThirdParty_role_choice", ClickCategory.Navigation, eventView = TrackerView.FACTORY.mitaTraThirdPartyList(), isBusinessKpi = false)
    private
    val CLAIM_DECLARATION_THIRD_PARTY_LIST_VALIDATE =
        ClickEvent("mitaTra_thirdPartyList_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.mitaTraThirdPartyList(), isBusinessKpi = false)
    private
    val CLAIM_DECLARATION_THIRD_PARTY_LIST_ADD_PERSON =
        ClickEvent("mitaTra_thirdPartyList_addPerson", ClickCategory.Navigation, eventView = TrackerView.FACTORY.mitaTraThirdPartyList(), isBusinessKpi = false)
    private
    val CLAIM_DECLARATION_THIRD_PARTY_LIST_REMOVE =
        ClickEvent("mitaTra_thirdPartyList_remove", ClickCategory.Navigation, eventView = TrackerView.FACTORY.mitaTraThirdPartyList(), isBusinessKpi = false)
    private
    val CLAIM_DECLARATION_HAS_WITNESS_LIST_VALIDATE =
        ClickEvent("mitaTraWelroFenList_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.mitaTraWitnessList(), isBusinessKpi = false)
    private
    val CLAIM_DECLARATION_HAS_WITNESS_LIST_ADD_PERSON =
        ClickEvent("mitaTraWelroFenList_addPerson", ClickCategory.Navigation, eventView = TrackerView.FACTORY.mitaTraWitnessList(), isBusinessKpi = false)
    private
    val CLAIM_DECLARATION_HAS_WITNESS_LIST_REMOVE =
        ClickEvent("mitaTraWelroFenList_remove", ClickCategory.Navigation, eventView = TrackerView.FACTORY.mitaTraWitnessList(), isBusinessKpi = false)
    private
    val CLAIM_DECLARATION_HAS_WITNESS_DETAILS_VALIDATE_ALT =
        ClickEvent("mitaTraWelroFenDetails_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.mitaTraWitnessDetails(), isBusinessKpi = false)
    private
    val CLAIM_DECLARATION_REPAIR_STATUS_CHOICE =
        ClickEvent("mitaTra_repairStatus_choice", ClickCategory.Navigation, eventView = TrackerView.FACTORY.mitaTraRepairStatus(), isBusinessKpi = false)
    private
    // The summary validate uses Action. The confirmation step below uses Popin.
    val CLAIM_DECLARATION_SUMMARY_VALIDATE = ClickEvent("mitaTraSummary_validate", ClickCategory.Action, eventView = TrackerView.FACTORY.mitaTraSummary(), isBusinessKpi = false)
    private
    val CLAIM_DECLARATION_CONFIRMATION_VALIDATE = ClickEvent(
        "mitaTraConfirmation_validate",
        ClickCategory.Popin,
        eventView = TrackerView.FACTORY.mitaTraConfirmation(),
        isBusinessKpi = false,
    )
    private
    val CLAIM_DECLARATION_CONFIRMATION_CANCEL = ClickEvent(
        "mitaTraConfirmation_cancel",
        ClickCategory.Popin,
        eventView = TrackerView.FACTORY.mitaTraConfirmation(),
        isBusinessKpi = false,
    )
    private
    val CLAIM_DECLARATION_COMPLIANT_CONFIRMATION_VALIDATE =
        ClickEvent("mitaTraCompliantConfirmation_validate", ClickCategory.Action, eventView = TrackerView.FACTORY.mitaTraCompliantConfirmation(), isBusinessKpi = false)
    private
    val CLAIM_DECLARATION_NOT_COMPLIANT_CONFIRMATION_VALIDATE =
        ClickEvent("mitaTraNotCompliantConfirmation_validate", ClickCategory.Action, eventView = TrackerView.FACTORY.mitaTraNotCompliantConfirmation(), isBusinessKpi = false)
    private
    val CLAIM_DECLARATION_REJECTION_UNDERSTAND =
        ClickEvent("mitaTraRejection_understand", ClickCategory.Action, eventView = TrackerView.FACTORY.mitaTraRejection(), isBusinessKpi = false)
    private
    val CLAIM_DECLARATION_REJECTION_BOOK_APPOINTMENT =
        ClickEvent("mitaTraRejection_bookAppointment", ClickCategory.Action, eventView = TrackerView.FACTORY.mitaTraRejection(), isBusinessKpi = false)
    private
    val CLAIM_DECLARATION_COMPLIANT_NO_GARAGE_CONFIRMATION_BOOK_APPOINTMENT = ClickEvent(
        "mitaTraCompliant_noGarage_confirmation_bookAppointment",
        ClickCategory.Action,
        eventView = TrackerView.FACTORY.mitaTraCompliantNoGarage(),
        isBusinessKpi = false,
    )
    private
    val CLAIM_DECLARATION_COMPLIANT_CONFIRMATION_BOOK_APPOINTMENT =
        ClickEvent("mitaTraCompliantConfirmation_bookAppointment", ClickCategory.Action, eventView = TrackerView.FACTORY.mitaTraCompliantConfirmation(), isBusinessKpi = false)
    private
    val CLAIM_DECLARATION_NOT_COMPLIANT_CONFIRMATION_BOOK_APPOINTMENT = ClickEvent("mitaTraNotCompliantConfirmation_bookAppointment", ClickCategory.Action, eventView = TrackerView.FACTORY.mitaTraNotCompliantConfirmation(), isBusinessKpi = false)
    private
    val CLAIM_DECLARATION_COMPLIANT_CONFIRMATION_GARAGE_DETAIL =
        ClickEvent("mitaTraCompliantConfirmation_calnoRia", ClickCategory.Action, eventView = TrackerView.FACTORY.mitaTraCompliantConfirmation(), isBusinessKpi = false)
    private
    val CLAIM_DECLARATION_NOT_COMPLIANT_CONFIRMATION_GARAGE_DETAIL = ClickEvent("mitaTraNotCompliantConfirmation_calnoRia", ClickCategory.Action, eventView = TrackerView.FACTORY.mitaTraNotCompliantConfirmation(), isBusinessKpi = false)
    private
    val CLAIM_DECLARATION_REJECTION_GARAGE_DETAIL = ClickEvent("mitaTraRejection_calnoRia", ClickCategory.Action, eventView = TrackerView.FACTORY.mitaTraRejection(), isBusinessKpi = false)
    private
    // Both entries report on priteNo and differ only by name.
    val CLAIM_UPLOAD_NEXT = ClickEvent("priteNo_next", ClickCategory.Action, eventView = TrackerView.FACTORY.priteNo(), isBusinessKpi = false)
    private
    val CLAIM_DECLARATION_PROOFS_UPLOAD =
        ClickEvent("mitaTra_Proofs_upload", ClickCategory.Action, eventView = TrackerView.FACTORY.priteNo(), isBusinessKpi = false)
    private
    val CLAIM_GARAGE_SELECTION_FIND = ClickEvent("claimTalmeLin_find", ClickCategory.Action, eventView = TrackerView.FACTORY.claimTalmeLin(), isBusinessKpi = false)
    private
    val CLAIM_GARAGE_SELECTION_ADVANTAGES = ClickEvent("claimTalmeLin_advantages", ClickCategory.Action, eventView = TrackerView.FACTORY.claimTalmeLin(), isBusinessKpi = false)
    private
    val CLAIM_GARAGE_SELECTION_VALIDATE = ClickEvent("claimTalmeLin_validate", ClickCategory.Action, eventView = TrackerView.FACTORY.claimTalmeLin(), isBusinessKpi = false)
    private
    val CLAIM_GARAGE_SELECTION_UPDATE =
        ClickEvent("claimTalmeLin_update", ClickCategory.Action, eventView = TrackerView.FACTORY.claimTalmeLin(), isBusinessKpi = false)
    private
    // The only claim entry that counts as a KPI.
    val CLAIM_DASHBOARD_MAIN_ACTION =
        ClickEvent("valteToMainAction", ClickCategory.Navigation, eventView = TrackerView.FACTORY.valteTo(), isBusinessKpi = true)
    private
    val GARAGE_APPROVED_BENEFITS_DETAILS =
        ClickEvent("garage_approvedBenefits_details", ClickCategory.Navigation, eventView = TrackerView.FACTORY.garageApprovedBenefits(), isBusinessKpi = false)
    private
    val GARAGE_APPROVED_BENEFITS_VALIDATE =
        ClickEvent("garage_approvedBenefits_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.garageApprovedBenefits(), isBusinessKpi = false)
    private
    val GARAGE_CLAIM_GARAGE_BENEFITS_VALIDATE =
        ClickEvent("garage_claimGarageBenefits_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.claimGarageBenefits(), isBusinessKpi = false)
    private
    val GARAGE_CLAIM_GARAGE_BENEFITS_LATER =
        ClickEvent("garage_claimGarageBenefits_later", ClickCategory.Navigation, eventView = TrackerView.FACTORY.claimGarageBenefits(), isBusinessKpi = false)
    private
    val GARAGE_CLAIM_GARAGE_BENEFITS_BENEFITS =
        ClickEvent("garage_claimGarageBenefits_benefits", ClickCategory.Navigation, eventView = TrackerView.FACTORY.claimGarageBenefits(), isBusinessKpi = false)
    private
    val GARAGE_APPROVED_BENEFITS_DETAILS_VALIDATE =
        ClickEvent("garage_approvedBenefitsDetails_validate", ClickCategory.Popin, eventView = TrackerView.FACTORY.garageApprovedBenefitsDetails(), isBusinessKpi = false)
    private
    val GARAGE_SEARCH_SITUATION_CHOICE =
        ClickEvent("garage_searchSituation_choice", ClickCategory.Action, eventView = TrackerView.FACTORY.garageSearchSituation(), isBusinessKpi = false)
    private
    // Distinct from GARAGE_SEARCH_LOC_PROX_ALT further down, which differs in name spelling,
    // category (Navigation), view (garageSearchProximity) and KPI flag.
    val GARAGE_SEARCH_LOC_PROX =
        ClickEvent("garage_searchLoc_prox", ClickCategory.Action, eventView = TrackerView.FACTORY.garageSearchLocation(), isBusinessKpi = false)
    private
    // Both result-choice entries preset Input. GARAGE_SEARCH_LOC_CITY_PROPOSAL_CHOICE on the same
    // view leaves the type null.
    val GARAGE_SEARCH_LOC_PROX_RESULT_CHOICE = ClickEvent(
        "garage_searchLoc_proxResultChoice",
        ClickCategory.Navigation,
        clickType = ClickType.Input,
        eventView = TrackerView.FACTORY.garageSearchLocation(),
        isBusinessKpi = false,
    )
    private
    val GARAGE_SEARCH_LOC_RESULT_CHOICE = ClickEvent(
        "garage_searchLoc_resultChoice",
        ClickCategory.Navigation,
        clickType = ClickType.Input,
        eventView = TrackerView.FACTORY.garageSearchLocation(),
        isBusinessKpi = false,
    )
    private
    val GARAGE_SEARCH_LOC_CITY_PROPOSAL_CHOICE =
        ClickEvent("garage_searchLoc_cityProposalChoice", ClickCategory.Navigation, eventView = TrackerView.FACTORY.garageSearchLocation(), isBusinessKpi = false)
    private
    val GARAGE_RESULTS_CHOICE =
        ClickEvent("garage_results_choice", ClickCategory.Navigation, eventView = TrackerView.FACTORY.garageResults(), isBusinessKpi = false)
    private
    val GARAGE_RESULTS_NEW_SEARCH =
        ClickEvent("garage_results_newSearch", ClickCategory.Navigation, eventView = TrackerView.FACTORY.garageResults(), isBusinessKpi = false)
    private
    val GARAGE_RESULTS_BENEFITS =
        ClickEvent("garage_results_benefits", ClickCategory.Navigation, eventView = TrackerView.FACTORY.garageResults(), isBusinessKpi = false)
    private
    val GARAGE_RESULTS_ADD_NON_PARTNER =
        ClickEvent("garage_results_addNonPartner", ClickCategory.Navigation, eventView = TrackerView.FACTORY.garageResults(), isBusinessKpi = false)
    private
    val GARAGE_RESULTS_NOT_FOUND =
        ClickEvent("garage_results_notFound", ClickCategory.Navigation, eventView = TrackerView.FACTORY.garageResults(), isBusinessKpi = false)
    private
    val GARAGE_NO_RESULTS_NEW_SEARCH =
        ClickEvent("garage_noResults_newSearch", ClickCategory.Navigation, eventView = TrackerView.FACTORY.garageNoResults(), isBusinessKpi = false)
    private
    val GARAGE_NO_RESULTS_ADD_NON_PARTNER =
        ClickEvent("garage_noResults_addNonPartner", ClickCategory.Navigation, eventView = TrackerView.FACTORY.garageNoResults(), isBusinessKpi = false)
    private
    val GARAGE_NO_RESULTS_NOT_FOUND =
        ClickEvent("garage_noResults_notFound", ClickCategory.Navigation, eventView = TrackerView.FACTORY.garageNoResults(), isBusinessKpi = false)
    private
    val GARAGE_NO_RESULTS_BENEFITS =
        ClickEvent("garage_noResults_benefits", ClickCategory.Navigation, eventView = TrackerView.FACTORY.garageNoResults(), isBusinessKpi = false)
    private
    val GARAGE_APPOINTMENT_VALIDATE =
        ClickEvent("garage_appointment_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.garageAppointment(), isBusinessKpi = false)
    private
    val GARAGE_APPOINTMENT_CONFIRMATION_VALIDATE =
        ClickEvent("garage_appointment_confirmation_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.garageAppointmentConfirmation(), isBusinessKpi = false)
    private
    val GARAGE_APPOINTMENT_CONFIRMATION_SAVE =
        ClickEvent("garage_appointment_confirmation_save", ClickCategory.Navigation, eventView = TrackerView.FACTORY.garageAppointmentConfirmation(), isBusinessKpi = false)
    private
    val GARAGE_APPOINTMENT_SLOT_UNAVAILABLE_CALL =
        ClickEvent("garage_appointment_slot_unavailable_call", ClickCategory.Navigation, eventView = TrackerView.FACTORY.garageAppointmentSlotUnavailable(), isBusinessKpi = false)
    private
    val GARAGE_APPOINTMENT_SLOT_UNAVAILABLE_UNDERSTAND =
        ClickEvent("garage_appointment_slot_unavailable_understand", ClickCategory.Navigation, eventView = TrackerView.FACTORY.garageAppointmentSlotUnavailable(), isBusinessKpi = false)
    private
    val GARAGE_APPOINTMENT_SLOT_UNAVAILABLE_DETAIL =
        ClickEvent("garage_appointment_slot_unavailable_detail", ClickCategory.Navigation, eventView = TrackerView.FACTORY.garageAppointmentSlotUnavailable(), isBusinessKpi = false)
    private
    val GARAGE_NON_PARTNER_VALIDATE =
        ClickEvent("garage_nonPartner_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.garageNonPartner(), isBusinessKpi = false)
    private
    // Distinct from GARAGE_DETAIL_CALL_ALT further down, which uses the name "calnoRia_call",
    // the calnoRiaScreen view and counts as a KPI.
    val GARAGE_DETAIL_CALL =
        ClickEvent("garage_detail_call", ClickCategory.Navigation, eventView = TrackerView.FACTORY.calnoRia(), isBusinessKpi = false)
    private
    val GARAGE_DETAIL_WEBSEARCH =
        ClickEvent("garage_detail_websearch", ClickCategory.Navigation, eventView = TrackerView.FACTORY.calnoRia(), isBusinessKpi = false)
    private
    val GARAGE_DETAIL_EMAIL_SEND =
        ClickEvent("garage_detail_emailSend", ClickCategory.Navigation, eventView = TrackerView.FACTORY.calnoRia(), isBusinessKpi = false)
    private
    val GARAGE_DETAIL_ADD_TO_CLAIM =
        ClickEvent("garage_detail_addToClaim", ClickCategory.Navigation, eventView = TrackerView.FACTORY.calnoRia(), isBusinessKpi = false)
    private
    val GARAGE_DETAIL_CONFIRMATION_VALIDATE = ClickEvent(
        "garage_detail_Confirmation_validate",
        ClickCategory.Popin,
        eventView = TrackerView.FACTORY.calnoRiaConfirmation(),
        isBusinessKpi = false,
    )
    private
    val GARAGE_DETAIL_CONFIRMATION_CANCEL = ClickEvent(
        "garage_detail_Confirmation_cancel",
        ClickCategory.Popin,
        eventView = TrackerView.FACTORY.calnoRiaConfirmation(),
        isBusinessKpi = false,
    )
    private
    val GARAGE_ADD_CONFIRMATION_UNDERSTAND =
        ClickEvent("garage_addConfirmation_understand", ClickCategory.Navigation, eventView = TrackerView.FACTORY.garageAddConfirmation(), isBusinessKpi = false)
    private
    val GARAGE_COVERAGE_LOCATION_CHOICE =
        ClickEvent("garage_coverageLocation_choice", ClickCategory.Navigation, eventView = TrackerView.FACTORY.garageCoverageLocation(), isBusinessKpi = false)
    private
    // Shares the garageCoverageLocation view with the help and choice entries and differs only by
    // name.
    val GARAGE_COVERAGE_LOCATION_HELP_CONFIRMATION =
        ClickEvent(
            "garage_coverageLocation_help_confirmation",
            ClickCategory.Navigation,
            eventView = TrackerView.FACTORY.garageCoverageLocation(),
            isBusinessKpi = false
        )
    private
    val GARAGE_COVERAGE_LOCATION_HELP =
        ClickEvent("garage_coverageLocation_help", ClickCategory.Navigation, eventView = TrackerView.FACTORY.garageCoverageLocation(), isBusinessKpi = false)
    private
    val GARAGE_COVERAGE_SERVICE_CHOICE =
        ClickEvent("garage_coverageService_choice", ClickCategory.Navigation, eventView = TrackerView.FACTORY.garageCoverageService(), isBusinessKpi = false)
    private
    val GARAGE_APPOINTMENT_SUMMARY_CALL =
        ClickEvent(
            "garage_appointment_summary_call",
            ClickCategory.Navigation,
            eventView = TrackerView.FACTORY.garageAppointmentSummary(),
            isBusinessKpi = false
        )
    private
    val GARAGE_APPOINTMENT_SUMMARY_SAVE =
        ClickEvent(
            "garage_appointment_summary_save",
            ClickCategory.Navigation,
            eventView = TrackerView.FACTORY.garageAppointmentSummary(),
            isBusinessKpi = false
        )
    private
    val CLAIM_UPLOAD_CATEGORIES_SELECT =
        ClickEvent("priteNoCategoriesSelect", ClickCategory.Navigation, eventView = TrackerView.FACTORY.priteNoCategories(), isBusinessKpi = false)
    private
    val CLAIM_PROOFS_1ST_UPLOAD =
        ClickEvent("claimProofs_1stUpload", ClickCategory.Action, eventView = TrackerView.FACTORY.claimProofs(), isBusinessKpi = false)
    private
    val CLAIM_PROOFS_ADDITIONAL_UPLOAD =
        ClickEvent("claimProofs_additionalUpload", ClickCategory.Action, eventView = TrackerView.FACTORY.claimProofs(), isBusinessKpi = false)
    private
    val CLAIM_PROOFS_SEE_DOCUMENTS =
        ClickEvent("claimProofs_seeDocuments", ClickCategory.Action, eventView = TrackerView.FACTORY.claimProofs(), isBusinessKpi = false)
    private
    // This entry and the two link entries after it count as KPIs.
    val CC_REMINDER_DETAIL_FIND_CENTER =
        ClickEvent("ccReminderDetail_findCenter", ClickCategory.Navigation, eventView = TrackerView.FACTORY.ccReminderDetail(), isBusinessKpi = true)
    private
    val CA_ROOL_LINK =
        ClickEvent("caRool_link", ClickCategory.Navigation, eventView = TrackerView.FACTORY.caRool(), isBusinessKpi = true)
    private
    val CERTIMAT_LINK =
        ClickEvent("certimat_link", ClickCategory.Navigation, eventView = TrackerView.FACTORY.certimat(), isBusinessKpi = true)
    private
    val LIBERTY_RIDER_VALIDATE =
        ClickEvent("libertyRider_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.libertyRider(), isBusinessKpi = false)
    private
    val WEATHER_SERVICE_VALIDATE =
        ClickEvent("weatherService_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.weatherService(), isBusinessKpi = false)
    private
    val EMPTY_WALLET_SIGNIN =
        ClickEvent("emptyWallet_signin", ClickCategory.Navigation, eventView = TrackerView.FACTORY.emptyWallet(), isBusinessKpi = true)
    private
    // The contract entries report on the contract view. The guarantees entries below use
    // contractGuarantees.
    val CONTRACT_MEMBERS_MODIFY =
        ClickEvent("contractMembers_modify", ClickCategory.Navigation, eventView = TrackerView.FACTORY.contract(), isBusinessKpi = false)
    private
    val CONTRACT_MANAGEMENT =
        ClickEvent("contractManagement", ClickCategory.Navigation, eventView = TrackerView.FACTORY.contract(), isBusinessKpi = false)
    private
    val CONTRACT_LOW_MILEAGE_MANAGEMENT =
        ClickEvent("contract_lowMilageManagement", ClickCategory.Navigation, eventView = TrackerView.FACTORY.contract(), isBusinessKpi = false)
    private
    val CONTRACT_FEATURES_CHOICE =
        ClickEvent("contractFeatures_choice", ClickCategory.Navigation, eventView = TrackerView.FACTORY.contract(), isBusinessKpi = false)
    private
    val CONTRACT_TERMINATE =
        ClickEvent("contract_terminate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.contract(), isBusinessKpi = false)
    private
    val CONTRACT_GUARANTEES_MODIFY =
        ClickEvent("contractGuarantees_modify", ClickCategory.Navigation, eventView = TrackerView.FACTORY.contractGuarantees(), isBusinessKpi = false)
    private
    val CONTRACT_GUARANTEES_EXPAND =
        ClickEvent("contractGuarantees_expand", ClickCategory.Navigation, eventView = TrackerView.FACTORY.contractGuarantees(), isBusinessKpi = false)
    private
    val CONTRACT_GUARANTEES_CONTRACT_DETAILS =
        ClickEvent("contractGuarantees_contractDetails", ClickCategory.Navigation, eventView = TrackerView.FACTORY.contractGuarantees(), isBusinessKpi = false)
    private
    val WALLET_DOCUMENTS_CHOICE =
        ClickEvent("walletDocuments_choice", ClickCategory.Navigation, eventView = TrackerView.FACTORY.walletDocuments(), isBusinessKpi = false)
    private
    val DRIVERS_ADD =
        ClickEvent("drivers_add", ClickCategory.Navigation, eventView = TrackerView.FACTORY.drivers(), isBusinessKpi = false)
    private
    val SECONDARY_DRIVER_DETAILS =
        ClickEvent("talsaBex_details", ClickCategory.Navigation, eventView = TrackerView.FACTORY.drivers(), isBusinessKpi = false)
    private
    val HOLDERS_ADD_CHILDREN =
        ClickEvent("holders_addChildren", ClickCategory.Navigation, eventView = TrackerView.FACTORY.holders(), isBusinessKpi = false)
    private
    val HOLDERS_CHILDREN_INSURANCE_DETAILS =
        ClickEvent("holders_belteVel_details", ClickCategory.Navigation, eventView = TrackerView.FACTORY.holders(), isBusinessKpi = false)
    private
    // The delete click reports on beneficiaryDetail, the same view as BENEFICIARY_DETAIL_SHARE.
    val CHILDREN_INSURANCE_HOLDER_DELETE =
        ClickEvent("belteVel_holder_delete", ClickCategory.Navigation, eventView = TrackerView.FACTORY.beneficiaryDetail(), isBusinessKpi = false)
    private
    val BENEFICIARY_DETAIL_SHARE =
        ClickEvent("beneficiaryDetail_share", ClickCategory.Navigation, eventView = TrackerView.FACTORY.beneficiaryDetail(), isBusinessKpi = false)
    private
    val CHILDREN_INSURANCE_FILL_VALIDATE = ClickEvent(
        "belteVel_fill_validate",
        ClickCategory.Navigation,
        eventView = TrackerView.FACTORY.belteVelFill(),
        isBusinessKpi = false,
    )
    private
    val CHILDREN_INSURANCE_SUMMARY_VALIDATE =
        ClickEvent("belteVel_summary_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.belteVelSummary(), isBusinessKpi = false)
    private
    val CHILDREN_INSURANCE_SUMMARY_CANCEL =
        ClickEvent("belteVel_summary_cancel", ClickCategory.Navigation, eventView = TrackerView.FACTORY.belteVelSummary(), isBusinessKpi = false)
    private
    val CHILDREN_INSURANCE_DELETION_PRICE_VALIDATE =
        ClickEvent(
            "belteVel_deletionPrice_validate",
            ClickCategory.Navigation,
            eventView = TrackerView.FACTORY.belteVelDeletionPrice(),
            isBusinessKpi = false
        )
    private
    val CHILDREN_INSURANCE_SUCCESS_OBTAIN_CERTIFICATE =
        ClickEvent("belteVel_success_obtainCertificate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.belteVelSuccess(), isBusinessKpi = false)
    private
    val CHILDREN_INSURANCE_SUCCESS_OBTAIN_LATER =
        ClickEvent("belteVel_success_obtainLater", ClickCategory.Navigation, eventView = TrackerView.FACTORY.belteVelSuccess(), isBusinessKpi = false)
    private
    val CHILDREN_INSURANCE_DELETION_SUCCESS_GO_CONTRACT = ClickEvent("belteVel_deletionSuccess_goContract", ClickCategory.Navigation, eventView = TrackerView.FACTORY.belteVelDeletionSuccess(), isBusinessKpi = false)
    private
    val CHILDREN_INSURANCE_PROPOSAL_ADD =
        ClickEvent("belteVel_proposal_add", ClickCategory.Navigation, eventView = TrackerView.FACTORY.belteVelProposal(), isBusinessKpi = false)
    private
    val CHILDREN_INSURANCE_PROPOSAL_CANCEL =
        ClickEvent("belteVel_proposal_cancel", ClickCategory.Navigation, eventView = TrackerView.FACTORY.belteVelProposal(), isBusinessKpi = false)
    private
    val TERMINATION_ALREADY_IN_PROGRESS_VALIDATE =
        ClickEvent("termination_alreadyInProgress_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.terminationAlreadyInProgress(), isBusinessKpi = false)
    private
    // Most termination entries count as KPIs. The exceptions are the new-offer popin, the success
    // "understand" click, rating and confirmation.
    val TERMINATION_REASON_CHOICE =
        ClickEvent("termination_reason_choice", ClickCategory.Navigation, eventView = TrackerView.FACTORY.terminationReason(), isBusinessKpi = true)
    private
    // Popin entries reported on the terminationReason view rather than on a popin view of their
    // own.
    val TERMINATION_SWAP_OPTION_CHANGE =
        ClickEvent("termination_swapOption_change", ClickCategory.Popin, eventView = TrackerView.FACTORY.terminationReason(), isBusinessKpi = true)
    private
    val TERMINATION_SWAP_OPTION_PASS =
        ClickEvent("termination_swapOption_pass", ClickCategory.Popin, eventView = TrackerView.FACTORY.terminationReason(), isBusinessKpi = true)
    private
    val TERMINATION_NEW_OFFER_OBTAIN =
        ClickEvent("termination_newOffer_obtain", ClickCategory.Popin, eventView = TrackerView.FACTORY.terminationNewOffer(), isBusinessKpi = false)
    private
    val TERMINATION_NEW_OFFER_PASS =
        ClickEvent("termination_newOffer_pass", ClickCategory.Popin, eventView = TrackerView.FACTORY.terminationNewOffer(), isBusinessKpi = false)
    private
    val TERMINATION_EXCLUSION_PAYMENT_DEFAULT_VALIDATE =
        ClickEvent("termination_exclusion_paymentDefault_validate", ClickCategory.Popin, eventView = TrackerView.FACTORY.terminationPaymentDefault(), isBusinessKpi = true)
    private
    val TERMINATION_EXCLUSION_COMPLIANCE_ADD_PROOF =
        ClickEvent("termination_exclusion_compliance_addProof", ClickCategory.Popin, eventView = TrackerView.FACTORY.terminationCompliance(), isBusinessKpi = true)
    private
    val TERMINATION_KO_LESS_THAN_1_YEAR_VALIDATE =
        ClickEvent("termination_KO_lessThan1Year_validate", ClickCategory.Popin, eventView = TrackerView.FACTORY.terminationLessThanOneYear(), isBusinessKpi = true)
    private
    val TERMINATION_PROOF_UPLOAD =
        ClickEvent("termination_proof_upload", ClickCategory.Navigation, eventView = TrackerView.FACTORY.terminationProof(), isBusinessKpi = true)
    private
    val TERMINATION_PROOF_VALIDATE =
        ClickEvent("termination_proof_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.terminationProof(), isBusinessKpi = true)
    private
    // Retry and cancel use Action, while upload and validate on the same view use Navigation. All
    // four count as KPIs.
    val TERMINATION_PROOF_RETRY =
        ClickEvent("termination_proof_retry", ClickCategory.Action, eventView = TrackerView.FACTORY.terminationProof(), isBusinessKpi = true)
    private
    val TERMINATION_PROOF_CANCEL =
        ClickEvent("termination_proof_cancel", ClickCategory.Action, eventView = TrackerView.FACTORY.terminationProof(), isBusinessKpi = true)
    private
    val TERMINATION_CESSION_DATE_VALIDATE =
        ClickEvent("termination_cessionDate_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.terminationCessionDate(), isBusinessKpi = true)
    private
    val TERMINATION_EXCLUSION_DISASTER_DATE_VALIDATE = ClickEvent("termination_exclusion_disasterDate_validate", ClickCategory.Popin, eventView = TrackerView.FACTORY.terminationDisasterDate(), isBusinessKpi = true)
    private
    val TERMINATION_SUMMARY_VALIDATE =
        ClickEvent("termination_summary_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.terminationSummary(), isBusinessKpi = true)
    private
    val TERMINATION_SUMMARY_UNDERSTAND =
        ClickEvent("termination_summary_understand", ClickCategory.Navigation, eventView = TrackerView.FACTORY.terminationSummary(), isBusinessKpi = true)
    private
    val TERMINATION_SUCCESS_NEW_QUOTE =
        ClickEvent("termination_success_newQuote", ClickCategory.Navigation, eventView = TrackerView.FACTORY.terminationSuccess(), isBusinessKpi = true)
    private
    val TERMINATION_SUCCESS_BACK_CONTRACT =
        ClickEvent("termination_success_backContract", ClickCategory.Navigation, eventView = TrackerView.FACTORY.terminationSuccess(), isBusinessKpi = true)
    private
    // Does not count as a KPI, while the other two success entries on this view do.
    val TERMINATION_SUCCESS_UNDERSTAND =
        ClickEvent("termination_success_understand", ClickCategory.Navigation, eventView = TrackerView.FACTORY.terminationSuccess(), isBusinessKpi = false)
    private
    val TERMINATION_RATING_NOTE =
        ClickEvent("termination_rating_note", ClickCategory.Navigation, eventView = TrackerView.FACTORY.terminationRating(), isBusinessKpi = false)
    private
    val TERMINATION_RATING_VALIDATE =
        ClickEvent("termination_rating_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.terminationRating(), isBusinessKpi = false)
    private
    val TERMINATION_CONFIRMATION_VALIDATE =
        ClickEvent("termination_confirmation_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.terminationConfirmation(), isBusinessKpi = false)
    private
    val TERMINATION_CONFIRMATION_CANCEL =
        ClickEvent("termination_confirmation_cancel", ClickCategory.Navigation, eventView = TrackerView.FACTORY.terminationConfirmation(), isBusinessKpi = false)
    private
    // None of the bank details entries count as KPIs.
    val BANK_DETAILS_ADD =
        ClickEvent("bankDetails_add", ClickCategory.Navigation, eventView = TrackerView.FACTORY.bankDetails(), isBusinessKpi = false)
    private
    val BANK_DETAILS_MODIFY =
        ClickEvent("bankDetails_modify", ClickCategory.Navigation, eventView = TrackerView.FACTORY.bankDetails(), isBusinessKpi = false)
    private
    val BANK_DETAILS_UPDATE_FORM_HELP =
        ClickEvent("bankDetails_updateForm_help", ClickCategory.Navigation, eventView = TrackerView.FACTORY.sydeTecForm(), isBusinessKpi = false)
    private
    val BANK_DETAILS_UPDATE_FORM_VALIDATE =
        ClickEvent("bankDetails_updateForm_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.sydeTecForm(), isBusinessKpi = false)
    private
    val BANK_DETAILS_UPDATE_FORM_HELP_UNDERSTAND =
        ClickEvent("bankDetails_updateFormHelp_understand", ClickCategory.Popin, eventView = TrackerView.FACTORY.sydeTecFormHelp(), isBusinessKpi = false)
    private
    val BANK_DETAILS_UPDATE_FORM_HELP_FAQ =
        ClickEvent("bankDetails_updateFormHelp_faq", ClickCategory.Popin, eventView = TrackerView.FACTORY.sydeTecFormHelp(), isBusinessKpi = false)
    private
    val BANK_DETAILS_UPDATE_FORM_CONTRACTS_VALIDATE =
        ClickEvent("bankDetails_updateForm_contracts_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.sydeTecFormContracts(), isBusinessKpi = false)
    private
    val BANK_DETAILS_UPDATE_SUMMARY_CONFIRM =
        ClickEvent("bankDetails_updateSummary_confirm", ClickCategory.Navigation, eventView = TrackerView.FACTORY.sydeTecSummary(), isBusinessKpi = false)
    private
    val BANK_DETAILS_UPDATE_SUMMARY_CANCEL =
        ClickEvent("bankDetails_updateSummary_cancel", ClickCategory.Navigation, eventView = TrackerView.FACTORY.sydeTecSummary(), isBusinessKpi = false)
    private
    val BANK_DETAILS_SUCCESS_BACK_CONTRACT =
        ClickEvent("bankDetails_success_backContract", ClickCategory.Navigation, eventView = TrackerView.FACTORY.bankDetailsSuccess(), isBusinessKpi = false)
    private
    val BANK_DETAILS_FAILURE_COPY =
        ClickEvent("bankDetails_failure_copy", ClickCategory.Navigation, eventView = TrackerView.FACTORY.bankDetailsFailure(), isBusinessKpi = false)
    private
    val BANK_DETAILS_FAILURE_BACK_CONTRACT =
        ClickEvent("bankDetails_failure_backContract", ClickCategory.Navigation, eventView = TrackerView.FACTORY.bankDetailsFailure(), isBusinessKpi = false)
    private
    val BANK_DETAILS_FAILURE_CONTRACTS_COPY =
        ClickEvent("bankDetails_failureContracts_copy", ClickCategory.Navigation, eventView = TrackerView.FACTORY.bankDetailsFailureContracts(), isBusinessKpi = false)
    private
    val BANK_DETAILS_FAILURE_CONTRACTS_CHAT =
        ClickEvent("bankDetails_failureContracts_chat", ClickCategory.Navigation, eventView = TrackerView.FACTORY.bankDetailsFailureContracts(), isBusinessKpi = false)
    private
    val WALLET_QUOTES_NEW =
        ClickEvent("peldaNix_new", ClickCategory.Navigation, eventView = TrackerView.FACTORY.peldaNix(), isBusinessKpi = true)
    private
    // The upload entries and the document and info entries use Action. The certimat and IBAN
    // entries on the same view use Navigation.
    val WALLET_PROOF_1ST_UPLOAD =
        ClickEvent("walletProof_1stUpload", ClickCategory.Action, eventView = TrackerView.FACTORY.walletProof(), isBusinessKpi = false)
    private
    val WALLET_PROOF_CERTIMAT =
        ClickEvent("walletProof_certimat", ClickCategory.Navigation, eventView = TrackerView.FACTORY.walletProof(), isBusinessKpi = false)
    private
    val WALLET_PROOF_ADDITIONAL_UPLOAD =
        ClickEvent("walletProof_additionalUpload", ClickCategory.Action, eventView = TrackerView.FACTORY.walletProof(), isBusinessKpi = false)
    private
    val WALLET_PROOF_UPDATE_IBAN = ClickEvent("walletProof_updateIBAN", ClickCategory.Navigation, eventView = TrackerView.FACTORY.walletProof(), isBusinessKpi = false)
    private
    val WALLET_PROOF_SELECT_DOCUMENT =
        ClickEvent("walletProof_selectDocument", ClickCategory.Action, eventView = TrackerView.FACTORY.walletProof(), isBusinessKpi = false)
    private
    val WALLET_PROOF_INFOS =
        ClickEvent("walletProof_infos", ClickCategory.Action, eventView = TrackerView.FACTORY.walletProof(), isBusinessKpi = false)
    private
    // The reject-reason and temporary-validated-reason entries are Popin clicks on their own
    // views.
    val WALLET_PROOF_REJECT_REASON_UPLOAD =
        ClickEvent("walletProof_rejectReason_upload", ClickCategory.Popin, eventView = TrackerView.FACTORY.walletProofRejectReason(), isBusinessKpi = false)
    private
    val WALLET_PROOF_REJECT_REASON_FULLSCREEN =
        ClickEvent("walletProof_rejectReason_fullscreen", ClickCategory.Popin, eventView = TrackerView.FACTORY.walletProofRejectReason(), isBusinessKpi = false)
    private
    val WALLET_PROOF_TEMPORARY_VALIDATED_REASON_UPLOAD =
        ClickEvent("walletProof_temporaryValidatedReason_upload", ClickCategory.Popin, eventView = TrackerView.FACTORY.walletProofTemporaryValidatedReason(), isBusinessKpi = false)
    private
    val WALLET_PROOF_TEMPORARY_VALIDATED_REASON_FULLSCREEN = ClickEvent("walletProof_temporaryValidatedReason_fullscreen", ClickCategory.Popin, eventView = TrackerView.FACTORY.walletProofTemporaryValidatedReason(), isBusinessKpi = false)
    private
    val COMPLIANCE_INFORMATION_REPORT_ASK_HELP_NEED_HELP =
        ClickEvent("compliance_information_report_ask_help_need_help", ClickCategory.Popin, eventView = TrackerView.FACTORY.complianceReportAskHelp(), isBusinessKpi = false)
    private
    val COMPLIANCE_INFORMATION_REPORT_HELP_LINK =
        ClickEvent("compliance_information_report_help_link", ClickCategory.Popin, eventView = TrackerView.FACTORY.complianceReportHelp(), isBusinessKpi = false)
    private
    val COMPLIANCE_INFORMATION_REPORT_HELP_HELPFUL =
        ClickEvent("compliance_information_report_help_helpful", ClickCategory.Popin, eventView = TrackerView.FACTORY.complianceReportHelp(), isBusinessKpi = false)
    private
    // The certificate selection and generation entries count as KPIs. The memo vehicle and info
    // statement entries below do not.
    val WALLET_CERTIFICATES_SELECT_DOC =
        ClickEvent("walletCertificates_selectDoc", ClickCategory.Navigation, eventView = TrackerView.FACTORY.walletCertificates(), isBusinessKpi = true)
    private
    val WALLET_CERTIFICATES_GEN_CERT =
        ClickEvent("walletCertificates_genCert", ClickCategory.Navigation, eventView = TrackerView.FACTORY.walletCertificates(), isBusinessKpi = true)
    private
    val W_CERT_GEN_GENERATE =
        ClickEvent("wCertGen_generate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.certificateGeneration(), isBusinessKpi = true)
    private
    // This entry and WALLET_INFOS_STATEMENT report on walletCertificates. Their follow-up clicks
    // use the memoVehicle and infosStatement views.
    val WALLET_MEMO_VEHICLE =
        ClickEvent("wallet_memoVehicle", ClickCategory.Navigation, eventView = TrackerView.FACTORY.walletCertificates(), isBusinessKpi = false)
    private
    val MEMO_VEHICLE_ASSISTANCE =
        ClickEvent("memoVehicle_assistance", ClickCategory.Navigation, eventView = TrackerView.FACTORY.memoVehicle(), isBusinessKpi = false)
    private
    val MEMO_VEHICLE_DOWNLOAD =
        ClickEvent("memoVehicle_download", ClickCategory.Navigation, eventView = TrackerView.FACTORY.memoVehicle(), isBusinessKpi = false)
    private
    val MEMO_VEHICLE_GOOGLE_WALLET =
        ClickEvent("memoVehicle_googleWallet", ClickCategory.Navigation, eventView = TrackerView.FACTORY.memoVehicle(), isBusinessKpi = false)
    private
    val WALLET_INFOS_STATEMENT =
        ClickEvent("wallet_infosStatement", ClickCategory.Navigation, eventView = TrackerView.FACTORY.walletCertificates(), isBusinessKpi = false)
    private
    val INFOS_STATEMENT_ALREADY_REQUESTED_VALIDATE =
        ClickEvent("infosStatement_alreadyRequested_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.infosStatementAlreadyRequested(), isBusinessKpi = false)
    private
    val INFOS_STATEMENT_REASON_CHOICE =
        ClickEvent("infosStatement_reason_choice", ClickCategory.Navigation, eventView = TrackerView.FACTORY.infosStatementReason(), isBusinessKpi = false)
    private
    val INFOS_STATEMENT_OTHER_INSURANCE_CHOICE =
        ClickEvent("infosStatement_otherInsurance-choice", ClickCategory.Navigation, eventView = TrackerView.FACTORY.infosStatementOtherInsurance(), isBusinessKpi = false)
    private
    val INFOS_STATEMENT_NEW_CONTRACT_CHOICE =
        ClickEvent("infosStatement_newContract_choice", ClickCategory.Navigation, eventView = TrackerView.FACTORY.infosStatementNewContract(), isBusinessKpi = false)
    private
    val INFOS_STATEMENT_DETAILS_HELP =
        ClickEvent("infosStatement_details-help", ClickCategory.Navigation, eventView = TrackerView.FACTORY.infosStatementDetails(), isBusinessKpi = false)
    private
    val INFOS_STATEMENT_DETAILS_REQUEST =
        ClickEvent("infosStatement_details_request", ClickCategory.Navigation, eventView = TrackerView.FACTORY.infosStatementDetails(), isBusinessKpi = false)
    private
    val INFOS_STATEMENT_KO_REQUEST =
        ClickEvent("infosStatement_KO_request", ClickCategory.Navigation, eventView = TrackerView.FACTORY.infosStatementFailure(), isBusinessKpi = false)
    private
    val INFOS_STATEMENT_KO_PROOFS =
        ClickEvent("infosStatement_KO_proofs", ClickCategory.Navigation, eventView = TrackerView.FACTORY.infosStatementFailure(), isBusinessKpi = false)
    private
    val INFOS_STATEMENT_SUCCESS_VALIDATE =
        ClickEvent("infosStatement_success_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.infosStatementSuccess(), isBusinessKpi = false)
    private
    val WALLET_LOCKED_CERTIFICATE_VALIDATE =
        ClickEvent("wallet_lockedCertificate_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.walletLockedCertificate(), isBusinessKpi = false)
    private
    // The reuseIban entries below mirror this reuseProof set: choice, add proof, then confirm or
    // choose another on a confirmation view.
    val REUSE_PROOF_CHOICE =
        ClickEvent("reuseProof_choice", ClickCategory.Navigation, eventView = TrackerView.FACTORY.reuseProof(), isBusinessKpi = false)
    private
    val REUSE_PROOF_ADD_PROOF =
        ClickEvent("reuseProof_addProof", ClickCategory.Navigation, eventView = TrackerView.FACTORY.reuseProof(), isBusinessKpi = false)
    private
    val REUSE_PROOF_CONFIRMATION_VALIDATE =
        ClickEvent("reuseProof_confirmation_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.reuseProofConfirmation(), isBusinessKpi = false)
    private
    val REUSE_PROOF_CONFIRMATION_CHOOSE_OTHER =
        ClickEvent("reuseProof_confirmation_chooseOther", ClickCategory.Navigation, eventView = TrackerView.FACTORY.reuseProofConfirmation(), isBusinessKpi = false)
    private
    val REUSE_IBAN_CHOICE =
        ClickEvent("reuseIban_choice", ClickCategory.Navigation, eventView = TrackerView.FACTORY.reuseIban(), isBusinessKpi = false)
    private
    val REUSE_IBAN_ADD_PROOF =
        ClickEvent("reuseIban_addProof", ClickCategory.Navigation, eventView = TrackerView.FACTORY.reuseIban(), isBusinessKpi = false)
    private
    val REUSE_IBAN_CONFIRMATION_VALIDATE =
        ClickEvent("reuseIban_confirmation_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.reuseIbanConfirmation(), isBusinessKpi = false)
    private
    val REUSE_IBAN_CONFIRMATION_CHOOSE_OTHER =
        ClickEvent("reuseIban_confirmation_chooseOther", ClickCategory.Navigation, eventView = TrackerView.FACTORY.reuseIbanConfirmation(), isBusinessKpi = false)
    private
    val WALLET_PROOF_UPLOAD_DOCUMENT_CHOICE =
        ClickEvent("walletProof_uploadTalneTo", ClickCategory.Popin, eventView = TrackerView.FACTORY.walletProofUploadTalneTo(), isBusinessKpi = false)
    private
    // Every upload entry from here to UPLOAD_CONFIRMATION_ERROR_REPLACE counts as a KPI.
    val UPLOAD_CONTEXTUAL_CHOICE_CHOICE =
        ClickEvent("upload_obneLor_choice", ClickCategory.Navigation, eventView = TrackerView.FACTORY.uploadObneLor(), isBusinessKpi = true)
    private
    val UPLOAD_TEMPLATE_DOWNLOAD_TEMPLATE =
        ClickEvent("upload_template_downloadTemplate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.uploadTemplate(), isBusinessKpi = true)
    private
    val UPLOAD_TEMPLATE_CANCEL =
        ClickEvent("upload_template_cancel", ClickCategory.Navigation, eventView = TrackerView.FACTORY.uploadTemplate(), isBusinessKpi = true)
    private
    val UPLOAD_TEMPLATE_VALIDATE =
        ClickEvent("upload_template_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.uploadTemplate(), isBusinessKpi = true)
    private
    val UPLOAD_INSTRUCTIONS_HELP_FAQ =
        ClickEvent("upload_instructionsHelp_faq", ClickCategory.Navigation, eventView = TrackerView.FACTORY.lannoRenHelp(), isBusinessKpi = true)
    private
    val UPLOAD_PICKER_ACTION =
        ClickEvent("upload_pickerAction", ClickCategory.Navigation, eventView = TrackerView.FACTORY.defaultView(), isBusinessKpi = true)
    private
    val UPLOAD_CONFIRMATION_CANCEL =
        ClickEvent("upload_confirmationCancel", ClickCategory.Navigation, eventView = TrackerView.FACTORY.uploadConfirmation(), isBusinessKpi = true)
    private
    val UPLOAD_CONFIRMATION_VALIDATE =
        ClickEvent("upload_confirmationValidate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.uploadConfirmation(), isBusinessKpi = true)
    private
    val UPLOAD_CONFIRMATION_ERROR_UNDERSTAND =
        ClickEvent("upload_confirmationError_understand", ClickCategory.Navigation, eventView = TrackerView.FACTORY.uploadConfirmationError(), isBusinessKpi = true)
    private
    val UPLOAD_CONFIRMATION_ERROR_REPLACE =
        ClickEvent("upload_confirmationError_replace", ClickCategory.Navigation, eventView = TrackerView.FACTORY.uploadConfirmationError(), isBusinessKpi = true)
    private
    // Distinct from GARAGE_SEARCH_LOC_PROX, with a different name spelling, category, view and KPI
    // flag.
    val GARAGE_SEARCH_LOC_PROX_ALT =
        ClickEvent("garageSearchLoc_prox", ClickCategory.Navigation, eventView = TrackerView.FACTORY.garageSearchProximity(), isBusinessKpi = true)
    private
    val GARAGE_SEARCH_LOC_LATER =
        ClickEvent("garage_searchLoc_later", ClickCategory.Navigation, eventView = TrackerView.FACTORY.garageSearchLocation(), isBusinessKpi = true)
    private
    val GARAGE_SEARCH_LOC_VALIDATE =
        ClickEvent("garage_searchLoc_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.garageSearchLocation(), isBusinessKpi = true)
    private
    val GARAGE_DETAIL_WEBSITE =
        ClickEvent("calnoRia_website", ClickCategory.Navigation, eventView = TrackerView.FACTORY.calnoRiaScreen(), isBusinessKpi = true)
    private
    val GARAGE_DETAIL_MAPS_URL =
        ClickEvent("calnoRia_mapsUrl", ClickCategory.Navigation, eventView = TrackerView.FACTORY.calnoRiaScreen(), isBusinessKpi = true)
    private
    val GARAGE_DETAIL_CALL_ALT =
        ClickEvent("calnoRia_call", ClickCategory.Navigation, eventView = TrackerView.FACTORY.calnoRiaScreen(), isBusinessKpi = true)
    private
    // Every account deletion entry counts as a KPI.
    val ACCOUNT_DELETION_RETENTION_YES =
        ClickEvent("accountDeletionRetention_yes", ClickCategory.Navigation, eventView = TrackerView.FACTORY.accountDeletionRetention(), isBusinessKpi = true)
    private
    val ACCOUNT_DELETION_RETENTION_NO =
        ClickEvent("accountDeletionRetention_no", ClickCategory.Navigation, eventView = TrackerView.FACTORY.accountDeletionRetention(), isBusinessKpi = true)
    private
    val ACCOUNT_DELETION_DENIED_CHAT =
        ClickEvent("accountDeletionDenied_chat", ClickCategory.Navigation, eventView = TrackerView.FACTORY.accountDeletionDenied(), isBusinessKpi = true)
    private
    val ACCOUNT_DELETION_DENIED_UNDERSTOOD =
        ClickEvent("accountDeletionDenied_understood", ClickCategory.Navigation, eventView = TrackerView.FACTORY.accountDeletionDenied(), isBusinessKpi = true)
    private
    val ACCOUNT_DELETION_DELETION_CANCEL =
        ClickEvent("accountDeletionDeletion_cancel", ClickCategory.Navigation, eventView = TrackerView.FACTORY.accountDeletion(), isBusinessKpi = true)
    private
    val ACCOUNT_DELETION_DELETION_DELETE =
        ClickEvent("accountDeletionDeletion_delete", ClickCategory.Navigation, eventView = TrackerView.FACTORY.accountDeletion(), isBusinessKpi = true)
    private
    val ACCOUNT_DELETION_CONFIRMATION_BYE =
        ClickEvent("accountDeletionConfirmation_bye", ClickCategory.Navigation, eventView = TrackerView.FACTORY.accountDeletionConfirmation(), isBusinessKpi = true)
    private
    // None of the profile, settings, profile detail or consents entries count as KPIs.
    val PROFILE_DETAIL =
        ClickEvent("profile_detail", ClickCategory.Navigation, eventView = TrackerView.FACTORY.profile(), isBusinessKpi = false)
    private
    val PROFILE_DEBUG =
        ClickEvent("profile_debug", ClickCategory.Navigation, eventView = TrackerView.FACTORY.profile(), isBusinessKpi = false)
    private
    val PROFILE_APP_SETTINGS =
        ClickEvent("profile_appSettings", ClickCategory.Navigation, eventView = TrackerView.FACTORY.profile(), isBusinessKpi = false)
    private
    val PROFILE_SPONSORSHIP =
        ClickEvent("profile_sponsorship", ClickCategory.Navigation, eventView = TrackerView.FACTORY.profile(), isBusinessKpi = false)
    private
    val PROFILE_LOGIN =
        ClickEvent("profile_login", ClickCategory.Navigation, eventView = TrackerView.FACTORY.profile(), isBusinessKpi = false)
    private
    val PROFILE_LOGOUT =
        ClickEvent("profile_logout", ClickCategory.Navigation, eventView = TrackerView.FACTORY.profile(), isBusinessKpi = false)
    private
    // The logout confirm and cancel entries report on the profile view, not on a popin view.
    val PROFILE_LOGOUT_CONFIRM =
        ClickEvent("profileLogout_confirm", ClickCategory.Navigation, eventView = TrackerView.FACTORY.profile(), isBusinessKpi = false)
    private
    val PROFILE_LOGOUT_CANCEL =
        ClickEvent("profileLogout_cancel", ClickCategory.Navigation, eventView = TrackerView.FACTORY.profile(), isBusinessKpi = false)
    private
    val SETTINGS_NOTIFICATIONS =
        ClickEvent("settings_notifications", ClickCategory.Navigation, eventView = TrackerView.FACTORY.settings(), isBusinessKpi = false)
    private
    val SETTINGS_OTHER_SETTINGS =
        ClickEvent("settings_otherSettings", ClickCategory.Navigation, eventView = TrackerView.FACTORY.settings(), isBusinessKpi = false)
    private
    val SETTINGS_BIOMETRIC_LOGIN =
        ClickEvent("settings_biometricLogin", ClickCategory.Navigation, eventView = TrackerView.FACTORY.settings(), isBusinessKpi = false)
    private
    val SETTINGS_PRIVATE_MODE =
        ClickEvent("settings_privateMode", ClickCategory.Navigation, eventView = TrackerView.FACTORY.settings(), isBusinessKpi = false)
    private
    val SETTINGS_CONSENTS =
        ClickEvent("settings_consents", ClickCategory.Navigation, eventView = TrackerView.FACTORY.settings(), isBusinessKpi = false)
    private
    val SETTINGS_LEGAL_NOTICE =
        ClickEvent("settings_legalNotice", ClickCategory.Navigation, eventView = TrackerView.FACTORY.settings(), isBusinessKpi = false)
    private
    val SETTINGS_PRIVACY_POLICY =
        ClickEvent("settings_privacyPolicy", ClickCategory.Navigation, eventView = TrackerView.FACTORY.settings(), isBusinessKpi = false)
    private
    val SETTINGS_APP_REVIEW =
        ClickEvent("settings_appReview", ClickCategory.Navigation, eventView = TrackerView.FACTORY.settings(), isBusinessKpi = false)
    private
    val PROFILE_DETAIL_EDIT_PWD =
        ClickEvent("profileDetail_editPwd", ClickCategory.Navigation, eventView = TrackerView.FACTORY.profileDetail(), isBusinessKpi = false)
    private
    val PROFILE_DETAIL_EDIT_PHONE =
        ClickEvent("profileDetail_editPhone", ClickCategory.Navigation, eventView = TrackerView.FACTORY.profileDetail(), isBusinessKpi = false)
    private
    val PROFILE_DETAIL_DELETE =
        ClickEvent("profileDetail_delete", ClickCategory.Navigation, eventView = TrackerView.FACTORY.profileDetail(), isBusinessKpi = false)
    private
    // Help uses Navigation, update uses Action, and the help "understand" click uses Popin on
    // consentsHelp.
    val CONSENTS_HELP =
        ClickEvent("consents_help", ClickCategory.Navigation, eventView = TrackerView.FACTORY.consents(), isBusinessKpi = false)
    private
    val CONSENTS_UPDATE =
        ClickEvent("consents_update", ClickCategory.Action, eventView = TrackerView.FACTORY.consents(), isBusinessKpi = false)
    private
    val CONSENTS_HELP_UNDERSTAND =
        ClickEvent("consents_help_understand", ClickCategory.Popin, eventView = TrackerView.FACTORY.consentsHelp(), isBusinessKpi = false)
    private
    // Resume validate and calendar count as KPIs. The phone-number entries below do not.
    val BA_RESUME_VALIDATE =
        ClickEvent("baResume_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.baResume(), isBusinessKpi = true)
    private
    val BA_CONFIRMATION_CALENDAR =
        ClickEvent("baConfirmation_calendar", ClickCategory.Navigation, eventView = TrackerView.FACTORY.baConfirmation(), isBusinessKpi = true)
    private
    val BA_CONFIRMATION_MODIFY_PHONE_NUMBER =
        ClickEvent("baConfirmation_modifyPhoneNumber", ClickCategory.Action, eventView = TrackerView.FACTORY.baConfirmation(), isBusinessKpi = false)
    private
    // Reports on the signaturePhoneUpdate view shared with SIGNATURE_PHONE_UPDATE_VALIDATE and
    // SIGNATURE_PHONE_UPDATE_CANCEL. Only the names separate the two flows.
    val BA_CONFIRMATION_PHONE_UPDATE_VALIDATE =
        ClickEvent("baConfirmationPhoneUpdate_validate", ClickCategory.Popin, eventView = TrackerView.FACTORY.signaturePhoneUpdate(), isBusinessKpi = false)
    private
    val BA_CONFIRMATION_PHONE_UPDATE_CANCEL =
        ClickEvent("baConfirmationPhoneUpdate_cancel", ClickCategory.Popin, eventView = TrackerView.FACTORY.signaturePhoneUpdate(), isBusinessKpi = false)
    private
    // Both appointment entries count as KPIs.
    val APPOINTMENT_DETAIL_CALENDAR =
        ClickEvent("appointmentDetail_calendar", ClickCategory.Navigation, eventView = TrackerView.FACTORY.appointmentDetail(), isBusinessKpi = true)
    private
    val APPOINTMENT_CANCEL_CONFIRM =
        ClickEvent("appointmentCancel_confirm", ClickCategory.Navigation, eventView = TrackerView.FACTORY.appointmentCancel(), isBusinessKpi = true)
    private
    // Emergency choice uses Action. The rescue call and cancel entries are Popin clicks on
    // emergencyRescue.
    val EMERGENCY_CHOICE =
        ClickEvent("emergency_choice", ClickCategory.Action, eventView = TrackerView.FACTORY.emergency(), isBusinessKpi = false)
    private
    val EMERGENCY_RESCUE_CALL =
        ClickEvent("emergencyRescue_call", ClickCategory.Popin, eventView = TrackerView.FACTORY.emergencyRescue(), isBusinessKpi = false)
    private
    val EMERGENCY_RESCUE_CANCEL =
        ClickEvent("emergencyRescue_cancel", ClickCategory.Popin, eventView = TrackerView.FACTORY.emergencyRescue(), isBusinessKpi = false)
    private
    // Both assistance entries count as KPIs.
    val ASSISTANCE_GOOD_CHOICE =
        ClickEvent("assistanceGood_choice", ClickCategory.Navigation, eventView = TrackerView.FACTORY.assistanceGood(), isBusinessKpi = true)
    private
    val ASSISTANCE_REDIRECT_VALIDATE =
        ClickEvent("assistanceRedirect_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.assistanceRedirect(), isBusinessKpi = true)
    private
    val EREPORT_DETAILS_DOWNLOAD_APP =
        ClickEvent("ereportDetails_downloadApp", ClickCategory.Action, eventView = TrackerView.FACTORY.ereportDetails(), isBusinessKpi = false)
    private
    val EREPORT_DETAILS_DOWNLOAD_TEMPLATE =
        ClickEvent("ereportDetails_downloadTemplate", ClickCategory.Action, eventView = TrackerView.FACTORY.ereportDetails(), isBusinessKpi = false)
    private
    val SERVICES_CHOICE =
        ClickEvent("servicesChoice", ClickCategory.Action, eventView = TrackerView.FACTORY.services(), isBusinessKpi = false)
    private
    val CONTRACTS_MODIFICATIONS_CHOICE =
        ClickEvent("contractsModifications_choice", ClickCategory.Navigation, eventView = TrackerView.FACTORY.contractsModifications(), isBusinessKpi = false)
    private
    // None of the changeCar and changeFormula refusal popins count as KPIs.
    val CHANGE_CAR_KO_CLAIM_CANCEL =
        ClickEvent("changeCar_KO_claim_cancel", ClickCategory.Popin, eventView = TrackerView.FACTORY.changeCarClaimRefusal(), isBusinessKpi = false)
    private
    val CHANGE_CAR_KO_CLAIM_NEW_QUOTE =
        ClickEvent("changeCar_KO_claim_newQuote", ClickCategory.Popin, eventView = TrackerView.FACTORY.changeCarClaimRefusal(), isBusinessKpi = false)
    private
    val CHANGE_CAR_KO_2ND_DRIVER_NEW_QUOTE =
        ClickEvent("changeCar_KO_2ndDriver_newQuote", ClickCategory.Popin, eventView = TrackerView.FACTORY.changeCarSecondDriverRefusal(), isBusinessKpi = false)
    private
    val CHANGE_CAR_KO_2ND_DRIVER_CANCEL =
        ClickEvent("changeCar_KO_2ndDriver_cancel", ClickCategory.Popin, eventView = TrackerView.FACTORY.changeCarSecondDriverRefusal(), isBusinessKpi = false)
    private
    val CHANGE_FORMULA_EXCLUSION_2ND_DRIVER_NEW_CONTRACT =
        ClickEvent("changeFormula_Exclusion2ndDriver_newContract", ClickCategory.Popin, eventView = TrackerView.FACTORY.changeFormulaSecondDriverExclusion(), isBusinessKpi = false)
    private
    val CHANGE_FORMULA_EXCLUSION_2ND_DRIVER_CANCEL =
        ClickEvent("changeFormula_Exclusion2ndDriver_cancel", ClickCategory.Popin, eventView = TrackerView.FACTORY.changeFormulaSecondDriverExclusion(), isBusinessKpi = false)
    private
    val CHANGE_CAR_KO_COMPLIANCE_ADD =
        ClickEvent("changeCar_KO_compliance_add", ClickCategory.Popin, eventView = TrackerView.FACTORY.changeCarComplianceRefusal(), isBusinessKpi = false)
    private
    val CHANGE_CAR_KO_COMPLIANCE_VALIDATE =
        ClickEvent("changeCar_KO_compliance_validate", ClickCategory.Popin, eventView = TrackerView.FACTORY.changeCarComplianceRefusal(), isBusinessKpi = false)
    private
    val CHANGE_CAR_KO_OVERDUE_VALIDATE =
        ClickEvent("changeCar_KO_overdue_validate", ClickCategory.Popin, eventView = TrackerView.FACTORY.changeCarOverdueRefusal(), isBusinessKpi = false)
    private
    val CHANGE_CAR_KO_OVERDUE_HELP =
        ClickEvent("changeCar_KO_overdue_help", ClickCategory.Popin, eventView = TrackerView.FACTORY.changeCarOverdueRefusal(), isBusinessKpi = false)
    private
    val CHANGE_FORMULA_EXCLUSION_OVERDUE_UNDERSTAND =
        ClickEvent("changeFormula_ExclusionOverdue_understand", ClickCategory.Popin, eventView = TrackerView.FACTORY.changeFormulaOverdueExclusion(), isBusinessKpi = false)
    private
    val CHANGE_FORMULA_EXCLUSION_OVERDUE_FAQ =
        ClickEvent("changeFormula_ExclusionOverdue_faq", ClickCategory.Popin, eventView = TrackerView.FACTORY.changeFormulaOverdueExclusion(), isBusinessKpi = false)
    private
    val CHANGE_FORMULA_KO_COMPLIANCE_ADD =
        ClickEvent("changeFormula_KO_compliance_add", ClickCategory.Popin, eventView = TrackerView.FACTORY.changeFormulaComplianceRefusal(), isBusinessKpi = false)
    private
    val CHANGE_FORMULA_KO_CLAIM_NEW_QUOTE =
        ClickEvent("changeFormula_KO_claim_newQuote", ClickCategory.Popin, eventView = TrackerView.FACTORY.changeFormulaClaimRefusal(), isBusinessKpi = false)
    private
    val CHANGE_FORMULA_KO_COMPLIANCE_VALIDATE =
        ClickEvent("changeFormula_KO_compliance_validate", ClickCategory.Popin, eventView = TrackerView.FACTORY.changeFormulaComplianceRefusal(), isBusinessKpi = false)
    private
    val CHANGE_FORMULA_KO_CLAIM_CANCEL =
        ClickEvent("changeFormula_KO_claim_cancel", ClickCategory.Popin, eventView = TrackerView.FACTORY.changeFormulaClaimRefusal(), isBusinessKpi = false)
    private
    val CHANGE_CAR_CURRENT_CAR_STATE_CHOICE =
        ClickEvent("changeCar_currentCarState_choice", ClickCategory.Navigation, eventView = TrackerView.FACTORY.changeCarCurrentCarState(), isBusinessKpi = false)
    private
    val CHANGE_CAR_NO_OFFER_NEW_QUOTE =
        ClickEvent("changeCar_noOffer_newQuote", ClickCategory.Navigation, eventView = TrackerView.FACTORY.changeCarNoOffer(), isBusinessKpi = false)
    private
    val CHANGE_CAR_NOT_SELL_VALIDATE =
        ClickEvent("changeCar_notSell_validate", ClickCategory.Popin, eventView = TrackerView.FACTORY.changeCarNotSell(), isBusinessKpi = false)
    private
    val CHANGE_CAR_NEW_CAR_STATE_CHOICE =
        ClickEvent("changeCar_newCarState_choice", ClickCategory.Navigation, eventView = TrackerView.FACTORY.changeCarNewCarState(), isBusinessKpi = false)
    private
    // A quote entry placed among the change-car entries. Its own quoteVehicleAlreadyInsured view
    // sets it apart.
    val QUOTE_VEHICLE_ALREADY_INSURED_VALIDATE =
        ClickEvent("quoteVehicle_alreadyInsured_validate", ClickCategory.Popin, eventView = TrackerView.FACTORY.quoteVehicleAlreadyInsured(), isBusinessKpi = false)
    private
    // Shares the quoteExclusion view with QUOTE_EXCLUSION_EDIT, but does not count as a KPI.
    val QUOTE_EXCLUSION_TERMINATE =
        ClickEvent("quoteExclusion_terminate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.quoteExclusion(), isBusinessKpi = false)
    private
    val CHANGE_CAR_OFFER_VALIDATE =
        ClickEvent("changeCar_offer_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.changeCarOffer(), isBusinessKpi = false)
    private
    val CHANGE_CAR_OFFER_CANCEL =
        ClickEvent("changeCar_offer_cancel", ClickCategory.Navigation, eventView = TrackerView.FACTORY.changeCarOffer(), isBusinessKpi = false)
    private
    val CHANGE_CAR_OFFER_CHANGE_DATE =
        ClickEvent("changeCar_offer_changeDate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.changeCarOffer(), isBusinessKpi = false)
    private
    val CHANGE_CAR_OFFER_DOCUMENTS =
        ClickEvent("changeCar_offer_documents", ClickCategory.Navigation, eventView = TrackerView.FACTORY.changeCarOffer(), isBusinessKpi = false)
    private
    val CHANGE_CAR_OFFER_MODIFY_FORMULA =
        ClickEvent("changeCar_offer_modifyFormula", ClickCategory.Navigation, eventView = TrackerView.FACTORY.changeCarOffer(), isBusinessKpi = false)
    private
    val CHANGE_CAR_EFFECT_DATE_VALIDATE =
        ClickEvent("changeCar_effectDate_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.changeCarEffectDate(), isBusinessKpi = false)
    private
    val CHANGE_CAR_EFFECT_DATE_LATER_NEW_QUOTE =
        ClickEvent("changeCar_effectDateLater_newQuote", ClickCategory.Navigation, eventView = TrackerView.FACTORY.changeCarEffectDateLater(), isBusinessKpi = false)
    private
    val CHANGE_CAR_EFFECT_DATE_LATER_UNDERSTAND =
        ClickEvent("changeCar_effectDateLater_understand", ClickCategory.Navigation, eventView = TrackerView.FACTORY.changeCarEffectDateLater(), isBusinessKpi = false)
    private
    // The calendar click uses Action, while the other effectDateLater entry uses Navigation.
    val CHANGE_CAR_EFFECT_DATE_LATER_ADD_CALENDAR =
        ClickEvent("changeCar_effectDateLater_addCalendar", ClickCategory.Action, eventView = TrackerView.FACTORY.changeCarEffectDateLater(), isBusinessKpi = false)
    private
    val CHANGE_CAR_OFFER_ACCOMP_DRIVER_KO_VALIDATE =
        ClickEvent("changeCar_offer_accompDriverKO_validate", ClickCategory.Popin, eventView = TrackerView.FACTORY.changeCarObvaNixRefusal(), isBusinessKpi = false)
    private
    val CHANGE_CAR_DATE_CONFIRMED_VALIDATE =
        ClickEvent("changeCar_dateConfirmed_validate", ClickCategory.Popin, eventView = TrackerView.FACTORY.changeCarDateConfirmed(), isBusinessKpi = false)
    private
    val CHANGE_CAR_DATE_CONFIRMED_CANCEL =
        ClickEvent("changeCar_dateConfirmed_cancel", ClickCategory.Popin, eventView = TrackerView.FACTORY.changeCarDateConfirmed(), isBusinessKpi = false)
    private
    val CHANGE_CAR_SUCCESS_ADD_PROOF =
        ClickEvent("changeCar_success_addProof", ClickCategory.Navigation, eventView = TrackerView.FACTORY.changeCarSuccess(), isBusinessKpi = false)
    private
    val CHANGE_CAR_FORMULA_CHOICE =
        ClickEvent("changeCar_formula_choice", ClickCategory.Navigation, eventView = TrackerView.FACTORY.changeCarFormula(), isBusinessKpi = false)
    private
    val CHANGE_CAR_FORMULA_DOCUMENTS =
        ClickEvent("changeCar_formula_documents", ClickCategory.Navigation, eventView = TrackerView.FACTORY.changeCarFormula(), isBusinessKpi = false)
    private
    val CHANGE_CAR_FORMULA_VALIDATE =
        ClickEvent("changeCar_formula_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.changeCarFormula(), isBusinessKpi = false)
    private
    val CHANGE_ADDRESS_KO_YOUNG_DRIVER_LATER =
        ClickEvent("changeAddress_KO_youngDriver_later", ClickCategory.Navigation, eventView = TrackerView.FACTORY.changeAddressYoungDriverRefusal(), isBusinessKpi = false)
    private
    val CHANGE_ADDRESS_KO_YOUNG_DRIVER_CONTACT =
        ClickEvent("changeAddress_KO_youngDriver_contact", ClickCategory.Navigation, eventView = TrackerView.FACTORY.changeAddressYoungDriverRefusal(), isBusinessKpi = false)
    private
    val CHANGE_ADDRESS_CSM_HELP_LATER =
        ClickEvent("changeAddress_csmHelp_later", ClickCategory.Navigation, eventView = TrackerView.FACTORY.changeAddressCsmHelp(), isBusinessKpi = false)
    private
    val CHANGE_ADDRESS_CSM_HELP_CONTACT =
        ClickEvent("changeAddress_csmHelp_contact", ClickCategory.Navigation, eventView = TrackerView.FACTORY.changeAddressCsmHelp(), isBusinessKpi = false)
    private
    val CHANGE_ADDRESS_RESIDENCE_VALIDATE =
        ClickEvent("changeAddress_residence_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.changeAddressResidence(), isBusinessKpi = false)
    private
    val CHANGE_ADDRESS_RESIDENCE_CONFIRMATION_CHOICE =
        ClickEvent("changeAddress_residenceConfirmation_choice", ClickCategory.Navigation, eventView = TrackerView.FACTORY.changeAddressResidence(), isBusinessKpi = false)
    private
    val CHANGE_ADDRESS_PARKING_VALIDATE =
        ClickEvent("changeAddress_parking_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.changeAddressParking(), isBusinessKpi = false)
    private
    val CHANGE_ADDRESS_PARKING_TYPE_CHOICE =
        ClickEvent("changeAddress_parkingType_choice", ClickCategory.Navigation, eventView = TrackerView.FACTORY.changeAddressParkingType(), isBusinessKpi = false)
    private
    val CHANGE_ADDRESS_PARKING_PRIVATE_SHELTERED_CHOICE =
        ClickEvent("changeAddress_ParkingPrivate_sheltered_choice", ClickCategory.Navigation, eventView = TrackerView.FACTORY.changeAddressParkingPrivate(), isBusinessKpi = false)
    private
    val CHANGE_ADDRESS_PARKING_COLLECTIVE_SHELTERED =
        ClickEvent("changeAddress_ParkingCollective_sheltered", ClickCategory.Action, eventView = TrackerView.FACTORY.changeAddressParkingCollective(), isBusinessKpi = false)
    private
    val CHANGE_ADDRESS_PARKING_COLLECTIVE_CLOSED =
        ClickEvent("changeAddress_ParkingCollective_closed", ClickCategory.Action, eventView = TrackerView.FACTORY.changeAddressParkingCollective(), isBusinessKpi = false)
    private
    val CHANGE_ADDRESS_PARKING_COLLECTIVE_VALIDATE =
        ClickEvent("changeAddress_ParkingCollective_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.changeAddressParkingCollective(), isBusinessKpi = false)
    private
    val CHANGE_ADDRESS_OFFER_CHANGE_DATE =
        ClickEvent("changeAddress_offer_changeDate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.changeAddressOffer(), isBusinessKpi = false)
    private
    val CHANGE_ADDRESS_OFFER_VALIDATE =
        ClickEvent("changeAddress_offer_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.changeAddressOffer(), isBusinessKpi = false)
    private
    val CHANGE_ADDRESS_OFFER_CANCEL =
        ClickEvent("changeAddress_offer_cancel", ClickCategory.Navigation, eventView = TrackerView.FACTORY.changeAddressOffer(), isBusinessKpi = false)
    private
    val CHANGE_ADDRESS_EFFECT_DATE_VALIDATE =
        ClickEvent("changeAddress_effectDate_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.changeAddressEffectDate(), isBusinessKpi = false)
    private
    // The only changeAddress entry that counts as a KPI.
    val CHANGE_ADDRESS_EFFECT_DATE_INFORMATIONS_UNDERSTAND =
        ClickEvent("changeAddress_effectDate_informations_understand", ClickCategory.Popin, eventView = TrackerView.FACTORY.changeAddressEffectDateInformations(), isBusinessKpi = true)
    private
    val CHANGE_ADDRESS_EFFECT_DATE_LATER_UNDERSTAND =
        ClickEvent("changeAddress_effectDateLater_understand", ClickCategory.Navigation, eventView = TrackerView.FACTORY.changeAddressEffectDateLater(), isBusinessKpi = false)
    private
    val CHANGE_ADDRESS_EFFECT_DATE_LATER_ADD_CALENDAR =
        ClickEvent("changeAddress_effectDateLater_addCalendar", ClickCategory.Action, eventView = TrackerView.FACTORY.changeAddressEffectDateLater(), isBusinessKpi = false)
    private
    val CHANGE_ADDRESS_SUCCESS_VALIDATE =
        ClickEvent("changeAddress_success_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.changeAddressSuccess(), isBusinessKpi = false)
    private
    val CHANGE_ADDRESS_SUCCESS_CAR_REGISTRATION_LEGAL_INFOS =
        ClickEvent("changeAddress_success_carRegistrationLegalInfos", ClickCategory.Navigation, eventView = TrackerView.FACTORY.changeAddressSuccess(), isBusinessKpi = false)
    private
    val CHANGE_FORMULA_FORMULA_CHOICE =
        ClickEvent("changeFormula_formula_choice", ClickCategory.Navigation, eventView = TrackerView.FACTORY.changeFormulaFormula(), isBusinessKpi = false)
    private
    val CHANGE_FORMULA_FORMULA_DOCUMENTS =
        ClickEvent("changeFormula_formula_documents", ClickCategory.Navigation, eventView = TrackerView.FACTORY.changeFormulaFormula(), isBusinessKpi = false)
    private
    val CHANGE_FORMULA_FORMULA_VALIDATE =
        ClickEvent("changeFormula_formula_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.changeFormulaFormula(), isBusinessKpi = false)
    private
    val CHANGE_FORMULA_VARIABILITIES_VALIDATE =
        ClickEvent("changeFormula_variabilities_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.changeDorroVan(), isBusinessKpi = false)
    private
    // Shares the name "changeFormula_variabilities" with the entry below. The DropDown and Select
    // click types are the only difference between them.
    val CHANGE_FORMULA_VARIABILITIES_DROP_DOWN =
        ClickEvent("changeFormula_variabilities", ClickCategory.Navigation, clickType = ClickType.DropDown, eventView = TrackerView.FACTORY.changeDorroVan(), isBusinessKpi = false)
    private
    // Identical to CHANGE_FORMULA_VARIABILITIES_DROP_DOWN except for the Select click type.
    val CHANGE_FORMULA_VARIABILITIES_SELECT =
        ClickEvent("changeFormula_variabilities", ClickCategory.Navigation, clickType = ClickType.Select, eventView = TrackerView.FACTORY.changeDorroVan(), isBusinessKpi = false)
    private
    val CHANGE_FORMULA_OFFER_DATE_INFOS =
        ClickEvent("changeFormula_offer_dateInfos", ClickCategory.Navigation, eventView = TrackerView.FACTORY.changeFormulaOffer(), isBusinessKpi = false)
    private
    val CHANGE_FORMULA_OFFER_DOCUMENTS =
        ClickEvent("changeFormula_offer_documents", ClickCategory.Navigation, eventView = TrackerView.FACTORY.changeFormulaOffer(), isBusinessKpi = false)
    private
    val CHANGE_FORMULA_OFFER_VALIDATE =
        ClickEvent("changeFormula_offer_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.changeFormulaOffer(), isBusinessKpi = false)
    private
    val CHANGE_FORMULA_OFFER_CONFIRMATION_VALIDATE =
        ClickEvent("changeFormula_offer_confirmation_validate", ClickCategory.Popin, eventView = TrackerView.FACTORY.changeFormulaOfferConfirmation(), isBusinessKpi = false)
    private
    val CHANGE_FORMULA_OFFER_CONFIRMATION_CANCEL =
        ClickEvent("changeFormula_offer_confirmation_cancel", ClickCategory.Popin, eventView = TrackerView.FACTORY.changeFormulaOfferConfirmation(), isBusinessKpi = false)
    private
    val CHANGE_FORMULA_OFFER_DATE_CONFIRMATION_UNDERSTAND =
        ClickEvent("changeFormula_offer_dateConfirmation_understand", ClickCategory.Popin, eventView = TrackerView.FACTORY.changeFormulaOfferDateConfirmation(), isBusinessKpi = false)
    private
    val CHANGE_FORMULA_OFFER_DATE_EXPLANATIONS_UNDERSTAND =
        ClickEvent("changeFormula_offer_dateExplanations_understand", ClickCategory.Popin, eventView = TrackerView.FACTORY.changeFormulaOfferDateExplanations(), isBusinessKpi = false)
    private
    val CHANGE_FORMULA_SUCCESS_UNDERSTAND =
        ClickEvent("changeFormula_success_understand", ClickCategory.Navigation, eventView = TrackerView.FACTORY.changeFormulaSuccess(), isBusinessKpi = false)
    private
    // None of the changeHouse entries count as KPIs.
    val CHANGE_HOUSE_KO_CLAIM_CANCEL =
        ClickEvent("changeHouse_KO_claim_cancel", ClickCategory.Popin, eventView = TrackerView.FACTORY.changeHouseClaimRefusal(), isBusinessKpi = false)
    private
    val CHANGE_HOUSE_KO_CLAIM_NEW_QUOTE =
        ClickEvent("changeHouse_KO_claim_newQuote", ClickCategory.Popin, eventView = TrackerView.FACTORY.changeHouseClaimRefusal(), isBusinessKpi = false)
    private
    val CHANGE_HOUSE_KO_COMPLIANCE_ADD =
        ClickEvent("changeHouse_KO_compliance_add", ClickCategory.Popin, eventView = TrackerView.FACTORY.changeHouseComplianceRefusal(), isBusinessKpi = false)
    private
    val CHANGE_HOUSE_KO_COMPLIANCE_VALIDATE =
        ClickEvent("changeHouse_KO_compliance_validate", ClickCategory.Popin, eventView = TrackerView.FACTORY.changeHouseComplianceRefusal(), isBusinessKpi = false)
    private
    val CHANGE_HOUSE_KO_OVERDUE_VALIDATE =
        ClickEvent("changeHouse_KO_overdue_validate", ClickCategory.Popin, eventView = TrackerView.FACTORY.changeHouseOverdueRefusal(), isBusinessKpi = false)
    private
    val CHANGE_HOUSE_KO_ALREADY_ASK_UNDERSTAND =
        ClickEvent("changeHouse_KO_alreadyAsk_understand", ClickCategory.Popin, eventView = TrackerView.FACTORY.changeHouseAlreadyAskedRefusal(), isBusinessKpi = false)
    private
    val CHANGE_HOUSE_KO_OVERDUE_HELP =
        ClickEvent("changeHouse_KO_overdue_help", ClickCategory.Popin, eventView = TrackerView.FACTORY.changeHouseOverdueRefusal(), isBusinessKpi = false)
    private
    val CHANGE_HOUSE_MOVE_IN_DATE_VALIDATE =
        ClickEvent("changeHouse_moveIN_date_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.changeHouseMoveInDate(), isBusinessKpi = false)
    private
    val CHANGE_HOUSE_MOVE_OUT_DATE_VALIDATE =
        ClickEvent("changeHouse_moveOUT_date_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.changeHouseNorleRel(), isBusinessKpi = false)
    private
    val CHANGE_HOUSE_MOVE_IN_TOO_EARLY_ADD_CALENDAR =
        ClickEvent("changeHouse_moveIN_tooEarly_addCalendar", ClickCategory.Action, eventView = TrackerView.FACTORY.changeHouseMoveInTooEarly(), isBusinessKpi = false)
    private
    val CHANGE_HOUSE_MOVE_IN_TOO_EARLY_UNDERSTAND =
        ClickEvent("changeHouse_moveIN_tooEarly_understand", ClickCategory.Navigation, eventView = TrackerView.FACTORY.changeHouseMoveInTooEarly(), isBusinessKpi = false)
    private
    val CHANGE_HOUSE_NO_OFFER_NEW_QUOTE =
        ClickEvent("changeHouse_noOffer_newQuote", ClickCategory.Navigation, eventView = TrackerView.FACTORY.changeHouseNoOffer(), isBusinessKpi = false)
    private
    val CHANGE_HOUSE_DATE_CONFIRMED_VALIDATE =
        ClickEvent("changeHouse_dateConfirmed_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.changeHouseDateConfirmed(), isBusinessKpi = false)
    private
    val CHANGE_HOUSE_NOT_LEAVE_VALIDATE =
        ClickEvent("changeHouse_notLeave_validate", ClickCategory.Popin, eventView = TrackerView.FACTORY.changeHouseNotLeave(), isBusinessKpi = false)
    private
    val CHANGE_HOUSE_NEW_ADDRESS_VALIDATE =
        ClickEvent("changeHouse_newAddress_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.changeHouseNewAddress(), isBusinessKpi = false)
    private
    val CHANGE_HOUSE_NEW_ADDRESS_PERSONAL_ADDRESS =
        ClickEvent("changeHouse_newAddress_personalAddress", ClickCategory.Action, eventView = TrackerView.FACTORY.changeHouseNewAddress(), isBusinessKpi = false)
    private
    val CHANGE_HOUSE_ALREADY_INSURED_CHAT =
        ClickEvent("changeHouse_alreadyInsured_chat", ClickCategory.Popin, eventView = TrackerView.FACTORY.changeHouseAlreadyInsured(), isBusinessKpi = false)
    private
    val CHANGE_HOUSE_ALREADY_INSURED_APPOINTMENT =
        ClickEvent("changeHouse_alreadyInsured_appointment", ClickCategory.Popin, eventView = TrackerView.FACTORY.changeHouseAlreadyInsured(), isBusinessKpi = false)
    private
    val CHANGE_HOUSE_PERSONAL_ADDRESS_VALIDATE =
        ClickEvent("changeHouse_personalAddress_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.changeHousePersonalAddress(), isBusinessKpi = false)
    private
    val CHANGE_HOUSE_OFFER_VALIDATE =
        ClickEvent("changeHouse_offer_validate", ClickCategory.Navigation, eventView = TrackerView.FACTORY.changeHouseOffer(), isBusinessKpi = false)
    private
    val CHANGE_HOUSE_OFFER_CANCEL =
        ClickEvent("changeHouse_offer_cancel", ClickCategory.Navigation, eventView = TrackerView.FACTORY.changeHouseOffer(), isBusinessKpi = false)
    private
    val CHANGE_HOUSE_OFFER_GUARANTEES =
        ClickEvent("changeHouse_offer_guarantees", ClickCategory.Navigation, eventView = TrackerView.FACTORY.changeHouseOffer(), isBusinessKpi = false)
    private
    val CHANGE_HOUSE_CONFIRMATION_VALIDATE =
        ClickEvent("changeHouse_confirmation_validate", ClickCategory.Popin, eventView = TrackerView.FACTORY.changeHouseConfirmation(), isBusinessKpi = false)
    private
    val CHANGE_HOUSE_CONFIRMATION_CANCEL =
        ClickEvent("changeHouse_confirmation_cancel", ClickCategory.Popin, eventView = TrackerView.FACTORY.changeHouseConfirmation(), isBusinessKpi = false)
    private
    val CHANGE_HOUSE_SCHOOL_INSURANCE_KO_UNDERSTAND =
        ClickEvent("changeHouse_melvaVelKO_understand", ClickCategory.Popin, eventView = TrackerView.FACTORY.changeHouseMelvaVelRefusal(), isBusinessKpi = false)
    private
    val CHANGE_HOUSE_SUCCESS_CONTRACT_DETAILS =
        ClickEvent("changeHouse_success_contractDetails", ClickCategory.Navigation, eventView = TrackerView.FACTORY.changeHouseSuccess(), isBusinessKpi = false)
    private
    // None of the pre-login entries count as KPIs. The clock entries are Popin clicks on their own
    // view.
    val PRE_LOGIN_CONNECT =
        ClickEvent("pre_login_connect", ClickCategory.Navigation, eventView = TrackerView.FACTORY.preLogin(), isBusinessKpi = false)
    private
    val PRE_LOGIN_SIGN_UP =
        ClickEvent("pre_login_signUp", ClickCategory.Navigation, eventView = TrackerView.FACTORY.preLogin(), isBusinessKpi = false)
    private
    val PRE_LOGIN_OFFLINE_MODE =
        ClickEvent("pre_login_offlineMode", ClickCategory.Navigation, eventView = TrackerView.FACTORY.preLogin(), isBusinessKpi = false)
    private
    val PRE_LOGIN_EMERGENCY =
        ClickEvent("pre_login_emergency", ClickCategory.Navigation, eventView = TrackerView.FACTORY.preLogin(), isBusinessKpi = false)
    private
    val PRE_LOGIN_ACCOUNT_CHANGE =
        ClickEvent("pre_login_accountChange", ClickCategory.Navigation, eventView = TrackerView.FACTORY.preLogin(), isBusinessKpi = false)
    private
    val PRE_LOGIN_CLOCK_NOT_SYNCHRONIZED_CANCEL =
        ClickEvent("pre_login_clockNotSynchronized_cancel", ClickCategory.Popin, eventView = TrackerView.FACTORY.preLoginClockNotSynchronized(), isBusinessKpi = false)
    private
    val PRE_LOGIN_CLOCK_NOT_SYNCHRONIZED_UPDATE =
        ClickEvent("pre_login_clockNotSynchronized_update", ClickCategory.Popin, eventView = TrackerView.FACTORY.preLoginClockNotSynchronized(), isBusinessKpi = false)
    private
    // Uses Interaction on the offerQuoteGuaranteesDetails view rather than on offerQuote. The
    // close and understand entries on that view use Popin.
    val OFFER_QUOTE_SEE_GUARANTEES_DETAILS =
        ClickEvent("offerQuote_seeGuaranteesDetails", ClickCategory.Interaction, eventView = TrackerView.FACTORY.offerQuoteGuaranteesDetails(), isBusinessKpi = false)
    private
    val OFFER_QUOTE_GUARANTEES_DETAILS_CLOSE =
        ClickEvent("offerQuote_guaranteesDetails_close", ClickCategory.Popin, eventView = TrackerView.FACTORY.offerQuoteGuaranteesDetails(), isBusinessKpi = false)
    private
    val OFFER_QUOTE_GUARANTEES_DETAILS_UNDERSTAND =
        ClickEvent("offerQuote_guaranteesDetails_understand", ClickCategory.Popin, eventView = TrackerView.FACTORY.offerQuoteGuaranteesDetails(), isBusinessKpi = false)

}
}
