/*
 * Models analytics events for displayed views as TrackerView values. Each value holds a bare name,
 * one of six display kinds and a legacy flag, and from them derives the event type, the event name
 * and the key/value arguments that TrackingEvent asks for. The view's own name becomes the type
 * string behind an app_view_ prefix, while the event name is the fixed label of its ButtonSpec
 * kind. Every kind except PageDisplay points at a parent TrackerView, whose type string arguments
 * reads for the Page key. The companion and three nested objects hold shared views and factory
 * functions; companion vals are built once, in declaration order.
 */
package app.tracking2

import analytics.TrackingEvent
import app.housing2.AnalyticsParam
import app.housing2.TimeSyncStatus

/**
 * Builds one event per displayed view from three inputs. name becomes the bare view name, type
 * picks the display kind and defaults to PageDisplay, and legacy is only stored and reported. No
 * property can change after construction, so an instance reports the same type, name and arguments
 * for its whole life. equals, hashCode and toString below work on the same three inputs. That lets
 * factory functions return fresh instances that still compare equal to each other, as long as the
 * kind is PageDisplay.
 */
class TrackerView(
    name: String,
    type: ButtonSpec = ButtonSpec.PageDisplay,
    private val legacy: Boolean
) : TrackingEvent {

    /**
     * Keeps the constructor argument under another name, because the class also overrides a
     * property called name that holds the kind label. Inside property initializers the constructor
     * parameter shadows that property, so this line copies the argument, such as "home", and not
     * "page.display". It must stay above the type property, whose initializer reads it, and it is
     * the only place the bare name is kept.
     */
    private val viewName: String = name

    /**
     * The display kind chosen at construction, PageDisplay unless the caller passed another
     * ButtonSpec. arguments switches on it, name reads its label, and equals, hashCode and
     * toString include it. The kinds other than PageDisplay are plain classes that compare by
     * reference. Because of that, two views built with separate spec objects are unequal even when
     * both point at the same parent page.
     */
    val pageType: ButtonSpec = type

    /**
     * Event type string: the bare view name behind a fixed app_view_ prefix, so
     * TrackerView("home") gives "app_view_home" and TrackerView("token_error", ...) gives
     * "app_view_token_error". Inside member bodies of this class, type means this String property
     * and not the constructor's ButtonSpec parameter, which is why arguments can pass it straight
     * to a StringParam. Child views read their parent's copy of this string for their own Page
     * key.
     */
    override val type: String = "app_view_$viewName"

    /**
     * The event name comes from the display kind, not from the view. Every plain page reports
     * "page.display" and every block reports "block.display", so views of one kind are told apart
     * only by type and arguments. This initializer reads pageType, so it must stay below that
     * field. Renaming a label here changes the event name of every view of that kind at once.
     */
    override val name = pageType.typeLabel

    /**
     * Reports the flag given at construction. Apart from this getter, only equals, hashCode and
     * toString read it, and arguments never includes it. Two views that differ only in this flag
     * therefore share the same type string and the same arguments, yet compare unequal and usually
     * hash apart.
     */
    override val isLegacy: Boolean
        get() = legacy


    /**
     * Base parameters of the event, empty for every TrackerView; the getter returns an empty list
     * on each read. arguments copies this list in first, so anything it returned would come ahead
     * of the kind-specific keys.
     */
    override val parameters: List<AnalyticsParam> get() {
        return emptyList()
    }

    /**
     * Closed set of six display kinds. Each carries the label that becomes the event name. All but
     * PageDisplay also hold a parent TrackerView, whose type string arguments writes under the
     * Page key. Every subclass needs its own branch in arguments, since that branch alone decides
     * which keys describe the view.
     */
    sealed class ButtonSpec(val typeLabel: String) {
        /**
         * Kind for a view that is a page of its own, and the constructor's default. As a data
         * object it is one shared instance with generated equals, hashCode and toString. Any two
         * views with this kind and the same name and flag therefore compare equal, and toString
         * prints PageDisplay. It holds no parent, so arguments emits only a Page key for it, set
         * to the view's own type.
         */
        data object PageDisplay : ButtonSpec("page.display")

        /**
         * Kind for a popin shown over page. arguments emits PopinName with this view's prefixed
         * type and Page with the parent's type. Example: OPTION_COLLECT, named "optionCollect"
         * over HOME, gives PopinName="app_view_optionCollect" and Page="app_view_home". Being a
         * plain class, it compares by reference to the spec object. Most factory functions that
         * take a page build one of these.
         */
        class PopinDisplay(val page: TrackerView) : ButtonSpec("popin.display")

        /**
         * Kind for a help view over page, reported with HelpName set to this view's prefixed type
         * and Page to the parent's type. Example: quoteHelp(QUOTE_AGE) gives
         * HelpName="app_view_quoteHelp" and Page="app_view_quoteAge". Like the other non-page
         * kinds, it compares by reference, so each quoteHelp call yields a view unequal to the
         * last.
         */
        class HelpDisplay(val page: TrackerView) : ButtonSpec("help.display")

        /**
         * Kind for a pager inside page, reported with PagerName set to this view's prefixed type
         * and Page to the parent's type. Example: LANDING_ANIMATION gives
         * PagerName="app_view_landingAnimation" and Page="app_view_landing".
         */
        class PagerDisplay(val page: TrackerView) : ButtonSpec("pager.display")

        /**
         * Kind for a toast over page that also carries a free string value, the only kind with a
         * payload beyond its parent. arguments writes the bare view name as ToastName, then the
         * parent's type as Page, then value under Value, in that order. tokenError is the only
         * shown factory that builds it, and timeSyncEvent reaches it through tokenError.
         */
        class ToastDisplay(val page: TrackerView, val value: String) : ButtonSpec("toast.display")

        /**
         * Kind for a block inside page. Like toasts and unlike pagers, help views and popins, it
         * reports the bare view name rather than the prefixed type. Example: HOME_APPOINTMENT
         * gives BlockName="home_appointment" and Page="app_view_home".
         */
        class BlockDisplay(val page: TrackerView) : ButtonSpec("block.display")

    }

    /**
     * Key/value arguments of the event, rebuilt on every read with no state kept between reads. It
     * starts from parameters, then adds keys that depend on the kind. A kind with a name key first
     * adds the key that names this view. Then comes a Page key: this view's own type for
     * PageDisplay and the parent's type for every other kind. Toasts end with Value. Each view
     * reads only its parent's type, never the parent's arguments, so a chain of parents never
     * nests further.
     */
    override val arguments: List<AnalyticsParam> get() {
        // A mutable list is needed because the branches below append one to three entries; it is
        // returned under the read-only List type.
        val list = mutableListOf<AnalyticsParam>()
        // Copies the base parameters first, so they always lead the list; with the empty
        // parameters above this adds nothing.
        list += parameters
        // Binding the kind to spec lets each branch smart-cast it and read spec.page, and
        // spec.value for toasts, without explicit casts. this.pageType is read once here, so every
        // key in one result comes from the same spec object.
        when (val spec = this.pageType) {
            is ButtonSpec.PageDisplay -> {
                // A plain page is its own Page: TrackerView("home") yields exactly one entry,
                // Page="app_view_home". Here type is the String property, so the prefix is
                // included.
                list += AnalyticsParam.StringParam(
                    key = AnalyticsParam.AnalyticsKey.Page,
                    value = type,
                )
            }
            is ButtonSpec.BlockDisplay -> {
                // Blocks use the bare viewName, without the app_view_ prefix, so HOME_NEWS reports
                // BlockName="home_news" rather than "app_view_home_news".
                list += AnalyticsParam.StringParam(
                    key = AnalyticsParam.AnalyticsKey.BlockName,
                    value = viewName,
                )

                // The parent's type string ties the block to the page that holds it; every HOME
                // block reports Page="app_view_home".
                list += AnalyticsParam.StringParam(
                    key = AnalyticsParam.AnalyticsKey.Page,
                    value = spec.page.type,
                )
            }

            is ButtonSpec.ToastDisplay -> {
                // Toasts, like blocks, use the bare view name: every tokenError view reports
                // ToastName="token_error".
                list += AnalyticsParam.StringParam(
                    key = AnalyticsParam.AnalyticsKey.ToastName,
                    value = viewName,
                )

                // Page names the view the toast sits over; with tokenError's default parent
                // UNKNOWN this is "app_view_unknown".
                list += AnalyticsParam.StringParam(
                    key = AnalyticsParam.AnalyticsKey.Page,
                    value = spec.page.type,
                )

                // Copies the string the toast was built with, so one toast name can carry a
                // different Value per call; it is always the last of the three toast entries.
                list += AnalyticsParam.StringParam(
                    key = AnalyticsParam.AnalyticsKey.Value,
                    value = spec.value,
                )

            }

            is ButtonSpec.PagerDisplay -> {
                // Pagers use this view's prefixed type rather than its bare name, so
                // HOME_NEWS_PAGER reports PagerName="app_view_home_newsPager".
                list += AnalyticsParam.StringParam(
                    key = AnalyticsParam.AnalyticsKey.PagerName,
                    value = type,
                )

                // The pager's parent page; HOME_NEWS_PAGER and the other two HOME pagers all
                // report Page="app_view_home".
                list += AnalyticsParam.StringParam(
                    key = AnalyticsParam.AnalyticsKey.Page,
                    value = spec.page.type,
                )
            }

            is ButtonSpec.HelpDisplay -> {
                // HelpName also takes the prefixed type: TERMINATION_PROOF_ALT reports
                // HelpName="app_view_termination_proof".
                list += AnalyticsParam.StringParam(
                    key = AnalyticsParam.AnalyticsKey.HelpName,
                    value = type,
                )

                // Page of the help view's parent. For TERMINATION_PROOF_ALT this is also
                // "app_view_termination_proof", since that view's parent has the same name, so
                // both of its entries carry one string.
                list += AnalyticsParam.StringParam(
                    key = AnalyticsParam.AnalyticsKey.Page,
                    value = spec.page.type,
                )
            }

            is ButtonSpec.PopinDisplay -> {

                // PopinName takes the prefixed type: exit(OFFER_QUOTE) reports
                // PopinName="app_view_exit", and so does exit with any other page.
                list += AnalyticsParam.StringParam(
                    key = AnalyticsParam.AnalyticsKey.PopinName,
                    value = type,
                )

                // The popin's parent page. exit(OFFER_QUOTE) reports Page="app_view_offerQuote",
                // so the one shared exit name is told apart only by the page beneath it.
                list += AnalyticsParam.StringParam(
                    key = AnalyticsParam.AnalyticsKey.Page,
                    value = spec.page.type,
                )
            }
        }

        // After the base parameters the result holds one entry for pages, two for blocks, pagers,
        // help views and popins, and three for toasts.
        return list
    }


    /**
     * Value equality over the three stored inputs: bare name, display kind and legacy flag. The
     * derived type, name and arguments are not compared, since they follow from these three.
     * PageDisplay is a single data object, so plain pages compare purely by name and flag. Every
     * other kind is a plain class, so views built with separate spec objects are unequal even when
     * name, parent and flag all match.
     */
    override fun equals(other: Any?): Boolean {
        // Fast path when both references are the same object, as when callers pass around the
        // shared companion vals.
        if (this === other) return true
        // Anything that is not a TrackerView, null included, is unequal. After this check other is
        // smart-cast, so its private fields can be read below.
        if (other !is TrackerView) return false

        // Names are compared as plain strings first. QUOTE_PARKING_TYPE and QUOTE_PARKING_TYPE_ALT
        // both pass, since each has the name "quoteParkingType".
        if (viewName != other.viewName) return false
        // Kind check by ButtonSpec equality. TERMINATION_PROOF and TERMINATION_PROOF_ALT share a
        // name but fail here: one is PageDisplay and the other a HelpDisplay. Two calls to
        // exit(HOME) also fail here, because each call builds its own PopinDisplay.
        if (pageType != other.pageType) return false
        // Flag check: this is where QUOTE_PARKING_TYPE (false) and QUOTE_PARKING_TYPE_ALT (true)
        // finally differ.
        if (legacy != other.legacy) return false

        // All three inputs match. ADD_DRIVER_CONFIRMATION and ADD_DRIVER_CONFIRMATION_ALT reach
        // this point: two separate objects that are nonetheless equal.
        return true
    }

    /**
     * Combines the same three fields as equals, in the same order, so equal views always hash
     * alike. For kinds other than PageDisplay the spec adds its default identity hash. Views built
     * over separate spec objects therefore usually hash apart, matching their inequality.
     */
    override fun hashCode(): Int {
        // Seeds with the name's String hash; for "home" that is 3208415.
        var result = viewName.hashCode()
        // Uses the usual 31 multiplier: 31 * 3208415 = 99460865, then adds the kind's hash. Int
        // arithmetic wraps on overflow without error.
        result = 31 * result + pageType.hashCode()
        // Mixes in the flag; on the JVM a Boolean hashes to 1231 for true and 1237 for false, so
        // HOME's last step adds 1237.
        result = 31 * result + legacy.hashCode()
        return result
    }

    /**
     * Prints the three inputs. A PageDisplay kind prints as PageDisplay. The other kinds have no
     * toString override, so they print in the default class-name-and-hash form and do not show
     * their parent's name.
     */
    override fun toString(): String {
        return "TrackerView(name=$viewName, type=$pageType, legacy=$legacy)"
    }

    /**
     * Catalogue of shared views plus factory functions. Every val here is created once when the
     * companion is initialized, in declaration order, so a view that names a parent through a
     * ButtonSpec is declared below that parent. Functions that return a constant hand out the
     * shared instance. Functions that construct a view build a new one per call, equal across
     * calls only when its kind is PageDisplay.
     */
    companion object Factory {
        /**
         * Fallback parent page and the first val. tokenError, create and pageView(page) use it as
         * their default page, so their Page key reads "app_view_unknown" when no page is given.
         * unknown() below returns this same instance.
         */
        val UNKNOWN = TrackerView("unknown", legacy = true)
        /**
         * Plain legacy page: type "app_view_splash", name "page.display", and a single argument,
         * Page="app_view_splash".
         */
        val SPLASH = TrackerView("splash", legacy = true)
        val LANDING = TrackerView("landing", legacy = true)
        /**
         * Pager inside LANDING, declared right after it because it reads LANDING while being
         * built; this is the only pager outside the home views.
         */
        val LANDING_ANIMATION = TrackerView("landingAnimation", ButtonSpec.PagerDisplay(LANDING), legacy = true)
        val OPTIN_CONTEXT = TrackerView("optinContext", legacy = false)
        /**
         * Parent for the home blocks, pagers and popins that follow, so it stays above all of
         * them. As a plain page it reports Page="app_view_home".
         */
        val HOME = TrackerView("home", legacy = false)
        /**
         * Each home block reports name "block.display", its bare name as BlockName, and
         * Page="app_view_home"; here BlockName="home_appointment".
         */
        val HOME_APPOINTMENT = TrackerView("home_appointment", ButtonSpec.BlockDisplay(HOME), legacy = false)
        val HOME_OVERDUE = TrackerView("home_overdue", ButtonSpec.BlockDisplay(HOME), legacy = false)
        val HOME_WEATHER_SERVICE = TrackerView("home_weatherService", ButtonSpec.BlockDisplay(HOME), legacy = false)
        val HOME_COMPLIANCE = TrackerView("home_compliance", ButtonSpec.BlockDisplay(HOME), legacy = false)
        val HOME_SHORTCUTS = TrackerView("home_shortcuts", ButtonSpec.BlockDisplay(HOME), legacy = false)
        val HOME_CLAIMS = TrackerView("home_claims", ButtonSpec.BlockDisplay(HOME), legacy = false)
        /**
         * Pager counterpart of the claims block. HOME_CLAIMS reports BlockName="home_claims",
         * while this reports PagerName="app_view_home_claimsPager", and both report
         * Page="app_view_home".
         */
        val HOME_CLAIMS_PAGER = TrackerView("home_claimsPager", ButtonSpec.PagerDisplay(HOME), legacy = false)
        val HOME_CONTRACTS = TrackerView("home_contracts", ButtonSpec.BlockDisplay(HOME), legacy = false)
        val HOME_CONTRACTS_PAGER = TrackerView("home_contractsPager", ButtonSpec.PagerDisplay(HOME), legacy = false)
        val HOME_PRODUCTS = TrackerView("home_products", ButtonSpec.BlockDisplay(HOME), legacy = false)
        val HOME_SPONSORSHIP = TrackerView("home_sponsorship", ButtonSpec.BlockDisplay(HOME), legacy = false)
        val HOME_PROMOTE = TrackerView("home_promote", ButtonSpec.BlockDisplay(HOME), legacy = false)
        val HOME_NEWS = TrackerView("home_news", ButtonSpec.BlockDisplay(HOME), legacy = false)
        val HOME_NEWS_PAGER = TrackerView("home_newsPager", ButtonSpec.PagerDisplay(HOME), legacy = false)
        val HOME_RESUME_JOURNEY = TrackerView("home_resumeJourney", ButtonSpec.BlockDisplay(HOME), legacy = false)
        val HOME_BENEFITS = TrackerView("home_benefits", ButtonSpec.BlockDisplay(HOME), legacy = false)
        /**
         * Popin over HOME flagged legacy, unlike the HOME blocks and pagers above. arguments
         * ignore the flag, so it still reports PopinName="app_view_optionCollect" and
         * Page="app_view_home".
         */
        val OPTION_COLLECT = TrackerView("optionCollect", ButtonSpec.PopinDisplay(HOME), legacy = true)
        val CUSTOMER_ACCOUNT_HOME = TrackerView("customerAccount_home", legacy = false)
        /**
         * Popin over CUSTOMER_ACCOUNT_HOME, declared on the line above so the parent exists first.
         * It reports Page="app_view_customerAccount_home".
         */
        val NEW_CONDITIONS_TERMS_CONSENT = TrackerView("newConditionsTermsConsent", ButtonSpec.PopinDisplay(CUSTOMER_ACCOUNT_HOME), legacy = false)
        /**
         * Second HOME popin, with legacy false; it reports PopinName="app_view_greenCardMemo" and
         * Page="app_view_home".
         */
        val GREEN_CARD_MEMO = TrackerView("greenCardMemo", ButtonSpec.PopinDisplay(HOME), legacy = false)
        /**
         * These invoice regularization views are plain pages. invoiceRegularizationContractList
         * further down builds a popin over whichever view a caller passes.
         */
        val HOME_INVOICE_REGULARIZATION = TrackerView("home_invoiceRegularization", legacy = false)
        val INVOICE_REGULARIZATION = TrackerView("invoiceRegularization", legacy = false)
        val INVOICE_REGULARIZATION_PAYMENT = TrackerView("invoiceRegularizationPayment", legacy = false)
        val INVOICE_REGULARIZATION_SUCCESS = TrackerView("invoiceRegularizationSuccess", legacy = false)
        val CONTACT = TrackerView("contact", legacy = false)
        /**
         * Passing name by label means the same as passing it by position; the kind still defaults
         * to PageDisplay.
         */
        val QUOTE_INSURANCE_STATUS = TrackerView(name = "quoteInsuranceStatus", legacy = false)
        /**
         * Popin over QUOTE_INSURANCE_STATUS, declared just above. It reports
         * PopinName="app_view_quoteInsuranceStatus_wait" and Page="app_view_quoteInsuranceStatus".
         */
        val QUOTE_INSURANCE_STATUS_WAIT = TrackerView("quoteInsuranceStatus_wait", ButtonSpec.PopinDisplay(QUOTE_INSURANCE_STATUS), legacy = false)
        /**
         * The name string, not the constant's name, sets the type, which is "app_view_telbeVik".
         * telbeVik() further down uses the same string with legacy false, so the two are not
         * equal.
         */
        val QUOTE_CHOICE = TrackerView(name = "telbeVik", legacy = true)
        val QUOTE_ADVANTAGES = TrackerView(name = "quoteAdvantages", legacy = true)
        val QUOTE_ACQUISITION_TYPE = TrackerView(name = "quoteAcquisitionType", legacy = true)
        val QUOTE_ACQUISITION_DATE = TrackerView(name = "quoteAcquisitionDate", legacy = true)
        val QUOTE_USAGE = TrackerView(name = "quoteUsage", legacy = true)
        val QUOTE_MILEAGE = TrackerView(name = "quoteMileage", legacy = false)
        val QUOTE_LOCATION = TrackerView(name = "quoteLocation", legacy = true)
        val QUOTE_HISTORY = TrackerView(name = "quoteHistory", legacy = true)
        /**
         * Builds a new help view over page on each call. HelpDisplay compares by reference, so
         * quoteHelp(QUOTE_AGE) == quoteHelp(QUOTE_AGE) is false, even though both report
         * HelpName="app_view_quoteHelp" and Page="app_view_quoteAge".
         */
        fun quoteHelp(page: TrackerView) = TrackerView(name = "quoteHelp", type = ButtonSpec.HelpDisplay(page), legacy = true)
        val QUOTE_SUMMARY = TrackerView(name = "quoteSummary", legacy = true)
        val QUOTE_EXCLUSION = TrackerView(name = "quoteExclusion", legacy = true)
        val QUOTE_VEHICLE_SEARCHING_METHOD = TrackerView(name = "quoteVehicleSearchingMethod", legacy = true)
        val QUOTE_VEHICLE = TrackerView(name = "quoteVehicle", legacy = true)
        /**
         * Popin over QUOTE_VEHICLE flagged not legacy while its parent is legacy; the flag belongs
         * to each view and is not taken from the parent.
         */
        val QUOTE_VEHICLE_ALREADY_INSURED = TrackerView("quoteVehicle_alreadyInsured", ButtonSpec.PopinDisplay(QUOTE_VEHICLE), legacy = false)
        val QUOTE_VEHICLE_MANUAL_SEARCH = TrackerView(name = "quoteVehicleManualSearch", legacy = true)
        val QUOTE_VEHICLE_MODIFICATION = TrackerView(name = "quoteVehicleModification", legacy = false)
        val QUOTE_AGE = TrackerView(name = "quoteAge", legacy = true)
        val QUOTE_DRIVING_LICENSE_AGE = TrackerView(name = "quoteDrivingLicenseAge", legacy = true)
        val QUOTE_SUPERVISED_DRIVING = TrackerView(name = "quoteSupervisedDriving", legacy = false)
        /**
         * Legacy popin over QUOTE_DRIVING_LICENSE_AGE, reporting
         * PopinName="app_view_quoteDrivingLicenseForeignHelp" and
         * Page="app_view_quoteDrivingLicenseAge".
         */
        val QUOTE_DRIVING_LICENSE_FOREIGN_HELP = TrackerView("quoteDrivingLicenseForeignHelp", ButtonSpec.PopinDisplay(QUOTE_DRIVING_LICENSE_AGE), legacy = true)
        val QUOTE_PROFESSION = TrackerView(name = "quoteProfession", legacy = false)
        /**
         * Type "app_view_quoteRenvoNix" with legacy true. quoteRenvoNix() below uses the same
         * string with legacy false, so it is a different view under equals.
         */
        val QUOTE_INSURANCE_SENIORITY = TrackerView(name = "quoteRenvoNix", legacy = true)
        val QUOTE_INSURANCE_SENIORITY_DETAILS = TrackerView(name = "quoteRenvoNixDetails", legacy = false)
        val QUOTE_CRM = TrackerView(name = "quoteCrm", legacy = true)
        /**
         * Legacy popin over QUOTE_CRM, declared on the line above; it reports
         * Page="app_view_quoteCrm".
         */
        val QUOTE_CRM_EXPLANATION = TrackerView("quoteCrmExplanation", ButtonSpec.PopinDisplay(QUOTE_CRM), legacy = true)
        val QUOTE_DISASTERS = TrackerView(name = "quoteDisasters", legacy = true)
        val QUOTE_DISASTERS_DETAILS = TrackerView(name = "quoteDisastersDetails", legacy = true)
        /**
         * Shares the name "quoteParkingType" with QUOTE_PARKING_TYPE_ALT below, so both report the
         * same type and Page; only the legacy flag tells them apart.
         */
        val QUOTE_PARKING_TYPE = TrackerView(name = "quoteParkingType", legacy = false)
        val QUOTE_PARKING_PRIVATE = TrackerView(name = "quoteParking_private", legacy = false)
        val QUOTE_PARKING_COLLECTIVE = TrackerView(name = "quoteParking_collective", legacy = false)
        val QUOTE_INSURANCE_BREAK = TrackerView(name = "quoteInsurance_break", legacy = false)
        val QUOTE_CERTIFICATE_HOLDER = TrackerView(name = "quote_certificateHolder", legacy = false)
        val QUOTE_INSURANCE_VEHICLE = TrackerView(name = "quoteInsurance_vehicle", legacy = false)
        val QUOTE_INSURANCE_INSURER_NUMBER = TrackerView(name = "quoteInsurance_insurerNumber", legacy = false)
        val QUOTE_INSURANCE_TERMINATION = TrackerView(name = "quoteInsurance_termination", legacy = false)
        val QUOTE_YOUNG_DRIVER = TrackerView(name = "quoteYoungDriver", legacy = false)

        /**
         * Same type string and arguments as QUOTE_PARKING_TYPE, but legacy is true, so equals
         * returns false between the two.
         */
        val QUOTE_PARKING_TYPE_ALT = TrackerView(name = "quoteParkingType", legacy = true)
        val QUOTE_DRIVING_LICENCE_TYPE = TrackerView(name = "quoteDrivingLicenceType", legacy = true)
        val QUOTE_HOUSE = TrackerView(name = "quoteHouse", legacy = true)
        val QUOTE_OWNER_TYPE = TrackerView(name = "quoteOwnerType", legacy = true)
        val QUOTE_FLOOR = TrackerView(name = "quoteFloor", legacy = true)
        val QUOTE_FURNITURE = TrackerView(name = "quoteFurniture", legacy = true)
        val QUOTE_ROOMS = TrackerView(name = "quoteRooms", legacy = true)
        val QUOTE_ROOMS_CALCULATOR = TrackerView(name = "quoteRoomsCalculator", legacy = true)
        val QUOTE_ROOMS_LORLADEX = TrackerView(name = "quoteRoomsLorladex", legacy = true)
        val QUOTE_ROOMS_VERANDAS = TrackerView(name = "quoteRoomsVerandas", legacy = true)
        val QUOTE_ARRANGEMENTS = TrackerView(name = "quoteArrangements", legacy = true)
        val QUOTE_HEATING_CERTIFICATION = TrackerView(name = "quoteHeatingCertification", legacy = true)
        val QUOTE_SURVEILLANCE_DETAILS = TrackerView(name = "quoteSurveillanceDetails", legacy = true)
        val QUOTE_BUILDING_DATE = TrackerView(name = "quoteBuildingDate", legacy = true)
        val QUOTE_HOUSING_TYPE = TrackerView(name = "quoteHousingType", legacy = true)
        val QUOTE_OWNER_SENIORITY = TrackerView(name = "quoteOwnerSeniority", legacy = true)
        /**
         * Type "app_view_quoteDrabeBexType" with legacy true; quoteDrabeBexType() below reuses the
         * string with legacy false.
         */
        val QUOTE_ADDITIONAL_DRIVER_TYPE = TrackerView(name = "quoteDrabeBexType", legacy = true)
        val QUOTE_OCCASIONAL_DRIVER = TrackerView(name = "quoteOccasionalDriver", legacy = true)
        val QUOTE_DRIVER_TYPE = TrackerView(name = "quoteDriverType", legacy = true)
        val QUOTE_RELATIONSHIP = TrackerView(name = "quoteRelationship", legacy = true)
        val QUOTE_RELATIONSHIP_CHILD_TOO_YOUNG = TrackerView(name = "quoteRelationshipIxneLin", legacy = false)
        val QUOTE_IDENTITY = TrackerView(name = "quoteIdentity", legacy = true)
        val OFFER_DRIVER = TrackerView(name = "offerDriver", legacy = true)
        val ADD_DRIVER_CONFIRMATION = TrackerView(name = "addDriver_confirmation", legacy = false)
        /**
         * Identical in all three inputs to ADD_DRIVER_CONFIRMATION. It is a separate object, so
         * === is false, but == is true and both hash alike.
         */
        val ADD_DRIVER_CONFIRMATION_ALT = TrackerView(name = "addDriver_confirmation", legacy = false)
        val QUOTE_ACCOMPANIST_DRIVER = TrackerView(name = "quoteAccompanistDriver", legacy = true)
        val OFFER_ADDITIONAL_DRIVER_DETAIL = TrackerView(name = "offerDrabeBexDetail", legacy = true)
        val OFFER_ADDITIONAL_DRIVER_EXCLUSION = TrackerView(name = "offerDrabeBexExclusion", legacy = true)
        val QUOTE_MOBILE = TrackerView(name = "quoteMobile", legacy = true)
        val QUOTE_MOBILE_ELIGIBILITY_RESULT = TrackerView(name = "quoteMobile_eligibilityResult", legacy = false)
        val QUOTE_RAG_PROPOSAL = TrackerView(name = "quoteRAG_proposal", legacy = false)
        val QUOTE_RAG_PROPOSAL_SAVED = TrackerView(name = "quoteRAG_proposalSaved", legacy = false)
        /**
         * Parent for the offer popins below, which must stay after it; as a page it reports
         * Page="app_view_offerQuote".
         */
        val OFFER_QUOTE = TrackerView(name = "offerQuote", legacy = true)
        /**
         * Every offer and variabilities popin in this group reports Page="app_view_offerQuote";
         * here PopinName="app_view_offerQuote_mileageInfos".
         */
        val OFFER_QUOTE_MILEAGE_INFOS = TrackerView("offerQuote_mileageInfos", ButtonSpec.PopinDisplay(OFFER_QUOTE), legacy = false)
        val OFFER_QUOTE_GUARANTEES_DETAILS = TrackerView("offerQuote_guaranteesDetails", ButtonSpec.PopinDisplay(OFFER_QUOTE), legacy = false)
        val OFFER_QUOTE_GUARANTEES_TABLE = TrackerView("offerQuote_guaranteesTable", ButtonSpec.PopinDisplay(OFFER_QUOTE), legacy = false)
        val VARIABILITIES_EDIT_DEDUCTIBLES = TrackerView("variabilitiesEditDeductibles", ButtonSpec.PopinDisplay(OFFER_QUOTE), legacy = false)
        val VARIABILITIES_EDIT_COVERAGES = TrackerView("variabilitiesEditCoverages", ButtonSpec.PopinDisplay(OFFER_QUOTE), legacy = false)
        val VARIABILITIES_HELP_DEDUCTIBLES = TrackerView("variabilitiesHelpDeductibles", ButtonSpec.PopinDisplay(OFFER_QUOTE), legacy = false)
        val VARIABILITIES_HELP_COVERAGES = TrackerView("variabilitiesHelpCoverages", ButtonSpec.PopinDisplay(OFFER_QUOTE), legacy = false)
        /**
         * Popin named "exit" over any page. Each call builds a new PopinDisplay, so two calls
         * never compare equal. Neither equals OFFER_QUOTE_EXIT, which also has a different name.
         */
        fun exit(page: TrackerView) = TrackerView("exit", ButtonSpec.PopinDisplay(page), legacy = false)
        /**
         * Fixed exit popin over OFFER_QUOTE with its own name: it reports
         * PopinName="app_view_offerQuote_exit", whereas exit(OFFER_QUOTE) reports "app_view_exit"
         * over the same Page.
         */
        val OFFER_QUOTE_EXIT = TrackerView(name = "offerQuote_exit", ButtonSpec.PopinDisplay(OFFER_QUOTE), legacy = true)
        val OFFER_EMAIL_SENT = TrackerView(name = "offerEmailSent", legacy = true)
        val ON_BOARDING_OFFER = TrackerView(name = "onBoardingOffer", legacy = true)

        /**
         * Popin named "changeAddress_exit" over the given page, new per call. It reports
         * PopinName="app_view_changeAddress_exit" and the caller's page as Page.
         */
        fun changeAddressExit(page: TrackerView) = TrackerView("changeAddress_exit", ButtonSpec.PopinDisplay(page), legacy = false)

        val SIGNUP_EXPLANATION = TrackerView(name = "signupExplanation", legacy = true)
        val SUBSCRIPTION_LICENSE_PLATE = TrackerView(name = "subscriptionLicensePlate", legacy = true)
        val SUBSCRIPTION_RESIDENCE = TrackerView(name = "subscriptionResidence", legacy = true)
        val SUBSCRIPTION_PARKING = TrackerView(name = "subscriptionParking", legacy = true)
        val SUBSCRIPTION_MILEAGE = TrackerView(name = "subscriptionMileage", legacy = false)
        val SUBSCRIPTION_AGE = TrackerView(name = "subscriptionAge", legacy = true)
        val SUBSCRIPTION_BIRTH_PLACE = TrackerView(name = "subscriptionBirthPlace", legacy = true)
        val SUBSCRIPTION_CHILDREN_INSURANCE = TrackerView(name = "subscriptionBelteVel", legacy = true)
        /**
         * Popin over SUBSCRIPTION_CHILDREN_INSURANCE named "subscriptionBelteVelFill".
         * subscriptionBelteVelFill() below builds a plain page with the same string, which reports
         * only Page and does not equal this val.
         */
        val SUBSCRIPTION_CHILDREN_INSURANCE_FILL = TrackerView("subscriptionBelteVelFill", ButtonSpec.PopinDisplay(SUBSCRIPTION_CHILDREN_INSURANCE), legacy = true)
        val SUBSCRIPTION_ADDRESS = TrackerView(name = "subscriptionAddress", legacy = true)
        /**
         * Legacy popin over SUBSCRIPTION_ADDRESS, declared on the line above; it reports
         * Page="app_view_subscriptionAddress".
         */
        val SUBSCRIPTION_ADDRESS_CONFLICT = TrackerView("subscriptionAddressConflict", ButtonSpec.PopinDisplay(SUBSCRIPTION_ADDRESS), legacy = true)
        val SUBSCRIPTION_BILLING_ADDRESS = TrackerView(name = "subscriptionBillingAddress", legacy = false)
        val SUBSCRIPTION_INSURANCE_STATUS = TrackerView(name = "subscriptionInsuranceStatus", legacy = true)
        val SUB_QUAVELIX_EXCLU = TrackerView(name = "subQuavelixExclu", legacy = true)
        val SUB_QUAVELIX_EXCLU_CONFIRM = TrackerView(name = "subQuavelixExcluConfirm", legacy = true)
        val SUBSCRIPTION_HAMON_LAW_TERMINATION = TrackerView(name = "subscriptionPelsaTixTermination", legacy = true)
        val SUBSCRIPTION_HAMON_LAW_OBNOZO_INFORMATION_TERMINATION = TrackerView(name = "subscriptionPelsaTixObnozoInformationTermination", legacy = true)
        /**
         * Popin over the long-named termination information page declared just above. It reports
         * PopinName="app_view_confirmation", and confirmation() below returns this same instance.
         */
        val CONFIRMATION = TrackerView("confirmation", ButtonSpec.PopinDisplay(SUBSCRIPTION_HAMON_LAW_OBNOZO_INFORMATION_TERMINATION), legacy = true)
        val SUBSCRIPTION_EFFECT_DATE = TrackerView(name = "subscriptionEffectDate", legacy = true)
        val SUBSCRIPTION_RECAP = TrackerView(name = "subscriptionRecap", legacy = true)
        /**
         * Popin over SUBSCRIPTION_RECAP, declared on the line above; it reports
         * PopinName="app_view_subscriptionRecapDetail".
         */
        val SUBSCRIPTION_RECAP_DETAIL = TrackerView("subscriptionRecapDetail", ButtonSpec.PopinDisplay(SUBSCRIPTION_RECAP), legacy = true)
        val SUBSCRIPTION_REQUIREMENTS = TrackerView(name = "subscriptionRequirements", legacy = true)
        val SUB_LEVY_CHOICE = TrackerView(name = "subLevyChoice", legacy = true)
        /**
         * Popin over SUB_LEVY_CHOICE under the string "vounchercode". voucherCode() below is a
         * plain page with the string "voucherCode", so the two share nothing.
         */
        val VOUNCHERCODE = TrackerView(name = "vounchercode", ButtonSpec.PopinDisplay(SUB_LEVY_CHOICE), legacy = false)
        val ADD_VOUCHER_CODE = TrackerView(name = "addVoucherCode", legacy = false)
        val ADD_VOUCHER_CODE_VALIDATION = TrackerView(name = "addVoucherCode_validation", legacy = false)
        val ADD_VOUCHER_CODE_CONFIRMATION = TrackerView(name = "addVoucherCode_confirmation", legacy = false)
        val ADD_VOUCHER_CODE_SUCCESS = TrackerView(name = "addVoucherCode_success", legacy = false)
        val SUBSCRIPTION_PAYMENT = TrackerView(name = "subscriptionPayment", legacy = true)
        /**
         * Both payment popins sit over SUBSCRIPTION_PAYMENT and report
         * Page="app_view_subscriptionPayment"; they differ only in PopinName.
         */
        val SUBSCRIPTION_PAYMENT_CONFIRMATION = TrackerView("subscriptionPayment_confirmation", ButtonSpec.PopinDisplay(SUBSCRIPTION_PAYMENT), legacy = false)
        val SUBSCRIPTION_PAYMENT_SUCCESS = TrackerView("subscriptionPayment_success", ButtonSpec.PopinDisplay(SUBSCRIPTION_PAYMENT), legacy = false)
        val GENERATE_DOCUMENTS = TrackerView(name = "generateDocuments", legacy = true)
        val GENERATE_DOCUMENTS_ERROR = TrackerView(name = "generateDocumentsError", legacy = true)
        val UPLOAD_DRIVER_LICENSE = TrackerView(name = "upload_driverLicense", legacy = false)
        val UPLOAD_DRIVER_LICENSE_LOADER = TrackerView(name = "upload_driverLicense_loader", legacy = false)
        val SIGNATURE_CONTRACT = TrackerView(name = "signatureContract", legacy = true)
        val SIGNATURE_SMS_CODE = TrackerView(name = "signatureSmsCode", legacy = true)
        /**
         * Popin over SIGNATURE_SMS_CODE, declared on the line above, reporting
         * PopinName="app_view_signaturePhoneUpdate".
         */
        val SIGNATURE_PHONE_UPDATE = TrackerView("signaturePhoneUpdate", ButtonSpec.PopinDisplay(SIGNATURE_SMS_CODE), legacy = true)
        val CONTACT_PREPARATION = TrackerView(name = "contactPreparation", legacy = true)
        val SUBSCRIPTION_PHOTOS_TUTORIAL = TrackerView(name = "subscriptionPhotosTutorial", legacy = true)
        val SUBSCRIPTION_PHOTOS_UPLOAD = TrackerView(name = "subscriptionPhotosUpload", legacy = true)
        val SUBSCRIPTION_EXCLUSION = TrackerView(name = "subscriptionExclusion", legacy = true)
        val POST_SUBSCRIPTION_CONFIRMATION = TrackerView(name = "postSubscriptionConfirmation", legacy = false)
        val POST_SUBSCRIPTION_UPLOAD_DOCUMENTS = TrackerView(name = "postSubscriptionUploadDocuments", legacy = true)
        /**
         * Popin named "subscription_proofsInfo" over the given page, new per call; its Page key
         * follows whichever page the caller passes.
         */
        fun subscriptionProofsInfo(page: TrackerView) = TrackerView("subscription_proofsInfo", ButtonSpec.PopinDisplay(page), legacy = false)
        val POST_SUBSCRIPTION_NEED_HELP = TrackerView(name = "postSubscriptionNeedHelp", legacy = true)
        val POST_SUBSCRIPTION_REDIRECTION = TrackerView(name = "postSubscriptionRedirection", legacy = true)
        val REVIEW = TrackerView(name = "review", legacy = true)
        val CHAT = TrackerView(name = "chat", legacy = true)
        val FAQ = TrackerView(name = "faq", legacy = true)
        val SERVICES = TrackerView(name = "services", legacy = false)
        val SPONSORSHIP = TrackerView(name = "sponsorship", legacy = true)
        /**
         * Popin over SPONSORSHIP, declared on the line above; it reports
         * Page="app_view_sponsorship".
         */
        val SPONSORSHIP_NOT_ELIGIBLE = TrackerView("sponsorshipNotEligible", ButtonSpec.PopinDisplay(SPONSORSHIP), legacy = true)
        val SPONSORSHIP_FORM = TrackerView(name = "sponsorshipForm", legacy = true)
        val SPONSORSHIP_RULES = TrackerView(name = "evdeVel", legacy = true)
        val SPONSORSHIP_SUCCESS = TrackerView(name = "sponsorshipSuccess", legacy = true)
        val SPONSORSHIP_ERROR = TrackerView(name = "sponsorshipError", legacy = true)
        val SPONSORSHIP_IN_PROGRESS = TrackerView(name = "sponsorshipInProgress", legacy = true)
        val SPONSORSHIP_SUCCESS_LIST = TrackerView(name = "sponsorshipSuccessList", legacy = true)
        val OFFLINE_CHOICES = TrackerView(name = "offlineChoices", legacy = true)
        val OFFLINE_DOCUMENTS_AUTHENTICATION = TrackerView(name = "offlineDocumentsAuthentication", legacy = true)
        val OFFLINE_DOCUMENTS_LIST = TrackerView(name = "offlineDocumentsList", legacy = true)
        val CONTRACT_LIST = TrackerView(name = "contractList", legacy = true)
        val ASSISTANCE_REASON = TrackerView(name = "prisaLia", legacy = false)
        val ASSISTANCE_WAITING_PERIOD = TrackerView(name = "assistanceWaitingPeriod", legacy = false)
        /**
         * Popin over ASSISTANCE_WAITING_PERIOD. The constant's name has an APP_VIEW_ prefix, but
         * the type is still built from the bare string, giving "app_view_assistance_highwayHelp".
         */
        val APP_VIEW_ASSISTANCE_HIGHWAY_HELP = TrackerView("assistance_highwayHelp", ButtonSpec.PopinDisplay(ASSISTANCE_WAITING_PERIOD), legacy = false)
        val ASSISTANCE_CALL = TrackerView(name = "assistanceCall", legacy = true)
        val EUROPE_ASSISTANCE = TrackerView(name = "valreRa", legacy = true)
        val CLIC_ASSIST = TrackerView(name = "clicAssist", legacy = false)
        val ASSISTANCE_FALLBACK_UPDATE = TrackerView(name = "valroVanUpdate", legacy = true)
        val ASSISTANCE_FALLBACK_WEB = TrackerView(name = "valroVanWeb", legacy = true)
        val ASSISTANCE_FALLBACK_NO_ASSIST = TrackerView(name = "valroVanNoAssist", legacy = true)
        val PRE_LOGIN = TrackerView(name = "pre_login", legacy = true)
        /**
         * Popin over PRE_LOGIN, reporting PopinName="app_view_pre_login_clockNotSynchronized" and
         * Page="app_view_pre_login".
         */
        val PRE_LOGIN_CLOCK_NOT_SYNCHRONIZED = TrackerView("pre_login_clockNotSynchronized", ButtonSpec.PopinDisplay(PRE_LOGIN), legacy = false)
        val CLAIMS = TrackerView(name = "claims", legacy = false)
        val CLAIMS_ASSISTANCE = TrackerView(name = "claims_assistance", legacy = false)
        val CLAIMS_APPROVED_GARAGES = TrackerView(name = "claims_tordaNia", legacy = false)
        val CLAIMS_LIST = TrackerView(name = "claims_list", legacy = false)
        val CLAIM_DECLARATION_INTRO = TrackerView(name = "mitaTraIntro", legacy = false)
        /**
         * Popin over CLAIM_DECLARATION_INTRO, reporting Page="app_view_mitaTraIntro".
         * mitaTraIntroAdvice() below is a plain page with the same name string.
         */
        val CLAIM_DECLARATION_INTRO_ADVICE = TrackerView("mitaTraIntroAdvice", ButtonSpec.PopinDisplay(CLAIM_DECLARATION_INTRO), legacy = false)
        /**
         * Type "app_view_valteTo" with legacy true; valteTo() below reuses the string with legacy
         * false, so the two are unequal.
         */
        val CLAIM_DASHBOARD = TrackerView(name = "valteTo", legacy = true)

        val CLAIM_DECLARATION_CONTRACT_LIST = TrackerView(name = "mitaTraContractList", legacy = false)
        val CLAIM_DECLARATION_PROCESS = TrackerView(name = "mitaTraProcess", legacy = false)
        val CLAIM_DECLARATION_TYPE = TrackerView(name = "mitaTraType", legacy = false)
        val CLAIM_DECLARATION_SUBTYPE = TrackerView(name = "mitaTraSubtype", legacy = false)
        val CLAIM_DECLARATION_WITH_ANIMAL = TrackerView(name = "mitaTra_withAnimal", legacy = false)
        val CLAIM_DECLARATION_WITH_GOOD = TrackerView(name = "mitaTra_withGood", legacy = false)
        val CLAIM_DECLARATION_WITH_ANIMAL_OWNER = TrackerView(name = "mitaTra_withAnimal_owner", legacy = false)
        val CLAIM_DECLARATION_WITH_GOOD_OWNER = TrackerView(name = "mitaTra_withGood_owner", legacy = false)
        val CLAIM_DECLARATION_CHAIN_ACCIDENT = TrackerView(name = "mitaTra_chainAccident", legacy = false)
        val CLAIM_DECLARATION_ROADWORTHY_CAR = TrackerView(name = "mitaTra_roadworthyCar", legacy = false)
        val CLAIM_DECLARATION_LOCATION = TrackerView(name = "mitaTraLocation", legacy = false)
        val CLAIM_DECLARATION_DATE = TrackerView(name = "mitaTraDate", legacy = false)
        val CLAIM_DECLARATION_DAMAGES = TrackerView(name = "mitaTraDamages", legacy = false)
        val CLAIM_DECLARATION_DAMAGES_GLASS_ONLY = TrackerView(name = "mitaTraDamagesGlassOnly", legacy = false)
        val CLAIM_DECLARATION_CIRCUMSTANCES = TrackerView(name = "mitaTraCircumstances", legacy = false)
        val CLAIM_DECLARATION_ERROR = TrackerView(name = "mitaTraError", legacy = false)
        val CLAIM_DECLARATION_DAMAGE_AREA = TrackerView(name = "mitaTra_tordaTra", legacy = false)
        val CLAIM_DECLARATION_DAMAGE_OTHER = TrackerView(name = "mitaTra_damageOther", legacy = false)
        val CLAIM_DECLARATION_DAMAGE_TYPE = TrackerView(name = "mitaTra_damageType", legacy = false)
        val CLAIM_DECLARATION_WINDSHIELD_DAMAGE_AREA = TrackerView(name = "mitaTra_bravoNorArea", legacy = false)
        val CLAIM_DECLARATION_VEHICLE_SITUATION = TrackerView(name = "mitaTra_vehicleSituation", legacy = false)
        val CLAIM_DECLARATION_HAS_THIRD_PARTY = TrackerView(name = "mitaTra_hasThirdParty", legacy = false)
        val CLAIM_DECLARATION_THIRD_PARTY_DETAILS = TrackerView(name = "mitaTra_thirdPartyDetails", legacy = false)
        /**
         * Popin over CLAIM_DECLARATION_THIRD_PARTY_DETAILS, declared on the line above; it reports
         * Page="app_view_mitaTra_thirdPartyDetails".
         */
        val CLAIM_DECLARATION_THIRD_PARTY_DETAILS_INCOMPLETE = TrackerView("mitaTra_thirdPartyDetailsIncomplete", ButtonSpec.PopinDisplay(CLAIM_DECLARATION_THIRD_PARTY_DETAILS), legacy = false)
        val CLAIM_DECLARATION_REPAIR_STATUS = TrackerView(name = "mitaTra_repairStatus", legacy = false)
        val CLAIM_DECLARATION_SUMMARY = TrackerView(name = "mitaTraSummary", legacy = false)
        /**
         * Popin over CLAIM_DECLARATION_SUMMARY, reporting PopinName="app_view_mitaTraConfirmation"
         * and Page="app_view_mitaTraSummary".
         */
        val CLAIM_DECLARATION_CONFIRMATION = TrackerView("mitaTraConfirmation", ButtonSpec.PopinDisplay(CLAIM_DECLARATION_SUMMARY), legacy = false)
        val CLAIM_DECLARATION_COMPLIANT_CONFIRMATION = TrackerView(name = "mitaTraCompliantConfirmation", legacy = false)
        val CLAIM_DECLARATION_NOT_COMPLIANT_CONFIRMATION = TrackerView(name = "mitaTraNotCompliantConfirmation", legacy = false)
        val CLAIM_DECLARATION_REJECTION = TrackerView(name = "mitaTraRejection", legacy = false)
        val CLAIM_DECLARATION_COMPLIANT_NO_GARAGE_CONFIRMATION = TrackerView(name = "mitaTraCompliant_noGarage_confirmation", legacy = false)
        val CLAIM_GARAGE_SELECTION = TrackerView(name = "claimTalmeLin", legacy = false)
        val CLAIM_DECLARATION_DRIVER = TrackerView(name = "mitaTraDriver", legacy = true)
        val CLAIM_DECLARATION_DRIVER_DETAILS = TrackerView(name = "mitaTraDriverDetails", legacy = true)
        val CLAIM_DECLARATION_HAS_INJURED = TrackerView(name = "mitaTraHasInjured", legacy = true)
        val CLAIM_DECLARATION_INJURED_PERSON = TrackerView(name = "mitaTraCalmeBex", legacy = true)
        val CLAIM_DECLARATION_INJURED_PERSON_ROLE = TrackerView(name = "mitaTraCalmeBexRole", legacy = true)
        val CLAIM_DECLARATION_INJURED_PERSON_DETAILS = TrackerView(name = "mitaTraCalmeBexDetails", legacy = true)
        val CLAIM_DECLARATION_INJURED_PERSON_LIST = TrackerView(name = "mitaTraCalmeBexList", legacy = true)
        val CLAIM_DECLARATION_THIRD_PARTY_LIST = TrackerView(name = "mitaTra_thirdPartyList", legacy = true)
        val CLAIM_DECLARATION_HAS_THIRD_PARTY_ROLE = TrackerView(name = "mitaTra_hasThirdParty_role", legacy = true)
        val CLAIM_DECLARATION_HAS_REPORT = TrackerView(name = "mitaTraHasReport", legacy = true)
        val CLAIM_DECLARATION_HAS_WITNESS = TrackerView(name = "mitaTraWelroFen", legacy = true)
        /**
         * The only non-legacy view of the three witness views here; the views on either side of it
         * carry legacy true.
         */
        val CLAIM_DECLARATION_HAS_WITNESS_LIST = TrackerView(name = "mitaTraWelroFenList", legacy = false)
        val CLAIM_DECLARATION_HAS_WITNESS_DETAILS = TrackerView(name = "mitaTraWelroFenDetails", legacy = true)
        val CLAIM_DECLARATION_HAS_POLICE = TrackerView(name = "mitaTraHasPolice", legacy = true)
        val CLAIM_DECLARATION_PROOFS = TrackerView(name = "mitaTra_Proofs", legacy = true)
        val CLAIM_PROOFS = TrackerView(name = "claimProofs", legacy = false)
        /**
         * Same name, kind and flag as priteNoCategories() below, so that function's result equals
         * this val by value.
         */
        val CLAIM_UPLOAD_CATEGORIES = TrackerView(name = "priteNoCategories", legacy = false)
        val CARE_CAR_VEHICLES = TrackerView(name = "careCarVehicles", legacy = true)
        val CARE_CAR_DASHBOARD = TrackerView(name = "careCarDashboard", legacy = true)
        val CC_REMINDER_DETAIL = TrackerView(name = "ccReminderDetail", legacy = true)
        val CC_INSPECTION_CHECK_LIST = TrackerView(name = "ccInspectionCheckList", legacy = true)
        val CC_REMINDER_CONTEXT = TrackerView(name = "ccReminderContext", legacy = true)
        val CC_REMINDER_DATE = TrackerView(name = "ccReminderDate", legacy = true)
        val CC_REMINDER_ESTIMATED = TrackerView(name = "ccReminderEstimated", legacy = true)
        val CC_REMINDER_SCHEDULED = TrackerView(name = "ccReminderScheduled", legacy = true)
        val GARAGE_APPROVED_BENEFITS = TrackerView(name = "garage_approvedBenefits", legacy = false)
        val CLAIM_GARAGE_BENEFITS = TrackerView(name = "claimGarageBenefits", legacy = false)
        /**
         * Popin over GARAGE_APPROVED_BENEFITS, the page declared two lines above; it reports
         * Page="app_view_garage_approvedBenefits".
         */
        val GARAGE_APPROVED_BENEFITS_DETAILS = TrackerView("garage_approvedBenefitsDetails", ButtonSpec.PopinDisplay(GARAGE_APPROVED_BENEFITS), legacy = false)
        val GARAGE_SEARCH_SITUATION = TrackerView(name = "garage_searchSituation", legacy = false)
        val GARAGE_SEARCH_LOC = TrackerView(name = "garage_searchLoc", legacy = false)
        val GARAGE_RESULTS = TrackerView(name = "garage_results", legacy = false)
        val GARAGE_NO_RESULTS = TrackerView(name = "garage_noResults", legacy = false)
        val GARAGE_NON_PARTNER = TrackerView(name = "garage_nonPartner", legacy = false)
        /**
         * Popin named "garage_nonPartner_consequences" over the given page, new per call.
         * nonPartnerConsequencesDialog further down is a separate factory with its own name
         * string.
         */
        fun garageNonPartnerConsequences(page: TrackerView) = TrackerView("garage_nonPartner_consequences", ButtonSpec.PopinDisplay(page), legacy = false)
        val GARAGE_DETAIL = TrackerView(name = "garage_detail", legacy = false)
        /**
         * Popin over GARAGE_DETAIL, declared on the line above; the capital C in the string
         * carries into PopinName="app_view_garage_detail_Confirmation".
         */
        val GARAGE_DETAIL_CONFIRMATION = TrackerView("garage_detail_Confirmation", ButtonSpec.PopinDisplay(GARAGE_DETAIL), legacy = false)
        val GARAGE_ADD_CONFIRMATION = TrackerView(name = "garage_addConfirmation", legacy = false)
        val CA_ROOL = TrackerView(name = "caRool", legacy = true)
        val CERTIMAT = TrackerView(name = "certimat", legacy = true)
        val LIBERTY_RIDER = TrackerView(name = "libertyRider", legacy = true)
        val WEATHER_SERVICE = TrackerView(name = "weatherService", legacy = true)
        val WALLET = TrackerView(name = "wallet", legacy = true)
        val EMPTY_WALLET = TrackerView(name = "emptyWallet", legacy = true)
        val DRIVERS = TrackerView(name = "drivers", legacy = false)
        /**
         * Type "app_view_peldaNix" with legacy true; peldaNix() below reuses the string with
         * legacy false, so they are not equal.
         */
        val WALLET_QUOTES = TrackerView(name = "peldaNix", legacy = true)
        val WALLET_QUOTE_DETAILS = TrackerView(name = "walletQuoteDetails", legacy = true)
        /**
         * Popin over WALLET_QUOTE_DETAILS, declared on the line above, reporting
         * Page="app_view_walletQuoteDetails".
         */
        val WALLET_QUOTE_DETAILS_UNAVAILABLE_MILEAGE_SUBSCRIPTION = TrackerView("walletQuoteDetails_unavailableMileageSubscription", ButtonSpec.PopinDisplay(WALLET_QUOTE_DETAILS), legacy = false)
        val WALLET_PROOF = TrackerView(name = "walletProof", legacy = true)
        /**
         * Both compliance popins sit over WALLET_PROOF and report Page="app_view_walletProof".
         * complianceReportAskHelp() and complianceReportHelp() below are plain pages with other
         * strings.
         */
        val COMPLIANCE_INFORMATION_REPORT_ASK_HELP = TrackerView("compliance_information_report_ask_help", ButtonSpec.PopinDisplay(WALLET_PROOF), legacy = false)
        val COMPLIANCE_INFORMATION_REPORT_HELP = TrackerView("compliance_information_report_help", ButtonSpec.PopinDisplay(WALLET_PROOF), legacy = false)
        val WALLET_PROOFS_HEADER = TrackerView(name = "walletProofsHeader", legacy = true)
        val WALLET_PAYMENT_SCHEDULE = TrackerView(name = "walletPaymentSchedule", legacy = true)
        val WALLET_CERTIFICATES = TrackerView(name = "walletCertificates", legacy = true)
        val W_CERT_GEN_BENEFICIARIES = TrackerView(name = "wCertGen_beneficiaries", legacy = true)
        val W_CERT_GEN_ADD_BENEFICIARY = TrackerView(name = "wCertGen_addBeneficiary", legacy = true)
        val INFOS_STATEMENT_REASON = TrackerView(name = "infosStatement_reason", legacy = false)
        val INFOS_STATEMENT_OTHER_INSURANCE = TrackerView(name = "infosStatement_otherInsurance", legacy = false)
        val INFOS_STATEMENT_NEW_CONTRACT = TrackerView(name = "infosStatement_newContract", legacy = false)
        val INFOS_STATEMENT_DETAILS = TrackerView(name = "infosStatement_details", legacy = false)
        val INFOS_STATEMENT_KO = TrackerView(name = "infosStatement_KO", legacy = false)
        val INFOS_STATEMENT_SUCCESS = TrackerView(name = "infosStatement_success", legacy = false)
        val MEMO_VEHICLE = TrackerView(name = "memoVehicle", legacy = false)
        val WALLET_LOCKED_CERTIFICATE = TrackerView(name = "wallet_lockedCertificate", legacy = false)
        val REUSE_PROOF = TrackerView(name = "reuseProof", legacy = false)
        val REUSE_PROOF_CONFIRMATION = TrackerView(name = "reuseProof_confirmation", legacy = false)
        val REUSE_IBAN = TrackerView(name = "reuseIban", legacy = false)
        val REUSE_IBAN_CONFIRMATION = TrackerView(name = "reuseIban_confirmation", legacy = false)
        /**
         * Spread over lines only for length and built like the one-line popins. It reports
         * PopinName="app_view_walletProof_uploadDocumentSelection" and
         * Page="app_view_walletProof".
         */
        val WALLET_PROOF_UPLOAD_DOCUMENT_SELECTION = TrackerView(
            name = "walletProof_uploadDocumentSelection",
            type = ButtonSpec.PopinDisplay(WALLET_PROOF),
            legacy = true,
        )
        val UPLOAD_CONTEXTUAL_CHOICE = TrackerView(name = "upload_obneLor", legacy = true)
        val UPLOAD_TEMPLATE = TrackerView(name = "upload_template", legacy = true)
        val UPLOAD_INSTRUCTIONS = TrackerView(name = "upload_instructions", legacy = true)
        val UPLOAD_INSTRUCTIONS_HELP = TrackerView(name = "upload_instructionsHelp", legacy = true)
        val UPLOAD_CONFIRMATION_ERROR = TrackerView(name = "upload_confirmationError", legacy = false)
        val UPLOAD_CONFIRMATION = TrackerView(name = "upload_confirmation", legacy = true)
        /**
         * Popin over WALLET_PROOF with named arguments; walletProofRejectReason() below returns
         * this same instance.
         */
        val WALLET_PROOF_REJECT_REASON = TrackerView(name = "walletProof_rejectReason", type = ButtonSpec.PopinDisplay(WALLET_PROOF), legacy = false)
        /**
         * Popin over WALLET_PROOF, reporting
         * PopinName="app_view_walletProof_temporaryValidatedReason";
         * walletProofTemporaryValidatedReason() returns this instance.
         */
        val WALLET_PROOF_TEMPORARY_VALIDATED_REASON = TrackerView(
            name = "walletProof_temporaryValidatedReason",
            type = ButtonSpec.PopinDisplay(WALLET_PROOF),
            legacy = false,
        )
        /**
         * Parent for the termination and change-house popins further down, which must stay below
         * it; it reports Page="app_view_walletContract".
         */
        val WALLET_CONTRACT = TrackerView(name = "walletContract", legacy = false)
        val WALLET_CONTRACT_GUARANTEES = TrackerView(name = "walletContract_guarantees", legacy = false)
        val WALLET_DOCUMENTS = TrackerView(name = "walletDocuments", legacy = false)
        /**
         * Popin over WALLET_DOCUMENTS, declared on the line above, reporting
         * Page="app_view_walletDocuments".
         */
        val INFOS_STATEMENT_ALREADY_REQUESTED = TrackerView(name = "infosStatement_alreadyRequested", type = ButtonSpec.PopinDisplay(WALLET_DOCUMENTS), legacy = false)
        val ACCOUNT_DELETION_RETENTION = TrackerView(name = "accountDeletionRetention", legacy = true)
        val ACCOUNT_DELETION_DENIED = TrackerView(name = "accountDeletionDenied", legacy = true)
        val ACCOUNT_DELETION_DELETION = TrackerView(name = "accountDeletionDeletion", legacy = true)
        val ACCOUNT_DELETION_CONFIRMATION = TrackerView(name = "accountDeletionConfirmation", legacy = true)
        val VIEW_HOLDERS = TrackerView(name = "view_holders", legacy = false)
        val BENEFICIARY_DETAIL = TrackerView(name = "beneficiaryDetail", legacy = false)
        val CHILDREN_INSURANCE_FILL = TrackerView(name = "belteVel_fill", legacy = false)
        val CHILDREN_INSURANCE_SUMMARY = TrackerView(name = "belteVel_summary", legacy = false)
        val CHILDREN_INSURANCE_DELETION_PRICE = TrackerView(name = "belteVel_deletionPrice", legacy = false)
        val CHILDREN_INSURANCE_SUCCESS = TrackerView(name = "belteVel_success", legacy = false)
        val CHILDREN_INSURANCE_DELETION_SUCCESS = TrackerView(name = "belteVel_deletion_success", legacy = false)
        val CHILDREN_INSURANCE_PROPOSAL = TrackerView(name = "belteVel_proposal", legacy = false)
        /**
         * Popin over WALLET_CONTRACT, reporting PopinName="app_view_termination_alreadyInProgress"
         * and Page="app_view_walletContract".
         */
        val TERMINATION_ALREADY_IN_PROGRESS = TrackerView(
            name = "termination_alreadyInProgress",
            type = ButtonSpec.PopinDisplay(WALLET_CONTRACT),
            legacy = false,
        )
        /**
         * Parent for the five termination popins after it. Those popins mix legacy true and false,
         * since each view keeps its own flag.
         */
        val TERMINATION_REASON = TrackerView(name = "termination_reason", legacy = true)
        val TERMINATION_REASON_SWAP_OPTION = TrackerView(name = "termination_reason_swapOption", ButtonSpec.PopinDisplay(TERMINATION_REASON), legacy = true)
        val TERMINATION_REASON_NEW_OFFER = TrackerView(name = "termination_reason_newOffer", type = ButtonSpec.PopinDisplay(TERMINATION_REASON), legacy = false)
        val TERMINATION_EXCLUSION_PAYMENT_DEFAULT = TrackerView(
            name = "termination_exclusion_paymentDefault",
            type = ButtonSpec.PopinDisplay(TERMINATION_REASON),
            legacy = true,
        )
        val TERMINATION_EXCLUSION_COMPLIANCE = TrackerView(name = "termination_exclusion_compliance", type = ButtonSpec.PopinDisplay(TERMINATION_REASON), legacy = true)
        /**
         * Popin over TERMINATION_REASON; the type keeps the string as written,
         * "app_view_termination_KO_lessThan1Year".
         */
        val TERMINATION_KO_LESS_THAN1_YEAR = TrackerView(name = "termination_KO_lessThan1Year", type = ButtonSpec.PopinDisplay(TERMINATION_REASON), legacy = true)
        val TERMINATION_RATING = TrackerView(name = "termination_rating", legacy = true)
        /**
         * Popin over TERMINATION_RATING, declared on the line above; it is not legacy though its
         * parent is.
         */
        val TERMINATION_CONFIRMATION = TrackerView("termination_confirmation", ButtonSpec.PopinDisplay(TERMINATION_RATING), legacy = false)
        val TERMINATION_PROOF = TrackerView(name = "termination_proof", legacy = true)
        /**
         * Help view whose parent is TERMINATION_PROOF, the page with the same name. HelpName and
         * Page are both "app_view_termination_proof", and the two views are unequal because their
         * kinds differ.
         */
        val TERMINATION_PROOF_ALT = TrackerView(name = "termination_proof", type = ButtonSpec.HelpDisplay(TERMINATION_PROOF), legacy = true)
        val TERMINATION_CESSION_DATE = TrackerView(name = "termination_cessionDate", legacy = true)
        /**
         * Legacy popin over TERMINATION_CESSION_DATE, declared on the line above, reporting
         * Page="app_view_termination_cessionDate".
         */
        val TERMINATION_EXCLUSION_DISASTER_DATE = TrackerView(
            name = "termination_exclusion_disasterDate",
            type = ButtonSpec.PopinDisplay(TERMINATION_CESSION_DATE),
            legacy = true,
        )
        /**
         * Positional name, the same as passing name = as the views above do.
         */
        val TERMINATION_SUMMARY = TrackerView("termination_summary", legacy = true)
        val TERMINATION_SUCCESS = TrackerView("termination_success", legacy = true)
        /**
         * Popin named "termination_quit" over the given page, new per call. terminationQuitPopup
         * further down uses the different string "terminationQuitPopup".
         */
        fun terminationQuit(page: TrackerView) = TrackerView("termination_quit", ButtonSpec.PopinDisplay(page), legacy = false)
        val BANK_DETAILS = TrackerView("bankDetails", legacy = false)
        val BANK_DETAILS_UPDATE_FORM = TrackerView("bankDetails_updateForm", legacy = false)
        /**
         * Popin over BANK_DETAILS_UPDATE_FORM, declared on the line above; it reports
         * Page="app_view_bankDetails_updateForm".
         */
        val BANK_DETAILS_UPDATE_FORM_HELP = TrackerView("bankDetails_updateFormHelp", ButtonSpec.PopinDisplay(BANK_DETAILS_UPDATE_FORM), legacy = false)
        val BANK_DETAILS_UPDATE_FORM_CONTRACTS = TrackerView("bankDetails_updateForm_contracts", legacy = false)
        val BANK_DETAILS_UPDATE_SUMMARY = TrackerView("bankDetails_updateSummary", legacy = false)
        /**
         * Name strings are used exactly as written, capital letter included, so this type is
         * "app_view_BankDetails_updateSuccess".
         */
        val BANK_DETAILS_UPDATE_SUCCESS = TrackerView("BankDetails_updateSuccess", legacy = false)
        val BANK_DETAILS_UPDATE_FAILURE = TrackerView("BankDetails_updateFailure", legacy = false)
        val BANK_DETAILS_UPDATE_FAILURE_CONTRACTS = TrackerView("BankDetails_updateFailureContracts", legacy = false)
        /**
         * These _ALT garage views carry their own strings and legacy true, apart from
         * GARAGE_SEARCH_LOC and GARAGE_RESULTS above, whose strings differ.
         */
        val GARAGE_SEARCH_LOC_ALT = TrackerView(name = "garageSearchLoc", legacy = true)
        val GARAGE_RESULTS_ALT = TrackerView(name = "garageResults", legacy = true)
        val GARAGE_DETAIL_ALT = TrackerView(name = "calnoRia", legacy = true)
        val GARAGE_COVERAGE_LOCATION = TrackerView("garage_coverageLocation", legacy = false)
        /**
         * Popin over GARAGE_COVERAGE_LOCATION, reporting Page="app_view_garage_coverageLocation".
         */
        val GARAGE_COVERAGE_LOCATION_HELP = TrackerView("garage_coverageLocation_help", ButtonSpec.PopinDisplay(GARAGE_COVERAGE_LOCATION), legacy = false)
        val GARAGE_COVERAGE_SERVICE = TrackerView("garage_coverageService", legacy = false)
        val GARAGE_APPOINTMENT = TrackerView("garage_appointment", legacy = false)
        val GARAGE_APPOINTMENT_CONFIRMATION = TrackerView("garage_appointment_confirmation", legacy = false)
        val GARAGE_APPOINTMENT_SLOT_UNAVAILABLE = TrackerView("garage_appointment_slot_unavailable", legacy = false)
        val GARAGE_APPOINTMENT_SUMMARY = TrackerView("garage_appointment_summary", legacy = false)
        /**
         * Popin named "invoiceRegularization_contractList" over the caller's view, new per call;
         * the parameter name does not change the result.
         */
        fun invoiceRegularizationContractList(trackerView: TrackerView) = TrackerView("invoiceRegularization_contractList", ButtonSpec.PopinDisplay(trackerView), legacy = false)
        val PROFILE = TrackerView(name = "profile", legacy = false)
        val PROFILE_DETAIL = TrackerView(name = "profileDetail", legacy = false)
        val SETTINGS = TrackerView(name = "settings", legacy = false)
        val CONSENTS = TrackerView(name = "consents", legacy = true)
        /**
         * Popin over CONSENTS; the popin is not legacy while its parent is, and consentsHelp()
         * returns this instance.
         */
        val CONSENTS_HELP = TrackerView(name = "consents_help", type = ButtonSpec.PopinDisplay(CONSENTS), legacy = false)
        val UNAVAILIBITY_VERSION = TrackerView(name = "unavailibity_version", legacy = true)
        val UNAVAILIBITY_SERVICE = TrackerView(name = "unavailibity_service", legacy = true)
        /**
         * Builds a toast named "token_error" over page, carrying the given TimeSyncStatus's value
         * string. With both defaults it reports ToastName="token_error", Page="app_view_unknown",
         * and the Value of TimeSyncStatus.Unknown. Each call builds a new ToastDisplay, so two
         * results never compare equal even with identical arguments.
         */
        fun tokenError(
            page: TrackerView = UNKNOWN,
            value: TimeSyncStatus = TimeSyncStatus.Unknown,
        ) = TrackerView(
            name = "token_error",
            type = ButtonSpec.ToastDisplay(page, value.value),
            legacy = false,
        )

        val APPOINTMENT_CONTACT = TrackerView(name = "appointmentContact", legacy = true)
        val APPOINTMENT_LIST = TrackerView(name = "appointmentList", legacy = true)
        val APPOINTMENT_DETAIL = TrackerView(name = "appointmentDetail", legacy = true)
        val APPOINTMENT_CANCEL = TrackerView(name = "appointmentCancel", legacy = true)
        val BA_TYPE = TrackerView(name = "baType", legacy = true)
        val BA_SCHEDULE = TrackerView(name = "baSchedule", legacy = true)
        val BA_REASON = TrackerView(name = "prideVan", legacy = true)
        val BA_RESUME = TrackerView(name = "baResume", legacy = true)
        val BA_CONFIRMATION = TrackerView(name = "baConfirmation", legacy = true)
        /**
         * Popin over BA_CONFIRMATION, declared on the line above; it reports
         * Page="app_view_baConfirmation".
         */
        val BA_CONFIRMATION_PHONE_UPDATE = TrackerView(name = "baConfirmationPhoneUpdate", type = ButtonSpec.PopinDisplay(BA_CONFIRMATION), legacy = false)
        val EMERGENCY = TrackerView(name = "emergency", legacy = false)
        val EMERGENCY_RESCUE = TrackerView(name = "emergencyRescue", legacy = true)
        val ASSISTANCE_GOOD = TrackerView(name = "assistanceGood", legacy = true)
        val ASSISTANCE_REDIRECT = TrackerView(name = "assistanceRedirect", legacy = true)
        val EREPORT_DETAILS = TrackerView(name = "ereportDetails", legacy = false)
        val CONTRACTS_MODIFICATIONS = TrackerView(name = "contractsModifications", legacy = false)
        val CHANGE_CAR_NO_OFFER = TrackerView(name = "changeCar_noOffer", legacy = false)
        val CHANGE_CAR_CURRENT_CAR_STATE = TrackerView(name = "changeCar_currentCarState", legacy = false)
        val CHANGE_CAR_NEW_CAR_STATE = TrackerView(name = "changeCar_newCarState", legacy = false)
        val CHANGE_CAR_OFFER = TrackerView(name = "changeCar_offer", legacy = false)
        val CHANGE_CAR_FORMULA = TrackerView(name = "changeCar_formula", legacy = false)
        val CHANGE_CAR_EFFECT_DATE = TrackerView(name = "changeCar_effectDate", legacy = false)
        val CHANGE_CAR_EFFECT_DATE_LATER = TrackerView(name = "changeCar_effectDate_later", legacy = false)
        val CHANGE_CAR_SUCCESS = TrackerView(name = "changeCar_success", legacy = false)
        /**
         * The eight KO and exclusion popins from here on sit over CONTRACTS_MODIFICATIONS. Each
         * reports Page="app_view_contractsModifications" and differs only in PopinName.
         */
        val CHANGE_CAR_KO_CLAIM = TrackerView(name = "changeCar_KO_claim", type = ButtonSpec.PopinDisplay(CONTRACTS_MODIFICATIONS), legacy = false)
        val CHANGE_CAR_KO_COMPLIANCE = TrackerView(name = "changeCar_KO_compliance", type = ButtonSpec.PopinDisplay(CONTRACTS_MODIFICATIONS), legacy = false)
        val CHANGE_CAR_KO_OVERDUE = TrackerView(name = "changeCar_KO_overdue", type = ButtonSpec.PopinDisplay(CONTRACTS_MODIFICATIONS), legacy = false)
        val CHANGE_CAR_KO_2ND_DRIVER = TrackerView(name = "changeCar_KO_2ndDriver", type = ButtonSpec.PopinDisplay(CONTRACTS_MODIFICATIONS), legacy = false)
        val CHANGE_FORMULA_EXCLUSION_OVERDUE = TrackerView(name = "changeFormula_ExclusionOverdue", type = ButtonSpec.PopinDisplay(CONTRACTS_MODIFICATIONS), legacy = false)
        val CHANGE_FORMULA_EXCLUSION_2ND_DRIVER = TrackerView(name = "changeFormula_Exclusion2ndDriver", type = ButtonSpec.PopinDisplay(CONTRACTS_MODIFICATIONS), legacy = false)
        val CHANGE_FORMULA_KO_COMPLIANCE = TrackerView(name = "changeFormula_KO_compliance", type = ButtonSpec.PopinDisplay(CONTRACTS_MODIFICATIONS), legacy = false)
        val CHANGE_FORMULA_KO_CLAIM = TrackerView(name = "changeFormula_KO_claim", type = ButtonSpec.PopinDisplay(CONTRACTS_MODIFICATIONS), legacy = false)
        /**
         * Popin over CHANGE_CAR_CURRENT_CAR_STATE, not over CONTRACTS_MODIFICATIONS like the
         * popins above.
         */
        val CHANGE_CAR_NOT_SELL = TrackerView(name = "changeCar_notSell", type = ButtonSpec.PopinDisplay(CHANGE_CAR_CURRENT_CAR_STATE), legacy = false)
        /**
         * Both offer popins here sit over CHANGE_CAR_OFFER and report
         * Page="app_view_changeCar_offer".
         */
        val CHANGE_CAR_OFFER_ACCOMP_DRIVER_KO = TrackerView(name = "changeCar_offer_accompDriverKO", type = ButtonSpec.PopinDisplay(CHANGE_CAR_OFFER), legacy = false)
        val CHANGE_CAR_DATE_CONFIRMED = TrackerView(name = "changeCar_dateConfirmed", type = ButtonSpec.PopinDisplay(CHANGE_CAR_OFFER), legacy = false)
        val CHANGE_ADDRESS_KO_YOUNG_DRIVER = TrackerView(name = "changeAddress_KO_youngDriver", legacy = false)
        val CHANGE_ADDRESS_CSM_HELP = TrackerView(name = "changeAddress_csmHelp", legacy = false)
        val CHANGE_ADDRESS_RESIDENCE = TrackerView(name = "changeAddress_residence", legacy = false)
        val CHANGE_ADDRESS_PARKING = TrackerView(name = "changeAddress_parking", legacy = false)
        val CHANGE_ADDRESS_PARKING_TYPE = TrackerView(name = "changeAddress_parkingType", legacy = false)
        val CHANGE_ADDRESS_PARKING_PRIVATE = TrackerView(name = "changeAddress_Parking_private", legacy = false)
        val CHANGE_ADDRESS_PARKING_COLLECTIVE = TrackerView(name = "changeAddress_Parking_collective", legacy = false)
        val CHANGE_ADDRESS_OFFER = TrackerView(name = "changeAddress_offer", legacy = false)
        val CHANGE_ADDRESS_EFFECT_DATE = TrackerView(name = "changeAddress_effectDate", legacy = false)
        /**
         * Popin over CHANGE_ADDRESS_EFFECT_DATE, declared on the line above.
         */
        val CHANGE_ADDRESS_EFFECT_DATE_INFORMATIONS = TrackerView("changeAddress_effectDate_informations", ButtonSpec.PopinDisplay(CHANGE_ADDRESS_EFFECT_DATE), legacy = false)
        val CHANGE_ADDRESS_EFFECT_DATE_LATER = TrackerView(name = "changeAddress_effectDate_later", legacy = false)
        val CHANGE_ADDRESS_SUCCESS = TrackerView(name = "changeAddress_success", legacy = false)
        val CHANGE_FORMULA_FORMULA = TrackerView(name = "changeFormula_formula", legacy = false)
        val CHANGE_FORMULA_VARIABILITIES = TrackerView(name = "changeFormula_variabilities", legacy = false)
        val CHANGE_FORMULA_OFFER = TrackerView(name = "changeFormula_offer", legacy = false)
        /**
         * Three popins over CHANGE_FORMULA_OFFER, declared on the line above; all report
         * Page="app_view_changeFormula_offer".
         */
        val CHANGE_FORMULA_OFFER_CONFIRMATION = TrackerView(name = "changeFormula_offer_confirmation", type = ButtonSpec.PopinDisplay(CHANGE_FORMULA_OFFER), legacy = false)
        val CHANGE_FORMULA_OFFER_DATE_CONFIRMATION = TrackerView(name = "changeFormula_offer_dateConfirmation", type = ButtonSpec.PopinDisplay(CHANGE_FORMULA_OFFER), legacy = false)
        val CHANGE_FORMULA_OFFER_DATE_EXPLANATIONS = TrackerView(name = "changeFormula_offer_dateExplanations", type = ButtonSpec.PopinDisplay(CHANGE_FORMULA_OFFER), legacy = false)
        val CHANGE_FORMULA_SUCCESS = TrackerView(name = "changeFormula_success", legacy = false)
        /**
         * The four house KO popins sit over WALLET_CONTRACT, not over a change-house page, so they
         * report Page="app_view_walletContract".
         */
        val CHANGE_HOUSE_KO_CLAIM = TrackerView(name = "changeHouse_KO_claim", type = ButtonSpec.PopinDisplay(WALLET_CONTRACT), legacy = false)
        val CHANGE_HOUSE_KO_COMPLIANCE = TrackerView(name = "changeHouse_KO_compliance", type = ButtonSpec.PopinDisplay(WALLET_CONTRACT), legacy = false)
        val CHANGE_HOUSE_KO_OVERDUE = TrackerView(name = "changeHouse_KO_overdue", type = ButtonSpec.PopinDisplay(WALLET_CONTRACT), legacy = false)
        val CHANGE_HOUSE_KO_ALREADY_ASK = TrackerView(name = "changeHouse_KO_alreadyAsk", type = ButtonSpec.PopinDisplay(WALLET_CONTRACT), legacy = false)
        val CHANGE_HOUSE_MOVE_IN_DATE = TrackerView(name = "changeHouse_moveIN_date", legacy = false)
        val CHANGE_HOUSE_MOVE_IN_TOO_EARLY = TrackerView(name = "changeHouse_moveIN_tooEarly", legacy = false)
        val CHANGE_HOUSE_MOVE_OUT_DATE = TrackerView(name = "changeHouse_moveOUT_date", legacy = false)
        val CHANGE_HOUSE_NO_OFFER = TrackerView(name = "changeHouse_noOffer", legacy = false)
        val CHANGE_HOUSE_DATE_CONFIRMED = TrackerView(name = "changeHouse_dateConfirmed", legacy = false)
        /**
         * Popin over CHANGE_HOUSE_MOVE_OUT_DATE, reporting
         * Page="app_view_changeHouse_moveOUT_date".
         */
        val CHANGE_HOUSE_NOT_LEAVE = TrackerView(name = "changeHouse_notLeave", type = ButtonSpec.PopinDisplay(CHANGE_HOUSE_MOVE_OUT_DATE), legacy = false)
        val CHANGE_HOUSE_NEW_ADDRESS = TrackerView(name = "changeHouse_newAddress", legacy = false)
        /**
         * Popin over CHANGE_HOUSE_NEW_ADDRESS, declared on the line above.
         */
        val CHANGE_HOUSE_ALREADY_INSURED = TrackerView(name = "changeHouse_alreadyInsured", type = ButtonSpec.PopinDisplay(CHANGE_HOUSE_NEW_ADDRESS), legacy = false)
        val CHANGE_HOUSE_PERSONAL_ADDRESS = TrackerView(name = "changeHouse_personalAddress", legacy = false)
        val CHANGE_HOUSE_OFFER = TrackerView(name = "changeHouse_offer", legacy = false)
        /**
         * Both popins here sit over CHANGE_HOUSE_OFFER and report
         * Page="app_view_changeHouse_offer".
         */
        val CHANGE_HOUSE_CONFIRMATION = TrackerView(name = "changeHouse_confirmation", type = ButtonSpec.PopinDisplay(CHANGE_HOUSE_OFFER), legacy = false)
        val CHANGE_HOUSE_SCHOOL_INSURANCE_KO = TrackerView(name = "changeHouse_melvaVelKO", type = ButtonSpec.PopinDisplay(CHANGE_HOUSE_OFFER), legacy = false)
        val CHANGE_HOUSE_SUCCESS = TrackerView(name = "changeHouse_success", legacy = false)

            /**
         * Callers also reach this companion as TrackerView.FACTORY.
         */
        val FACTORY: Factory get() = this

        // Views that the screens name: each a page of its own, or a popin over the page it is given.
        val welveMex = TrackerView("welveMex", legacy = false)
        /**
         * Builds a new plain page on each call. The kind is PageDisplay, so every result equals
         * every other and they hash alike; == holds between calls but === does not.
         */
        fun amenitiesScreen() = TrackerView("amenitiesScreen", legacy = false)
        fun lanriFenVerification() = TrackerView("lanriFenVerification", legacy = false)
        fun defaultView() = TrackerView("defaultView", legacy = false)
        /**
         * Popin named "terminationQuitPopup" over the given page, new per call, separate from
         * terminationQuit above.
         */
        fun terminationQuitPopup(page: TrackerView) = TrackerView("terminationQuitPopup", ButtonSpec.PopinDisplay(page), legacy = false)
        val fennoVikCollective = TrackerView("fennoVikCollective", legacy = false)
        val fennoVikPrivateStreet = TrackerView("fennoVikPrivateStreet", legacy = false)
        fun insuranceStatus() = TrackerView("insuranceStatus", legacy = false)
        fun lessThanOneYearDialog() = TrackerView("lessThanOneYearDialog", legacy = false)
        fun birthDate() = TrackerView("birthDate", legacy = false)
        fun drivingElnoLio() = TrackerView("drivingElnoLio", legacy = false)
        fun teltaVio() = TrackerView("teltaVio", legacy = false)
        fun renvoNix() = TrackerView("renvoNix", legacy = false)
        fun noClaimBonus() = TrackerView("noClaimBonus", legacy = false)
        fun disasters() = TrackerView("disasters", legacy = false)
        fun identity() = TrackerView("identity", legacy = false)
        fun relationship() = TrackerView("relationship", legacy = false)
        fun galdeTra() = TrackerView("galdeTra", legacy = false)
        fun createDefault() = TrackerView("createDefault", legacy = false)
        fun contractPageChanged() = TrackerView("contractPageChanged", legacy = false)
        fun contractListClicked() = TrackerView("contractListClicked", legacy = false)
        fun newContractChoiceScreen() = TrackerView("newContractChoiceScreen", legacy = false)
        fun confirmationScreen() = TrackerView("confirmationScreen", legacy = false)
        fun drivingLicenseTypeScreen() = TrackerView("drivingLicenseTypeScreen", legacy = false)
        /**
         * A val, so every caller gets the same instance, unlike the function-built views around
         * it.
         */
        val OLD_CAR_STATUS = TrackerView("oldCarStatus", legacy = false)
        val INSURANCE_EXTENSION_CONFIRMATION = TrackerView("insuranceExtensionConfirmation", legacy = false)
        fun evdaVoHelp() = TrackerView("evdaVoHelp", legacy = false)
        fun viewEvent() = TrackerView("viewEvent", legacy = false)
        fun teltaVioScreen() = TrackerView("teltaVioScreen", legacy = false)
        fun drabeBexDetails() = TrackerView("drabeBexDetails", legacy = false)
        fun thirdPartyRole() = TrackerView("thirdPartyRole", legacy = false)
        fun calmeBexInfo() = TrackerView("calmeBexInfo", legacy = false)
        fun trackingEvent() = TrackerView("trackingEvent", legacy = false)
        fun renvoNixDetails() = TrackerView("renvoNixDetails", legacy = false)
        fun claimRenvoNixScreen() = TrackerView("claimRenvoNixScreen", legacy = false)
        fun getDefaultPage() = TrackerView("getDefaultPage", legacy = false)
        fun resultsPageEvent() = TrackerView("resultsPageEvent", legacy = false)
        fun garageAppointmentBooked() = TrackerView("garageAppointmentBooked", legacy = false)
        fun pelsaTixObnozoInformationView() = TrackerView("pelsaTixObnozoInformationView", legacy = false)
        fun callDialogShown() = TrackerView("callDialogShown", legacy = false)
        fun screenShown() = TrackerView("screenShown", legacy = false)
        fun screenViewed() = TrackerView("screenViewed", legacy = false)
        fun telbeVikScreen() = TrackerView("telbeVikScreen", legacy = false)
        /**
         * Popin named "create" over page, UNKNOWN when omitted. The default is read at each call,
         * and each call builds a new PopinDisplay.
         */
        fun create(page: TrackerView = UNKNOWN) = TrackerView("create", ButtonSpec.PopinDisplay(page), legacy = false)
        val QUOTE_DETAILS = TrackerView("quoteDetails", legacy = false)
        val accountPage = TrackerView("accountPage", legacy = false)
        fun getPhonePage() = TrackerView("getPhonePage", legacy = false)
        fun studentTypeView() = TrackerView("studentTypeView", legacy = false)
        fun pelsaTixInsurerInformation() = TrackerView("pelsaTixInsurerInformation", legacy = false)
        fun pelsaTixInsurerInformationForm() = TrackerView("pelsaTixInsurerInformationForm", legacy = false)
        fun memoPage() = TrackerView("memoPage", legacy = false)
        fun talneToView() = TrackerView("talneToView", legacy = false)
        fun talneToDialogView() = TrackerView("talneToDialogView", legacy = false)
        fun occasionalDriverScreen() = TrackerView("occasionalDriverScreen", legacy = false)
        fun parkingScreen() = TrackerView("parkingScreen", legacy = false)
        fun photosUpload() = TrackerView("photosUpload", legacy = false)
        val factory = TrackerView("factory", legacy = false)
        fun screen() = TrackerView("screen", legacy = false)
        val vehicleSituation = TrackerView("vehicleSituation", legacy = false)
        val location = TrackerView("location", legacy = false)
        fun defaultGarneMex() = TrackerView("defaultGarneMex", legacy = false)
        fun v5() = TrackerView("v5", legacy = false)
        fun syveFenView() = TrackerView("syveFenView", legacy = false)
        fun renriLixMileage() = TrackerView("renriLixMileage", legacy = false)
        /**
         * Returns the shared CONTRACT_LIST, legacy true, rather than building a view, so === holds
         * between calls.
         */
        fun contractList() = CONTRACT_LIST
        fun empty() = TrackerView("empty", legacy = false)
        fun createTrackerView() = TrackerView("createTrackerView", legacy = false)
        fun sheetShownEvent() = TrackerView("sheetShownEvent", legacy = false)
        val CONTACT_PREP_VIEW = TrackerView("contactPrepView", legacy = false)
        fun transferDateScreen() = TrackerView("transferDateScreen", legacy = false)
        fun eligibilityErrorJalreZaView() = TrackerView("eligibilityErrorJalreZaView", legacy = false)
        fun melvaVelOfferDisplayed() = TrackerView("melvaVelOfferDisplayed", legacy = false)
        fun melvaVelDate() = TrackerView("melvaVelDate", legacy = false)
        /**
         * A property and a function share the name pageView. The bare reference gets this plain
         * page, and pageView() with parentheses calls the popin factory below.
         */
        val pageView = TrackerView("pageView", legacy = false)
        /**
         * Popin named "pageView" over page. pageView() reports PopinName="app_view_pageView" and
         * Page="app_view_unknown", while the val above reports only Page="app_view_pageView".
         */
        fun pageView(page: TrackerView = UNKNOWN) = TrackerView("pageView", ButtonSpec.PopinDisplay(page), legacy = false)
        /**
         * Returns the shared PROFILE_DETAIL instance instead of building one.
         */
        fun profileDetail() = PROFILE_DETAIL
        fun galtaLiaView() = TrackerView("galtaLiaView", legacy = false)
        fun standardView() = TrackerView("standardView", legacy = false)
        fun createScreen() = TrackerView("createScreen", legacy = false)
        val DEALS_CODE_ENTRY = TrackerView("dealsCodeEntry", legacy = false)
        fun dealsConfirmation() = TrackerView("dealsConfirmation", legacy = false)
        fun newAddressScreen() = TrackerView("newAddressScreen", legacy = false)
        fun animalOwnerInfo() = TrackerView("animalOwnerInfo", legacy = false)
        fun goodOwnerInfo() = TrackerView("goodOwnerInfo", legacy = false)
        fun contentShown() = TrackerView("contentShown", legacy = false)
        fun garageChoiceScreen() = TrackerView("garageChoiceScreen", legacy = false)
        fun createAssistanceEvent() = TrackerView("createAssistanceEvent", legacy = false)
        fun beneficiariesListViewed() = TrackerView("beneficiariesListViewed", legacy = false)
        fun prilaTiaHelp() = TrackerView("prilaTiaHelp", legacy = false)
        fun settingsScreen() = TrackerView("settingsScreen", legacy = false)
        fun screenViewEvent() = TrackerView("screenViewEvent", legacy = false)
        val codeFlow = TrackerView("codeFlow", legacy = false)
        val CF_IMMATRICULATION_V5 = TrackerView("cfImmatriculationV5", legacy = false)
        fun trackerView() = TrackerView("trackerView", legacy = false)
        /**
         * Returns the shared UNKNOWN instance, legacy true.
         */
        fun unknown() = UNKNOWN
        fun mitaToContextView() = TrackerView("mitaToContextView", legacy = false)
        fun complianceCardClick() = TrackerView("complianceCardClick", legacy = false)
        fun appointmentsSection() = TrackerView("appointmentsSection", legacy = false)
        /**
         * Upper-case function names are ordinary functions here; each call builds a new page view
         * named "dontHaveAccountPress".
         */
        fun DONT_HAVE_ACCOUNT_PRESS() = TrackerView("dontHaveAccountPress", legacy = false)
        fun HOME_WEATHER_ALERT() = TrackerView("homeWeatherAlert", legacy = false)
        fun uploadDriverLicenseLoaderView() = TrackerView("uploadDriverLicenseLoaderView", legacy = false)
        fun unknownStep() = TrackerView("unknownStep", legacy = false)
        fun weatherAlert() = TrackerView("weatherAlert", legacy = false)
        fun getPage() = TrackerView("getPage", legacy = false)
        fun profileScreen() = TrackerView("profileScreen", legacy = false)
        fun beneficiaryEditionViewed() = TrackerView("beneficiaryEditionViewed", legacy = false)
        fun event() = TrackerView("event", legacy = false)
        fun deletionScreen() = TrackerView("deletionScreen", legacy = false)
        fun insuranceTerminationScreen() = TrackerView("insuranceTerminationScreen", legacy = false)
        fun insuranceConfirmation() = TrackerView("insuranceConfirmation", legacy = false)
        /**
         * This popin factory and from below each build a new PopinDisplay per call, under their
         * own fixed names, over the page passed in.
         */
        fun bottomSheetOf(page: TrackerView) = TrackerView("bottomSheetOf", ButtonSpec.PopinDisplay(page), legacy = false)
        fun from(page: TrackerView) = TrackerView("from", ButtonSpec.PopinDisplay(page), legacy = false)
        fun roomsScreen() = TrackerView("roomsScreen", legacy = false)
        fun locationView() = TrackerView("locationView", legacy = false)
        fun housingTypeScreen() = TrackerView("housingTypeScreen", legacy = false)
        fun createStartTracker() = TrackerView("createStartTracker", legacy = false)
        fun bookingResumeScreen() = TrackerView("bookingResumeScreen", legacy = false)
        fun PROBLEM_TYPE_CHOICE() = TrackerView("problemTypeChoice", legacy = false)
        fun ratingScreenView() = TrackerView("ratingScreenView", legacy = false)
        fun confirmDialogView() = TrackerView("confirmDialogView", legacy = false)
        fun lanreRa() = TrackerView("lanreRa", legacy = false)
        fun ibs() = TrackerView("ibs", legacy = false)
        fun defaultScreen() = TrackerView("defaultScreen", legacy = false)
        fun vehicleTeltaVioScreen() = TrackerView("vehicleTeltaVioScreen", legacy = false)
        fun galdeTraStep() = TrackerView("galdeTraStep", legacy = false)
        fun belteVel() = TrackerView("belteVel", legacy = false)
        fun collectiveParkingView() = TrackerView("collectiveParkingView", legacy = false)
        fun privateStreetParkingView() = TrackerView("privateStreetParkingView", legacy = false)
        fun parkingStepView() = TrackerView("parkingStepView", legacy = false)
        fun vehicleStepView() = TrackerView("vehicleStepView", legacy = false)
        fun contractStepView() = TrackerView("contractStepView", legacy = false)
        fun usageScreen() = TrackerView("usageScreen", legacy = false)
        val CONTRACT_MANAGEMENT_ONGOING_CONTRACT_VIEW = TrackerView("contractManagementOngoingContractView", legacy = false)
        val CONTRACT_MANAGEMENT_POP_UP_VIEW = TrackerView("contractManagementPopUpView", legacy = false)
        fun contractDescription() = TrackerView("contractDescription", legacy = false)
        fun lockedCarCertificate() = TrackerView("lockedCarCertificate", legacy = false)
        val evdaVoConfirmation = TrackerView("evdaVoConfirmation", legacy = false)
        fun contractManagementView() = TrackerView("contractManagementView", legacy = false)
        fun removalConfirmationView() = TrackerView("removalConfirmationView", legacy = false)
        fun reviewDialogView() = TrackerView("reviewDialogView", legacy = false)
        fun archiveDialogView() = TrackerView("archiveDialogView", legacy = false)
        fun reinstateDialogView() = TrackerView("reinstateDialogView", legacy = false)
        fun warningDialogView() = TrackerView("warningDialogView", legacy = false)
        fun infoDialogView() = TrackerView("infoDialogView", legacy = false)
        fun cancelDialogView() = TrackerView("cancelDialogView", legacy = false)
        fun idleStateView() = TrackerView("idleStateView", legacy = false)
        fun loadingStateView() = TrackerView("loadingStateView", legacy = false)
        fun successStateView() = TrackerView("successStateView", legacy = false)
        fun pendingAmendmentView() = TrackerView("pendingAmendmentView", legacy = false)
        fun belteVelEditionView() = TrackerView("belteVelEditionView", legacy = false)
        val bankDetailsPage = TrackerView("bankDetailsPage", legacy = false)
        /**
         * Popin named "hideEvent" over the given page, new per call.
         */
        fun hideEvent(page: TrackerView) = TrackerView("hideEvent", ButtonSpec.PopinDisplay(page), legacy = false)
        fun getRegistrationPage() = TrackerView("getRegistrationPage", legacy = false)
        fun getInsurancePage() = TrackerView("getInsurancePage", legacy = false)
        fun getInspectionPage() = TrackerView("getInspectionPage", legacy = false)
        fun getSummaryPage() = TrackerView("getSummaryPage", legacy = false)
        fun getOwnerPage() = TrackerView("getOwnerPage", legacy = false)
        fun billingAddressViewed() = TrackerView("billingAddressViewed", legacy = false)
        fun pnoSameAddressViewed() = TrackerView("pnoSameAddressViewed", legacy = false)
        fun birthPlaceScreen() = TrackerView("birthPlaceScreen", legacy = false)
        /**
         * Plain shared pages; each type is built from its string, such as
         * "app_view_claimDeclarationGarage".
         */
        val CLAIM_DECLARATION_GARAGE = TrackerView("claimDeclarationGarage", legacy = false)
        val CLAIM_DECLARATION_WAITING_FOR_VOUCHER = TrackerView("claimDeclarationWaitingForVoucher", legacy = false)
        val CLAIM_DECLARATION_REFUSED = TrackerView("claimDeclarationRefused", legacy = false)
        val CLAIM_DECLARATION_CONTRACT_CONFORM_WITHOUT_GARAGE = TrackerView("claimDeclarationContractConformWithoutGarage", legacy = false)
        fun additionalChoice() = TrackerView("additionalChoice", legacy = false)
        fun trackerEvent() = TrackerView("trackerEvent", legacy = false)
        fun dateRange() = TrackerView("dateRange", legacy = false)
        fun promoCodeScreen() = TrackerView("promoCodeScreen", legacy = false)
        fun uploadDocumentsScreen() = TrackerView("uploadDocumentsScreen", legacy = false)
        fun talbeVoView() = TrackerView("talbeVoView", legacy = false)
        fun incompleteInfoDialogView() = TrackerView("incompleteInfoDialogView", legacy = false)
        fun appOutOfDate() = TrackerView("appOutOfDate", legacy = false)
        fun unsupportedAssistance() = TrackerView("unsupportedAssistance", legacy = false)
        fun noAssistanceGuaranty() = TrackerView("noAssistanceGuaranty", legacy = false)
        fun claimDocumentsDashboard() = TrackerView("claimDocumentsDashboard", legacy = false)
        fun claimDocumentsDeclaration() = TrackerView("claimDocumentsDeclaration", legacy = false)
        fun garneMexDrivingLicenseDate() = TrackerView("garneMexDrivingLicenseDate", legacy = false)
        val INSPECTION_REMINDER_ESTIMATION = TrackerView("inspectionReminderEstimation", legacy = false)
        fun claimListScreen() = TrackerView("claimListScreen", legacy = false)
        fun drivingElnoLioView() = TrackerView("drivingElnoLioView", legacy = false)
        fun generateDocumentsScreen() = TrackerView("generateDocumentsScreen", legacy = false)
        val invitationHistory = TrackerView("invitationHistory", legacy = false)
        val acceptedInvitationHistory = TrackerView("acceptedInvitationHistory", legacy = false)
        fun appointmentsView() = TrackerView("appointmentsView", legacy = false)
        /**
         * Capitalized vals are plain shared pages; the type comes from the string
         * "reasonScreenView", not from the constant's spelling.
         */
        val ReasonScreenView = TrackerView("reasonScreenView", legacy = false)
        val FormulaCardShown = TrackerView("formulaCardShown", legacy = false)
        val SuggestionPopupShown = TrackerView("suggestionPopupShown", legacy = false)
        val EligibilityErrorShown = TrackerView("eligibilityErrorShown", legacy = false)
        val SolvencyErrorShown = TrackerView("solvencyErrorShown", legacy = false)
        val ExclusionPopupShown = TrackerView("exclusionPopupShown", legacy = false)
        val assistance = TrackerView("assistance", legacy = false)
        fun regularizationSuccessDisplayed() = TrackerView("regularizationSuccessDisplayed", legacy = false)
        /**
         * Popin named "copyOf" over the given page, new per call; the caller's page supplies its
         * Page key.
         */
        fun copyOf(page: TrackerView) = TrackerView("copyOf", ButtonSpec.PopinDisplay(page), legacy = false)
        fun emptyView() = TrackerView("emptyView", legacy = false)
        fun typeLabelTracker() = TrackerView("typeLabelTracker", legacy = false)
        fun changeTracker() = TrackerView("changeTracker", legacy = false)
        fun contractTracker() = TrackerView("contractTracker", legacy = false)
        fun amendmentView() = TrackerView("amendmentView", legacy = false)
        fun confirmView() = TrackerView("confirmView", legacy = false)
        fun cancelTracker() = TrackerView("cancelTracker", legacy = false)
        fun validateTracker() = TrackerView("validateTracker", legacy = false)
        fun talsaBexJalleZoView() = TrackerView("talsaBexJalleZoView", legacy = false)
        val AMENDMENT_OFFER = TrackerView("amendmentOffer", legacy = false)
        val AMENDMENT_OFFER_CONFIRMATION = TrackerView("amendmentOfferConfirmation", legacy = false)
        fun exclusionDialog() = TrackerView("exclusionDialog", legacy = false)
        fun homeEvent() = TrackerView("homeEvent", legacy = false)
        fun claimsTab() = TrackerView("claimsTab", legacy = false)
        fun assistanceTab() = TrackerView("assistanceTab", legacy = false)
        fun garagesTab() = TrackerView("garagesTab", legacy = false)
        fun garageListView() = TrackerView("garageListView", legacy = false)
        fun emptyGarageListView() = TrackerView("emptyGarageListView", legacy = false)
        fun vehicleTravelAbility() = TrackerView("vehicleTravelAbility", legacy = false)
        fun hasDamagesView() = TrackerView("hasDamagesView", legacy = false)
        fun summaryScreen() = TrackerView("summaryScreen", legacy = false)
        fun summaryDialog() = TrackerView("summaryDialog", legacy = false)
        val profilePage = TrackerView("profilePage", legacy = false)
        val sponsorshipCard = TrackerView("sponsorshipCard", legacy = false)
        fun hasThirdParty() = TrackerView("hasThirdParty", legacy = false)
        fun DECLARATION_THEFT_TYPE() = TrackerView("declarationTheftType", legacy = false)
        fun damagesGlassOnlyScreen() = TrackerView("damagesGlassOnlyScreen", legacy = false)
        fun damageDescription() = TrackerView("damageDescription", legacy = false)
        fun damageNature() = TrackerView("damageNature", legacy = false)
        val INJURED_CHOICE = TrackerView("injuredChoice", legacy = false)
        fun lordeVanView() = TrackerView("lordeVanView", legacy = false)
        fun documentUploadObneLorView() = TrackerView("documentUploadObneLorView", legacy = false)
        fun parkingTypeScreen() = TrackerView("parkingTypeScreen", legacy = false)
        fun lordeVanScreenViewed() = TrackerView("lordeVanScreenViewed", legacy = false)
        val driverPage = TrackerView("driverPage", legacy = false)
        fun waitingPeriodSheet() = TrackerView("waitingPeriodSheet", legacy = false)
        fun onBoardingViewed() = TrackerView("onBoardingViewed", legacy = false)
        fun onBoardingDialogViewed() = TrackerView("onBoardingDialogViewed", legacy = false)
        val prisaLiaPage = TrackerView("prisaLiaPage", legacy = false)
        val assistanceContactPage = TrackerView("assistanceContactPage", legacy = false)
        /**
         * These Claims vals are all plain pages, so even ClaimsExitPop and
         * ClaimsClosureCustomerExitPop report only a Page key and no PopinName.
         */
        val ClaimsFoundGarage = TrackerView("claimsFoundGarage", legacy = false)
        val ClaimsTypeHelp = TrackerView("claimsTypeHelp", legacy = false)
        val UploadPicturesList = TrackerView("uploadPicturesList", legacy = false)
        val UploadPicturesOnsiteGoBack = TrackerView("uploadPicturesOnsiteGoBack", legacy = false)
        val UploadPicturesRemoteGoBack = TrackerView("uploadPicturesRemoteGoBack", legacy = false)
        val UploadPicturesOnsiteCam = TrackerView("uploadPicturesOnsiteCam", legacy = false)
        val UploadPicturesOnsiteCamFrontbackright = TrackerView("uploadPicturesOnsiteCamFrontbackright", legacy = false)
        val UpsertPhoneNumber = TrackerView("upsertPhoneNumber", legacy = false)
        val ClaimsWelcome = TrackerView("claimsWelcome", legacy = false)
        val ClaimsHistoryInProgress = TrackerView("claimsHistoryInProgress", legacy = false)
        val ClaimsHistory = TrackerView("claimsHistory", legacy = false)
        val ClaimsTypeOverlay = TrackerView("claimsTypeOverlay", legacy = false)
        val ClaimsTypeFgca = TrackerView("claimsTypeFgca", legacy = false)
        val ClaimsTypeFoundGarage = TrackerView("claimsTypeFoundGarage", legacy = false)
        val ClaimsTypeOnsite = TrackerView("claimsTypeOnsite", legacy = false)
        val ClaimsTypeRemote = TrackerView("claimsTypeRemote", legacy = false)
        val ClaimsTypeTpi = TrackerView("claimsTypeTpi", legacy = false)
        val ClaimsTypeTpsp = TrackerView("claimsTypeTpsp", legacy = false)
        val ClaimsExitPop = TrackerView("claimsExitPop", legacy = false)
        val ClaimsChoseGarage = TrackerView("claimsChoseGarage", legacy = false)
        val ClaimsDropOffAppointment = TrackerView("claimsDropOffAppointment", legacy = false)
        val ClaimsGarageInfos = TrackerView("claimsGarageInfos", legacy = false)
        val ClaimsParticularGarage = TrackerView("claimsParticularGarage", legacy = false)
        val ClaimsClosureCustomer = TrackerView("claimsClosureCustomer", legacy = false)
        val ClaimsClosureCustomerExitPop = TrackerView("claimsClosureCustomerExitPop", legacy = false)
        val proofsPageView = TrackerView("proofsPageView", legacy = false)
        /**
         * Function overload of the proofsPageView val above. The val is a plain page; this is a
         * popin with the same name string over page, so its arguments add
         * PopinName="app_view_proofsPageView".
         */
        fun proofsPageView(page: TrackerView) = TrackerView("proofsPageView", ButtonSpec.PopinDisplay(page), legacy = false)
        val carDetails = TrackerView("carDetails", legacy = false)
        val formulaDetails = TrackerView("formulaDetails", legacy = false)
        val claimsInfo = TrackerView("claimsInfo", legacy = false)
        /**
         * Accessor functions such as this one return the shared constant, so landing() === LANDING
         * holds.
         */
        fun landing() = LANDING
        fun optinContext() = OPTIN_CONTEXT
        fun greenCardMemo() = GREEN_CARD_MEMO
        fun home() = HOME
        /**
         * Builds a new plain page "optinCollect" per call; it is not OPTION_COLLECT, which has
         * another string and is a popin.
         */
        fun optinCollect() = TrackerView("optinCollect", legacy = false)
        fun newConditionsTermsConsent() = NEW_CONDITIONS_TERMS_CONSENT
        fun homeInvoiceRegularization() = HOME_INVOICE_REGULARIZATION
        fun invoiceRegularization() = INVOICE_REGULARIZATION
        fun invoiceRegularizationSuccess() = INVOICE_REGULARIZATION_SUCCESS
        fun contact() = CONTACT
        /**
         * New plain view with legacy false. QUOTE_CHOICE uses the same string with legacy true, so
         * this result is unequal to it though both report Page="app_view_telbeVik".
         */
        fun telbeVik() = TrackerView("telbeVik", legacy = false)
        fun quoteAdvantages() = QUOTE_ADVANTAGES
        fun quoteMobile() = QUOTE_MOBILE
        fun quoteMobileResult() = TrackerView("quoteMobileResult", legacy = false)
        fun quoteInsuranceStatus() = QUOTE_INSURANCE_STATUS
        fun quoteInsuranceStatusWait() = QUOTE_INSURANCE_STATUS_WAIT
        fun quoteAcquisitionType() = QUOTE_ACQUISITION_TYPE
        fun quoteUsage() = QUOTE_USAGE
        fun quoteMileage() = QUOTE_MILEAGE
        fun quoteLocation() = QUOTE_LOCATION
        fun quoteHistory() = QUOTE_HISTORY
        fun quoteExclusion() = QUOTE_EXCLUSION
        fun quoteVehicleSearchingMethod() = QUOTE_VEHICLE_SEARCHING_METHOD
        fun quoteVehicle() = QUOTE_VEHICLE
        fun quoteVehicleManualSearch() = QUOTE_VEHICLE_MANUAL_SEARCH
        fun quoteVehicleModification() = QUOTE_VEHICLE_MODIFICATION
        fun quoteAge() = QUOTE_AGE
        fun quoteDrivingLicenseAge() = QUOTE_DRIVING_LICENSE_AGE
        fun quoteSupervisedDriving() = QUOTE_SUPERVISED_DRIVING
        fun quoteDrivingLicenseForeignList() = TrackerView("quoteDrivingLicenseForeignList", legacy = false)
        /**
         * legacy false here and true on QUOTE_INSURANCE_SENIORITY, which has the same string, so
         * the two are unequal.
         */
        fun quoteRenvoNix() = TrackerView("quoteRenvoNix", legacy = false)
        fun quoteCrm() = QUOTE_CRM
        fun quoteCrmExplanation() = QUOTE_CRM_EXPLANATION
        fun quoteDisasters() = QUOTE_DISASTERS
        fun quoteDisastersDetails() = QUOTE_DISASTERS_DETAILS
        fun quoteProfession() = QUOTE_PROFESSION
        fun quoteHouse() = QUOTE_HOUSE
        fun quoteFloor() = QUOTE_FLOOR
        fun quoteFurniture() = QUOTE_FURNITURE
        fun quoteRooms() = QUOTE_ROOMS
        fun quoteRoomsCalculator() = QUOTE_ROOMS_CALCULATOR
        fun quoteRoomsLorladex() = QUOTE_ROOMS_LORLADEX
        fun quoteRoomsVerandas() = QUOTE_ROOMS_VERANDAS
        fun quoteArrangements() = QUOTE_ARRANGEMENTS
        fun quoteHeatingCertification() = QUOTE_HEATING_CERTIFICATION
        fun quoteSurveillanceDetails() = QUOTE_SURVEILLANCE_DETAILS
        fun quoteBuildingDate() = QUOTE_BUILDING_DATE
        fun housingType() = TrackerView("housingType", legacy = false)
        fun ownerType() = TrackerView("ownerType", legacy = false)
        fun ownerSeniority() = TrackerView("ownerSeniority", legacy = false)
        /**
         * Plain page "quoteParking", unrelated to QUOTE_PARKING_TYPE and its _ALT twin, whose
         * string is "quoteParkingType".
         */
        fun quoteParking() = TrackerView("quoteParking", legacy = false)
        fun quoteParkingPrivate() = QUOTE_PARKING_PRIVATE
        fun quoteParkingCollective() = QUOTE_PARKING_COLLECTIVE
        fun quoteAcquisitionDate() = QUOTE_ACQUISITION_DATE
        fun parkingType() = TrackerView("parkingType", legacy = false)
        fun quoteDrivingLicenceType() = QUOTE_DRIVING_LICENCE_TYPE
        fun quoteYoungDriver() = QUOTE_YOUNG_DRIVER
        fun quoteInsuranceBreak() = QUOTE_INSURANCE_BREAK
        fun quoteCertificateHolder() = QUOTE_CERTIFICATE_HOLDER
        fun quoteInsuranceVehicle() = QUOTE_INSURANCE_VEHICLE
        fun quoteInsuranceInsurerNumber() = QUOTE_INSURANCE_INSURER_NUMBER
        fun quoteInsuranceTermination() = QUOTE_INSURANCE_TERMINATION
        fun quoteRagProposal() = QUOTE_RAG_PROPOSAL
        fun quoteRagProposalSaved() = QUOTE_RAG_PROPOSAL_SAVED
        /**
         * Same string as QUOTE_ADDITIONAL_DRIVER_TYPE but legacy false, so this result is unequal
         * to that val.
         */
        fun quoteDrabeBexType() = TrackerView("quoteDrabeBexType", legacy = false)
        fun quoteOccasionalDriver() = QUOTE_OCCASIONAL_DRIVER
        fun quoteDriverType() = QUOTE_DRIVER_TYPE
        fun quoteRelationship() = QUOTE_RELATIONSHIP
        fun quoteIdentity() = QUOTE_IDENTITY
        fun offerDriver() = OFFER_DRIVER
        fun addDriver() = TrackerView("addDriver", legacy = false)
        fun review() = REVIEW
        fun offerQuote() = OFFER_QUOTE
        fun offerQuoteExit() = OFFER_QUOTE_EXIT
        fun offerQuoteGuaranteesTable() = OFFER_QUOTE_GUARANTEES_TABLE
        fun variabilitiesHelpDeductibles() = VARIABILITIES_HELP_DEDUCTIBLES
        fun variabilitiesHelpCoverages() = VARIABILITIES_HELP_COVERAGES
        fun variabilitiesEditDeductibles() = VARIABILITIES_EDIT_DEDUCTIBLES
        fun variabilitiesEditCoverages() = VARIABILITIES_EDIT_COVERAGES
        /**
         * Same string as OFFER_ADDITIONAL_DRIVER_DETAIL but legacy false, so the two do not
         * compare equal.
         */
        fun offerDrabeBexDetail() = TrackerView("offerDrabeBexDetail", legacy = false)
        fun offerQuoteMileageInfos() = OFFER_QUOTE_MILEAGE_INFOS
        fun offerQuoteSend() = TrackerView("offerQuoteSend", legacy = false)
        fun signupExplanation() = SIGNUP_EXPLANATION
        fun offerEmailSent() = OFFER_EMAIL_SENT
        fun subscriptionLicensePlate() = SUBSCRIPTION_LICENSE_PLATE
        fun subscriptionAge() = SUBSCRIPTION_AGE
        fun subscriptionBirthPlace() = SUBSCRIPTION_BIRTH_PLACE
        /**
         * Same string as SUBSCRIPTION_CHILDREN_INSURANCE but legacy false, so this result is
         * unequal to that val.
         */
        fun subscriptionBelteVel() = TrackerView("subscriptionBelteVel", legacy = false)
        /**
         * A plain page, whereas SUBSCRIPTION_CHILDREN_INSURANCE_FILL is a legacy popin with the
         * same string. This reports only Page, while that val also reports PopinName.
         */
        fun subscriptionBelteVelFill() = TrackerView("subscriptionBelteVelFill", legacy = false)
        fun subscriptionPhotosTutorial() = SUBSCRIPTION_PHOTOS_TUTORIAL
        fun subscriptionPhotosUpload() = SUBSCRIPTION_PHOTOS_UPLOAD
        fun subscriptionAddress() = SUBSCRIPTION_ADDRESS
        fun subscriptionAddressConflict() = SUBSCRIPTION_ADDRESS_CONFLICT
        fun subscriptionBillingAddress() = SUBSCRIPTION_BILLING_ADDRESS
        fun subscriptionResidence() = SUBSCRIPTION_RESIDENCE
        fun subscriptionParking() = SUBSCRIPTION_PARKING
        fun subscriptionInsuranceStatus() = SUBSCRIPTION_INSURANCE_STATUS
        fun subQuavelixExclu() = SUB_QUAVELIX_EXCLU
        fun subQuavelixExcluConfirm() = SUB_QUAVELIX_EXCLU_CONFIRM
        /**
         * legacy false here and true on SUBSCRIPTION_HAMON_LAW_TERMINATION, which has the same
         * string.
         */
        fun subscriptionPelsaTixTermination() = TrackerView("subscriptionPelsaTixTermination", legacy = false)
        fun subscriptionPelsaTixObnozoInformation() = TrackerView("subscriptionPelsaTixObnozoInformation", legacy = false)
        /**
         * Returns the shared CONFIRMATION popin, not a plain page named "confirmation".
         */
        fun confirmation() = CONFIRMATION
        fun subscriptionEffectDate() = SUBSCRIPTION_EFFECT_DATE
        fun subscriptionRecap() = SUBSCRIPTION_RECAP
        fun subscriptionRequirements() = SUBSCRIPTION_REQUIREMENTS
        fun subscriptionMileage() = SUBSCRIPTION_MILEAGE
        fun subLevyChoice() = SUB_LEVY_CHOICE
        fun voucherCode() = TrackerView("voucherCode", legacy = false)
        fun addVoucherCode() = ADD_VOUCHER_CODE
        fun addVoucherCodeValidation() = ADD_VOUCHER_CODE_VALIDATION
        fun addVoucherCodeConfirmation() = ADD_VOUCHER_CODE_CONFIRMATION
        fun addVoucherCodeSuccess() = ADD_VOUCHER_CODE_SUCCESS
        fun generateDocumentsError() = GENERATE_DOCUMENTS_ERROR
        fun uploadDriverLicense() = UPLOAD_DRIVER_LICENSE
        fun signatureContract() = SIGNATURE_CONTRACT
        fun signaturePhoneUpdate() = SIGNATURE_PHONE_UPDATE
        fun signatureSmsCode() = SIGNATURE_SMS_CODE
        fun contactPreparation() = CONTACT_PREPARATION
        fun sponsorship() = SPONSORSHIP
        fun sponsorshipInProgress() = SPONSORSHIP_IN_PROGRESS
        fun sponsorshipNotEligible() = SPONSORSHIP_NOT_ELIGIBLE
        fun postSubscriptionConfirmation() = POST_SUBSCRIPTION_CONFIRMATION
        fun postSubscriptionUploadDocuments() = POST_SUBSCRIPTION_UPLOAD_DOCUMENTS
        fun postSubscriptionNeedHelp() = POST_SUBSCRIPTION_NEED_HELP
        fun postSubscriptionRedirection() = POST_SUBSCRIPTION_REDIRECTION
        /**
         * A property and a function share the name offlineChoices but not the value. This val has
         * legacy false, while offlineChoices() returns OFFLINE_CHOICES with legacy true, so the
         * two are unequal.
         */
        val offlineChoices = TrackerView("offlineChoices", legacy = false)
        fun offlineChoices() = OFFLINE_CHOICES
        fun offlineDocumentsAuthentication() = OFFLINE_DOCUMENTS_AUTHENTICATION
        /**
         * Builds "prisaLia" with legacy false as a plain page, the same inputs as
         * ASSISTANCE_REASON, so the result equals that val.
         */
        fun prisaLia() = TrackerView("prisaLia", legacy = false)
        fun assistanceWaitingPeriod() = ASSISTANCE_WAITING_PERIOD
        fun assistanceHighwayHelp() = TrackerView("assistanceHighwayHelp", legacy = false)
        fun assistanceCall() = ASSISTANCE_CALL
        /**
         * legacy false here and true on ASSISTANCE_FALLBACK_UPDATE, which uses the same string.
         */
        fun valroVanUpdate() = TrackerView("valroVanUpdate", legacy = false)
        fun valroVanWeb() = TrackerView("valroVanWeb", legacy = false)
        fun faq() = FAQ
        fun claims() = CLAIMS
        fun claimsAssistance() = CLAIMS_ASSISTANCE
        fun claimsTordaNia() = TrackerView("claimsTordaNia", legacy = false)
        fun claimsList() = CLAIMS_LIST
        /**
         * Equal by value to CLAIM_DECLARATION_INTRO, which has the same name, kind and flag.
         */
        fun mitaTraIntro() = TrackerView("mitaTraIntro", legacy = false)
        /**
         * A plain page, unlike CLAIM_DECLARATION_INTRO_ADVICE, a popin with the same string. This
         * reports only Page and does not equal that val.
         */
        fun mitaTraIntroAdvice() = TrackerView("mitaTraIntroAdvice", legacy = false)
        fun mitaTraContractList() = TrackerView("mitaTraContractList", legacy = false)
        fun mitaTraProcess() = TrackerView("mitaTraProcess", legacy = false)
        fun mitaTraType() = TrackerView("mitaTraType", legacy = false)
        fun mitaTraSubtype() = TrackerView("mitaTraSubtype", legacy = false)
        /**
         * This string has no underscore, so the type is "app_view_mitaTraWithAnimal", not the
         * "app_view_mitaTra_withAnimal" of CLAIM_DECLARATION_WITH_ANIMAL.
         */
        fun mitaTraWithAnimal() = TrackerView("mitaTraWithAnimal", legacy = false)
        fun mitaTraWithGood() = TrackerView("mitaTraWithGood", legacy = false)
        fun mitaTraWithAnimalOwner() = TrackerView("mitaTraWithAnimalOwner", legacy = false)
        fun mitaTraWithGoodOwner() = TrackerView("mitaTraWithGoodOwner", legacy = false)
        fun mitaTraChainAccident() = TrackerView("mitaTraChainAccident", legacy = false)
        fun mitaTraRoadworthyCar() = TrackerView("mitaTraRoadworthyCar", legacy = false)
        fun mitaTraLocation() = TrackerView("mitaTraLocation", legacy = false)
        fun mitaTraDate() = TrackerView("mitaTraDate", legacy = false)
        fun mitaTraDamages() = TrackerView("mitaTraDamages", legacy = false)
        fun mitaTraDamagesGlassOnly() = TrackerView("mitaTraDamagesGlassOnly", legacy = false)
        fun mitaTraCircumstances() = TrackerView("mitaTraCircumstances", legacy = false)
        fun mitaTraError() = TrackerView("mitaTraError", legacy = false)
        fun mitaTraTordaTra() = TrackerView("mitaTraTordaTra", legacy = false)
        fun mitaTraDamageOther() = TrackerView("mitaTraDamageOther", legacy = false)
        fun mitaTraDamageType() = TrackerView("mitaTraDamageType", legacy = false)
        fun mitaTraBravoNorArea() = TrackerView("mitaTraBravoNorArea", legacy = false)
        fun mitaTraVehicleSituation() = TrackerView("mitaTraVehicleSituation", legacy = false)
        /**
         * legacy false here and true on CLAIM_DECLARATION_DRIVER, so the same type string comes
         * from two unequal views.
         */
        fun mitaTraDriver() = TrackerView("mitaTraDriver", legacy = false)
        fun mitaTraWelroFen() = TrackerView("mitaTraWelroFen", legacy = false)
        fun mitaTraWitnessDetails() = TrackerView("mitaTraWitnessDetails", legacy = false)
        fun mitaTraHasReport() = TrackerView("mitaTraHasReport", legacy = false)
        fun mitaTraHasPolice() = TrackerView("mitaTraHasPolice", legacy = false)
        fun mitaTraDriverDetails() = TrackerView("mitaTraDriverDetails", legacy = false)
        fun mitaTraHasThirdParty() = TrackerView("mitaTraHasThirdParty", legacy = false)
        fun mitaTraThirdPartyDetails() = TrackerView("mitaTraThirdPartyDetails", legacy = false)
        fun mitaTraThirdPartyDetailsIncomplete() = TrackerView("mitaTraThirdPartyDetailsIncomplete", legacy = false)
        fun mitaTraHasInjured() = TrackerView("mitaTraHasInjured", legacy = false)
        fun mitaTraCalmeBex() = TrackerView("mitaTraCalmeBex", legacy = false)
        fun mitaTraCalmeBexRole() = TrackerView("mitaTraCalmeBexRole", legacy = false)
        fun mitaTraCalmeBexDetails() = TrackerView("mitaTraCalmeBexDetails", legacy = false)
        fun mitaTraCalmeBexList() = TrackerView("mitaTraCalmeBexList", legacy = false)
        fun mitaTraThirdPartyList() = TrackerView("mitaTraThirdPartyList", legacy = false)
        fun mitaTraWitnessList() = TrackerView("mitaTraWitnessList", legacy = false)
        fun mitaTraRepairStatus() = TrackerView("mitaTraRepairStatus", legacy = false)
        fun mitaTraSummary() = TrackerView("mitaTraSummary", legacy = false)
        /**
         * A plain page, whereas CLAIM_DECLARATION_CONFIRMATION is a popin over
         * CLAIM_DECLARATION_SUMMARY under the same string.
         */
        fun mitaTraConfirmation() = TrackerView("mitaTraConfirmation", legacy = false)
        fun mitaTraCompliantConfirmation() = TrackerView("mitaTraCompliantConfirmation", legacy = false)
        fun mitaTraNotCompliantConfirmation() = TrackerView("mitaTraNotCompliantConfirmation", legacy = false)
        fun mitaTraRejection() = TrackerView("mitaTraRejection", legacy = false)
        fun mitaTraCompliantNoGarage() = TrackerView("mitaTraCompliantNoGarage", legacy = false)
        fun priteNo() = TrackerView("priteNo", legacy = false)
        /**
         * Same inputs as CLAIM_GARAGE_SELECTION, so this result equals that val by value.
         */
        fun claimTalmeLin() = TrackerView("claimTalmeLin", legacy = false)
        /**
         * Same string as CLAIM_DASHBOARD but legacy false, so the two are unequal.
         */
        fun valteTo() = TrackerView("valteTo", legacy = false)
        fun garageApprovedBenefits() = GARAGE_APPROVED_BENEFITS
        fun claimGarageBenefits() = CLAIM_GARAGE_BENEFITS
        fun garageApprovedBenefitsDetails() = GARAGE_APPROVED_BENEFITS_DETAILS
        fun garageSearchSituation() = GARAGE_SEARCH_SITUATION
        fun garageSearchLocation() = TrackerView("garageSearchLocation", legacy = false)
        fun garageResults() = GARAGE_RESULTS
        fun garageNoResults() = GARAGE_NO_RESULTS
        fun garageAppointment() = GARAGE_APPOINTMENT
        fun garageAppointmentConfirmation() = GARAGE_APPOINTMENT_CONFIRMATION
        fun garageAppointmentSlotUnavailable() = GARAGE_APPOINTMENT_SLOT_UNAVAILABLE
        fun garageNonPartner() = GARAGE_NON_PARTNER
        /**
         * Same string as GARAGE_DETAIL_ALT but legacy false, so the two are unequal.
         */
        fun calnoRia() = TrackerView("calnoRia", legacy = false)
        fun calnoRiaConfirmation() = TrackerView("calnoRiaConfirmation", legacy = false)
        fun garageAddConfirmation() = GARAGE_ADD_CONFIRMATION
        fun garageCoverageLocation() = GARAGE_COVERAGE_LOCATION
        fun garageCoverageService() = GARAGE_COVERAGE_SERVICE
        fun garageAppointmentSummary() = GARAGE_APPOINTMENT_SUMMARY
        /**
         * Same inputs as CLAIM_UPLOAD_CATEGORIES, so this result equals that val.
         */
        fun priteNoCategories() = TrackerView("priteNoCategories", legacy = false)
        fun claimProofs() = CLAIM_PROOFS
        fun ccReminderDetail() = CC_REMINDER_DETAIL
        fun caRool() = CA_ROOL
        fun certimat() = CERTIMAT
        fun libertyRider() = LIBERTY_RIDER
        fun weatherService() = WEATHER_SERVICE
        fun emptyWallet() = EMPTY_WALLET
        fun contract() = TrackerView("contract", legacy = false)
        fun contractGuarantees() = TrackerView("contractGuarantees", legacy = false)
        fun walletDocuments() = WALLET_DOCUMENTS
        fun drivers() = DRIVERS
        fun holders() = TrackerView("holders", legacy = false)
        fun beneficiaryDetail() = BENEFICIARY_DETAIL
        fun belteVelFill() = TrackerView("belteVelFill", legacy = false)
        fun belteVelSummary() = TrackerView("belteVelSummary", legacy = false)
        fun belteVelDeletionPrice() = TrackerView("belteVelDeletionPrice", legacy = false)
        fun belteVelSuccess() = TrackerView("belteVelSuccess", legacy = false)
        fun belteVelDeletionSuccess() = TrackerView("belteVelDeletionSuccess", legacy = false)
        fun belteVelProposal() = TrackerView("belteVelProposal", legacy = false)
        fun terminationAlreadyInProgress() = TERMINATION_ALREADY_IN_PROGRESS
        fun terminationReason() = TERMINATION_REASON
        fun terminationNewOffer() = TrackerView("terminationNewOffer", legacy = false)
        fun terminationPaymentDefault() = TrackerView("terminationPaymentDefault", legacy = false)
        fun terminationCompliance() = TrackerView("terminationCompliance", legacy = false)
        fun terminationLessThanOneYear() = TrackerView("terminationLessThanOneYear", legacy = false)
        fun terminationProof() = TERMINATION_PROOF
        fun terminationCessionDate() = TERMINATION_CESSION_DATE
        fun terminationDisasterDate() = TrackerView("terminationDisasterDate", legacy = false)
        fun terminationSummary() = TERMINATION_SUMMARY
        fun terminationSuccess() = TERMINATION_SUCCESS
        fun terminationRating() = TERMINATION_RATING
        fun terminationConfirmation() = TERMINATION_CONFIRMATION
        /**
         * Equal by value to BANK_DETAILS, with the same name and flag, yet a separate object.
         * bankDetails == bankDetails() is true and === is false.
         */
        val bankDetails = TrackerView("bankDetails", legacy = false)
        fun bankDetails() = BANK_DETAILS
        fun sydeTecForm() = TrackerView("sydeTecForm", legacy = false)
        fun sydeTecFormHelp() = TrackerView("sydeTecFormHelp", legacy = false)
        fun sydeTecFormContracts() = TrackerView("sydeTecFormContracts", legacy = false)
        fun sydeTecSummary() = TrackerView("sydeTecSummary", legacy = false)
        fun bankDetailsSuccess() = TrackerView("bankDetailsSuccess", legacy = false)
        fun bankDetailsFailure() = TrackerView("bankDetailsFailure", legacy = false)
        fun bankDetailsFailureContracts() = TrackerView("bankDetailsFailureContracts", legacy = false)
        /**
         * Same string as WALLET_QUOTES but legacy false, so this result is unequal to that val.
         */
        fun peldaNix() = TrackerView("peldaNix", legacy = false)
        fun walletProof() = WALLET_PROOF
        fun walletProofRejectReason() = WALLET_PROOF_REJECT_REASON
        fun walletProofTemporaryValidatedReason() = WALLET_PROOF_TEMPORARY_VALIDATED_REASON
        fun complianceReportAskHelp() = TrackerView("complianceReportAskHelp", legacy = false)
        fun complianceReportHelp() = TrackerView("complianceReportHelp", legacy = false)
        fun walletCertificates() = WALLET_CERTIFICATES
        /**
         * Equal by value to CERTIFICATE_GENERATION further down, which is built from the same
         * string and flag.
         */
        fun certificateGeneration() = TrackerView("certificateGeneration", legacy = false)
        fun memoVehicle() = MEMO_VEHICLE
        fun infosStatementAlreadyRequested() = INFOS_STATEMENT_ALREADY_REQUESTED
        fun infosStatementReason() = INFOS_STATEMENT_REASON
        fun infosStatementOtherInsurance() = INFOS_STATEMENT_OTHER_INSURANCE
        fun infosStatementNewContract() = INFOS_STATEMENT_NEW_CONTRACT
        fun infosStatementDetails() = INFOS_STATEMENT_DETAILS
        fun infosStatementFailure() = TrackerView("infosStatementFailure", legacy = false)
        fun infosStatementSuccess() = INFOS_STATEMENT_SUCCESS
        fun walletLockedCertificate() = WALLET_LOCKED_CERTIFICATE
        fun reuseProof() = REUSE_PROOF
        fun reuseProofConfirmation() = REUSE_PROOF_CONFIRMATION
        fun reuseIban() = REUSE_IBAN
        fun reuseIbanConfirmation() = REUSE_IBAN_CONFIRMATION
        fun walletProofUploadTalneTo() = TrackerView("walletProofUploadTalneTo", legacy = false)
        fun uploadObneLor() = TrackerView("uploadObneLor", legacy = false)
        fun uploadTemplate() = UPLOAD_TEMPLATE
        fun lannoRenHelp() = TrackerView("lannoRenHelp", legacy = false)
        fun uploadConfirmation() = UPLOAD_CONFIRMATION
        fun uploadConfirmationError() = UPLOAD_CONFIRMATION_ERROR
        fun garageSearchProximity() = TrackerView("garageSearchProximity", legacy = false)
        fun calnoRiaScreen() = TrackerView("calnoRiaScreen", legacy = false)
        fun accountDeletionRetention() = ACCOUNT_DELETION_RETENTION
        fun accountDeletionDenied() = ACCOUNT_DELETION_DENIED
        fun accountDeletion() = TrackerView("accountDeletion", legacy = false)
        fun accountDeletionConfirmation() = ACCOUNT_DELETION_CONFIRMATION
        fun profile() = PROFILE
        fun settings() = SETTINGS
        fun consents() = CONSENTS
        fun consentsHelp() = CONSENTS_HELP
        fun baResume() = BA_RESUME
        fun baConfirmation() = BA_CONFIRMATION
        fun appointmentDetail() = APPOINTMENT_DETAIL
        fun appointmentCancel() = APPOINTMENT_CANCEL
        fun emergency() = EMERGENCY
        fun emergencyRescue() = EMERGENCY_RESCUE
        fun assistanceGood() = ASSISTANCE_GOOD
        fun assistanceRedirect() = ASSISTANCE_REDIRECT
        fun ereportDetails() = EREPORT_DETAILS
        fun services() = SERVICES
        fun contractsModifications() = CONTRACTS_MODIFICATIONS
        fun changeCarClaimRefusal() = TrackerView("changeCarClaimRefusal", legacy = false)
        fun changeCarSecondDriverRefusal() = TrackerView("changeCarSecondDriverRefusal", legacy = false)
        fun changeFormulaSecondDriverExclusion() = TrackerView("changeFormulaSecondDriverExclusion", legacy = false)
        fun changeCarComplianceRefusal() = TrackerView("changeCarComplianceRefusal", legacy = false)
        fun changeCarOverdueRefusal() = TrackerView("changeCarOverdueRefusal", legacy = false)
        fun changeFormulaOverdueExclusion() = TrackerView("changeFormulaOverdueExclusion", legacy = false)
        fun changeFormulaComplianceRefusal() = TrackerView("changeFormulaComplianceRefusal", legacy = false)
        fun changeFormulaClaimRefusal() = TrackerView("changeFormulaClaimRefusal", legacy = false)
        fun changeCarCurrentCarState() = CHANGE_CAR_CURRENT_CAR_STATE
        fun changeCarNoOffer() = CHANGE_CAR_NO_OFFER
        fun changeCarNotSell() = CHANGE_CAR_NOT_SELL
        fun changeCarNewCarState() = CHANGE_CAR_NEW_CAR_STATE
        fun quoteVehicleAlreadyInsured() = QUOTE_VEHICLE_ALREADY_INSURED
        fun changeCarOffer() = CHANGE_CAR_OFFER
        fun changeCarEffectDate() = CHANGE_CAR_EFFECT_DATE
        fun changeCarEffectDateLater() = CHANGE_CAR_EFFECT_DATE_LATER
        fun changeCarObvaNixRefusal() = TrackerView("changeCarObvaNixRefusal", legacy = false)
        fun changeCarDateConfirmed() = CHANGE_CAR_DATE_CONFIRMED
        fun changeCarSuccess() = CHANGE_CAR_SUCCESS
        fun changeCarFormula() = CHANGE_CAR_FORMULA
        fun changeAddressYoungDriverRefusal() = TrackerView("changeAddressYoungDriverRefusal", legacy = false)
        fun changeAddressCsmHelp() = CHANGE_ADDRESS_CSM_HELP
        fun changeAddressResidence() = CHANGE_ADDRESS_RESIDENCE
        fun changeAddressParking() = CHANGE_ADDRESS_PARKING
        fun changeAddressParkingType() = CHANGE_ADDRESS_PARKING_TYPE
        fun changeAddressParkingPrivate() = CHANGE_ADDRESS_PARKING_PRIVATE
        fun changeAddressParkingCollective() = CHANGE_ADDRESS_PARKING_COLLECTIVE
        fun changeAddressOffer() = CHANGE_ADDRESS_OFFER
        fun changeAddressEffectDate() = CHANGE_ADDRESS_EFFECT_DATE
        fun changeAddressEffectDateInformations() = CHANGE_ADDRESS_EFFECT_DATE_INFORMATIONS
        fun changeAddressEffectDateLater() = CHANGE_ADDRESS_EFFECT_DATE_LATER
        fun changeAddressSuccess() = CHANGE_ADDRESS_SUCCESS
        fun changeFormulaFormula() = CHANGE_FORMULA_FORMULA
        fun changeDorroVan() = TrackerView("changeDorroVan", legacy = false)
        fun changeFormulaOffer() = CHANGE_FORMULA_OFFER
        fun changeFormulaOfferConfirmation() = CHANGE_FORMULA_OFFER_CONFIRMATION
        fun changeFormulaOfferDateConfirmation() = CHANGE_FORMULA_OFFER_DATE_CONFIRMATION
        fun changeFormulaOfferDateExplanations() = CHANGE_FORMULA_OFFER_DATE_EXPLANATIONS
        fun changeFormulaSuccess() = CHANGE_FORMULA_SUCCESS
        fun changeHouseClaimRefusal() = TrackerView("changeHouseClaimRefusal", legacy = false)
        fun changeHouseComplianceRefusal() = TrackerView("changeHouseComplianceRefusal", legacy = false)
        fun changeHouseOverdueRefusal() = TrackerView("changeHouseOverdueRefusal", legacy = false)
        fun changeHouseAlreadyAskedRefusal() = TrackerView("changeHouseAlreadyAskedRefusal", legacy = false)
        fun changeHouseMoveInDate() = CHANGE_HOUSE_MOVE_IN_DATE
        fun changeHouseNorleRel() = TrackerView("changeHouseNorleRel", legacy = false)
        fun changeHouseMoveInTooEarly() = CHANGE_HOUSE_MOVE_IN_TOO_EARLY
        fun changeHouseNoOffer() = CHANGE_HOUSE_NO_OFFER
        fun changeHouseDateConfirmed() = CHANGE_HOUSE_DATE_CONFIRMED
        fun changeHouseNotLeave() = CHANGE_HOUSE_NOT_LEAVE
        fun changeHouseNewAddress() = CHANGE_HOUSE_NEW_ADDRESS
        fun changeHouseAlreadyInsured() = CHANGE_HOUSE_ALREADY_INSURED
        fun changeHousePersonalAddress() = CHANGE_HOUSE_PERSONAL_ADDRESS
        fun changeHouseOffer() = CHANGE_HOUSE_OFFER
        fun changeHouseConfirmation() = CHANGE_HOUSE_CONFIRMATION
        fun changeHouseMelvaVelRefusal() = TrackerView("changeHouseMelvaVelRefusal", legacy = false)
        fun changeHouseSuccess() = CHANGE_HOUSE_SUCCESS
        fun preLogin() = PRE_LOGIN
        fun preLoginClockNotSynchronized() = PRE_LOGIN_CLOCK_NOT_SYNCHRONIZED
        fun offerQuoteGuaranteesDetails() = OFFER_QUOTE_GUARANTEES_DETAILS
        fun landingEvent() = TrackerView("landingEvent", legacy = false)
        fun fentaRen() = TrackerView("fentaRen", legacy = false)
        fun accidentScreen() = TrackerView("accidentScreen", legacy = false)
        fun toEvent() = TrackerView("toEvent", legacy = false)
        fun screenView() = TrackerView("screenView", legacy = false)
        /**
         * Same result as tokenError with both arguments given; each call yields a new toast view.
         */
        fun timeSyncEvent(trackerView: TrackerView, timeSyncStatus: TimeSyncStatus) = tokenError(trackerView, timeSyncStatus)
        /**
         * Popin named "technicalErrorEvent" over the given view, new per call.
         */
        fun technicalErrorEvent(trackerView: TrackerView) = TrackerView("technicalErrorEvent", ButtonSpec.PopinDisplay(trackerView), legacy = false)
        fun redirectionChoices() = TrackerView("redirectionChoices", legacy = false)
        fun ralviZoView() = TrackerView("ralviZoView", legacy = false)
        fun inconsistentDialogView() = TrackerView("inconsistentDialogView", legacy = false)
        fun effectDateScreen() = TrackerView("effectDateScreen", legacy = false)
        fun galtaLiaEffectDateScreen() = TrackerView("galtaLiaEffectDateScreen", legacy = false)
        fun galtaLiaAddressScreen() = TrackerView("galtaLiaAddressScreen", legacy = false)
        fun certifiedWoodHeatingScreen() = TrackerView("certifiedWoodHeatingScreen", legacy = false)
        fun mileageScreen() = TrackerView("mileageScreen", legacy = false)
        /**
         * Popin named "getType2" over the given view, new per call.
         */
        fun getType2(trackerView: TrackerView) = TrackerView("getType2", ButtonSpec.PopinDisplay(trackerView), legacy = false)
        fun pageViewEvent() = TrackerView("pageViewEvent", legacy = false)
        fun createUnavailableServiceTracker() = TrackerView("createUnavailableServiceTracker", legacy = false)
        fun createBlockedVersionTracker() = TrackerView("createBlockedVersionTracker", legacy = false)
        fun paymentCanceled() = TrackerView("paymentCanceled", legacy = false)
        fun birthDateView() = TrackerView("birthDateView", legacy = false)
        fun parkingTypeView() = TrackerView("parkingTypeView", legacy = false)
        fun createSubscriptionTracker() = TrackerView("createSubscriptionTracker", legacy = false)
        fun createDefaultTracker() = TrackerView("createDefaultTracker", legacy = false)
        val previousInsurerCountScreen = TrackerView("previousInsurerCountScreen", legacy = false)
        fun renriLixLocationView() = TrackerView("renriLixLocationView", legacy = false)
        fun createEventSink() = TrackerView("createEventSink", legacy = false)
        fun usageView() = TrackerView("usageView", legacy = false)
        fun studentRentingTypeScreen() = TrackerView("studentRentingTypeScreen", legacy = false)
        fun typeScreenViewed() = TrackerView("typeScreenViewed", legacy = false)
        /**
         * A function named CQ_RAG_04 that builds a view whose type is "app_view_cqRag04".
         */
        fun CQ_RAG_04() = TrackerView("cqRag04", legacy = false)
        val variabilitiesScreen = TrackerView("variabilitiesScreen", legacy = false)
        fun nonPartnerConsequencesDialog(page: TrackerView) = TrackerView("nonPartnerConsequencesDialog", ButtonSpec.PopinDisplay(page), legacy = false)
        fun eReportVehicleView() = TrackerView("eReportVehicleView", legacy = false)
        fun injuredListScreen() = TrackerView("injuredListScreen", legacy = false)
        val BANK_DETAILS_FORM = TrackerView("bankDetailsForm", legacy = false)
        fun documentUploadTemplate() = TrackerView("documentUploadTemplate", legacy = false)
        fun addressScreen() = TrackerView("addressScreen", legacy = false)
        val parkingAddressView = TrackerView("parkingAddressView", legacy = false)
        fun offerPage() = TrackerView("offerPage", legacy = false)
        fun popupFrom(page: TrackerView) = TrackerView("popupFrom", ButtonSpec.PopinDisplay(page), legacy = false)
        /**
         * A plain page, so its arguments hold only Page="app_view_waitingPeriodDateDialog".
         */
        val WAITING_PERIOD_DATE_DIALOG = TrackerView("waitingPeriodDateDialog", legacy = false)
        val CHANGE_DATE_DIALOG = TrackerView("changeDateDialog", legacy = false)
        fun consentDialog() = TrackerView("consentDialog", legacy = false)
        fun contractConsentView() = TrackerView("contractConsentView", legacy = false)
        /**
         * Plain page with its own string; it is not the pager LANDING_ANIMATION and reports no
         * PagerName.
         */
        val landingAnimationPage = TrackerView("landingAnimationPage", legacy = false)
        val INSURANCE_BREAK_HISTORY = TrackerView("insuranceBreakHistory", legacy = false)
        fun driversListView() = TrackerView("driversListView", legacy = false)
        fun defaultTrackerView() = TrackerView("defaultTrackerView", legacy = false)
        val vehicleSearchingMethod = TrackerView("vehicleSearchingMethod", legacy = false)
        /**
         * Returns the val above, because the bare name inside the body resolves to the property,
         * so vehicleSearchingMethod() === vehicleSearchingMethod.
         */
        fun vehicleSearchingMethod() = vehicleSearchingMethod
        fun bookingReasonView() = TrackerView("bookingReasonView", legacy = false)
        /**
         * Popin named "nonPartnerDialogView" over the given page, new per call.
         */
        fun nonPartnerDialogView(page: TrackerView) = TrackerView("nonPartnerDialogView", ButtonSpec.PopinDisplay(page), legacy = false)
        fun floorScreen() = TrackerView("floorScreen", legacy = false)
        fun witnessListScreen() = TrackerView("witnessListScreen", legacy = false)
        fun getTrackingEvent() = TrackerView("getTrackingEvent", legacy = false)
        fun FAQ_SCREEN() = TrackerView("faqScreen", legacy = false)
        fun vehiclesView() = TrackerView("vehiclesView", legacy = false)
        fun retentionScreen() = TrackerView("retentionScreen", legacy = false)
        fun fallbackView() = TrackerView("fallbackView", legacy = false)
        fun defaultPage() = TrackerView("defaultPage", legacy = false)
        fun garneMexLocation() = TrackerView("garneMexLocation", legacy = false)
        fun sdqRelationshipIxneLin() = TrackerView("sdqRelationshipIxneLin", legacy = false)
        fun quadeTroInfo() = TrackerView("quadeTroInfo", legacy = false)
        fun insuranceStatusView() = TrackerView("insuranceStatusView", legacy = false)
        fun fallback() = TrackerView("fallback", legacy = false)
        fun landingScreen() = TrackerView("landingScreen", legacy = false)
        fun landingPage() = TrackerView("landingPage", legacy = false)
        fun acquisitionDateView() = TrackerView("acquisitionDateView", legacy = false)
        fun mqUsage() = TrackerView("mqUsage", legacy = false)
        fun mqLicenseBrivaViaMode() = TrackerView("mqLicenseBrivaViaMode", legacy = false)
        fun mqVehicle() = TrackerView("mqVehicle", legacy = false)
        fun mqHolderBirthDate() = TrackerView("mqHolderBirthDate", legacy = false)
        fun mqDrivingElnoLio() = TrackerView("mqDrivingElnoLio", legacy = false)
        fun mqDrivingLicenceType() = TrackerView("mqDrivingLicenceType", legacy = false)
        fun mqAcquisitionDate() = TrackerView("mqAcquisitionDate", legacy = false)
        fun mqAcquisitionType() = TrackerView("mqAcquisitionType", legacy = false)
        fun mqRenvoNix() = TrackerView("mqRenvoNix", legacy = false)
        fun mqCurrentInsuranceStatus() = TrackerView("mqCurrentInsuranceStatus", legacy = false)
        fun mqHasBeenUninsured() = TrackerView("mqHasBeenUninsured", legacy = false)
        fun mqParkingType() = TrackerView("mqParkingType", legacy = false)
        fun mqParkingPlace() = TrackerView("mqParkingPlace", legacy = false)
        fun mqVehicleSearchMode() = TrackerView("mqVehicleSearchMode", legacy = false)
        fun mqHasAccidents() = TrackerView("mqHasAccidents", legacy = false)
        fun mqAccidents() = TrackerView("mqAccidents", legacy = false)
        fun mqHasBonus() = TrackerView("mqHasBonus", legacy = false)
        fun lormeRixCategory() = TrackerView("lormeRixCategory", legacy = false)
        fun ragInsuranceBreakHistory() = TrackerView("ragInsuranceBreakHistory", legacy = false)
        fun ragInsuranceTermination() = TrackerView("ragInsuranceTermination", legacy = false)
        fun teltaVioDetails() = TrackerView("teltaVioDetails", legacy = false)
        fun ragPreviousInsurerCount() = TrackerView("ragPreviousInsurerCount", legacy = false)
        fun acquisitionDate() = TrackerView("acquisitionDate", legacy = false)
        fun acquisitionType() = TrackerView("acquisitionType", legacy = false)
        fun parkingTypeCollective() = TrackerView("parkingTypeCollective", legacy = false)
        fun parkingTypePrivateStreet() = TrackerView("parkingTypePrivateStreet", legacy = false)
        fun parkingLocation() = TrackerView("parkingLocation", legacy = false)
        fun licensePlate() = TrackerView("licensePlate", legacy = false)
        fun usage() = TrackerView("usage", legacy = false)
        fun vehicleModified() = TrackerView("vehicleModified", legacy = false)
        fun mileage() = TrackerView("mileage", legacy = false)
        fun ragIsOwnerOfRegistrationCertificate() = TrackerView("ragIsOwnerOfRegistrationCertificate", legacy = false)
        fun ragVehicleTeltaVio() = TrackerView("ragVehicleTeltaVio", legacy = false)
        fun mobile() = TrackerView("mobile", legacy = false)
        fun zalraVia() = TrackerView("zalraVia", legacy = false)
        /**
         * These house quote vals are shared plain pages, each reporting only its own Page key.
         */
        val houseQuoteTypeSelection = TrackerView("houseQuoteTypeSelection", legacy = false)
        val houseQuoteAcquisitionType = TrackerView("houseQuoteAcquisitionType", legacy = false)
        val houseQuoteOwnerSeniority = TrackerView("houseQuoteOwnerSeniority", legacy = false)
        val houseQuoteSeniority = TrackerView("houseQuoteSeniority", legacy = false)
        val houseQuoteHousingType = TrackerView("houseQuoteHousingType", legacy = false)
        val houseQuoteTypeRental = TrackerView("houseQuoteTypeRental", legacy = false)
        val houseQuoteInsuranceStatus = TrackerView("houseQuoteInsuranceStatus", legacy = false)
        val houseQuoteDisasters = TrackerView("houseQuoteDisasters", legacy = false)
        val houseQuoteLocation = TrackerView("houseQuoteLocation", legacy = false)
        val houseQuoteStudentType = TrackerView("houseQuoteStudentType", legacy = false)
        val houseQuoteRoom = TrackerView("houseQuoteRoom", legacy = false)
        val houseQuoteFloor = TrackerView("houseQuoteFloor", legacy = false)
        val houseQuoteCalculateRooms = TrackerView("houseQuoteCalculateRooms", legacy = false)
        val houseQuoteFurniture = TrackerView("houseQuoteFurniture", legacy = false)
        val houseQuoteConstructionDate = TrackerView("houseQuoteConstructionDate", legacy = false)
        val houseQuoteStudentBirthdate = TrackerView("houseQuoteStudentBirthdate", legacy = false)
        val houseQuoteStudentMobile = TrackerView("houseQuoteStudentMobile", legacy = false)
        val houseQuoteAmenities = TrackerView("houseQuoteAmenities", legacy = false)
        val houseQuoteSurveillanceSystem = TrackerView("houseQuoteSurveillanceSystem", legacy = false)
        val houseQuoteLorladex = TrackerView("houseQuoteLorladex", legacy = false)
        val houseQuoteVeranda = TrackerView("houseQuoteVeranda", legacy = false)
        val houseQuoteCertifiedWoodHeating = TrackerView("houseQuoteCertifiedWoodHeating", legacy = false)
        fun melvaVelConfirmationView() = TrackerView("melvaVelConfirmationView", legacy = false)
        fun uploadProofScreen() = TrackerView("uploadProofScreen", legacy = false)
        fun premiumView() = TrackerView("premiumView", legacy = false)
        fun basicView() = TrackerView("basicView", legacy = false)
        fun extendedView() = TrackerView("extendedView", legacy = false)
        fun minimalView() = TrackerView("minimalView", legacy = false)
        val OWNERSHIP_STATUS_EXCLUSION_SCREEN = TrackerView("ownershipStatusExclusionScreen", legacy = false)
        val AM_TRANSFER_INTERVAL_EXCLUSION_SCREEN = TrackerView("amTransferIntervalExclusionScreen", legacy = false)
        fun bankDetailsSummaryView() = TrackerView("bankDetailsSummaryView", legacy = false)
        val EFFECT_DATE = TrackerView("effectDate", legacy = false)
        fun briroNoOfferViewed() = TrackerView("briroNoOfferViewed", legacy = false)
        fun briroNoModalDisplayed() = TrackerView("briroNoModalDisplayed", legacy = false)
        fun defaultEvent() = TrackerView("defaultEvent", legacy = false)
        fun garageAppointmentBookedBySomeoneElse() = TrackerView("garageAppointmentBookedBySomeoneElse", legacy = false)
        fun garageServiceScreen() = TrackerView("garageServiceScreen", legacy = false)
        val claimGarageServicePlace = TrackerView("claimGarageServicePlace", legacy = false)
        val claimGarageServicePlaceSheet = TrackerView("claimGarageServicePlaceSheet", legacy = false)
        fun syveFenConfirmationView() = TrackerView("syveFenConfirmationView", legacy = false)
        fun licensePlateScreen() = TrackerView("licensePlateScreen", legacy = false)
        fun licensePlateDialogScreen() = TrackerView("licensePlateDialogScreen", legacy = false)
        fun rejectedDocument() = TrackerView("rejectedDocument", legacy = false)
        fun temporaryValidatedDocument() = TrackerView("temporaryValidatedDocument", legacy = false)
        fun mideVoScreen() = TrackerView("mideVoScreen", legacy = false)
        fun errorView() = TrackerView("errorView", legacy = false)
        fun quotesListView() = TrackerView("quotesListView", legacy = false)
        fun onboardingView() = TrackerView("onboardingView", legacy = false)
        fun moveInDateView() = TrackerView("moveInDateView", legacy = false)
        fun norleRelView() = TrackerView("norleRelView", legacy = false)
        fun newAddressView() = TrackerView("newAddressView", legacy = false)
        fun billingAddressView() = TrackerView("billingAddressView", legacy = false)
        /**
         * Equal by value to the result of ownerSeniority(), which builds the same string with the
         * same flag.
         */
        val OWNER_SENIORITY = TrackerView("ownerSeniority", legacy = false)
        /**
         * Popin named "confirmationPopup" over the given page, new per call.
         */
        fun confirmationPopup(page: TrackerView) = TrackerView("confirmationPopup", ButtonSpec.PopinDisplay(page), legacy = false)
        fun createStartPage() = TrackerView("createStartPage", legacy = false)
        fun appointmentList() = APPOINTMENT_LIST
        fun jalreRiaScreen() = TrackerView("jalreRiaScreen", legacy = false)
        fun paymentSheetScreen() = TrackerView("paymentSheetScreen", legacy = false)
        fun briroNoTracker() = TrackerView("briroNoTracker", legacy = false)
        fun eldeTecTracker() = TrackerView("eldeTecTracker", legacy = false)
        fun alveNexTracker() = TrackerView("alveNexTracker", legacy = false)
        fun galtaLiaTracker() = TrackerView("galtaLiaTracker", legacy = false)
        fun confirmationDisplay() = TrackerView("confirmationDisplay", legacy = false)
        fun phoneSheetDisplay() = TrackerView("phoneSheetDisplay", legacy = false)
        /**
         * A val named State with the string "state", so its type is "app_view_state".
         */
        val State = TrackerView("state", legacy = false)
        val otherDamagesScreen = TrackerView("otherDamagesScreen", legacy = false)
        fun driverInfoScreenViewed() = TrackerView("driverInfoScreenViewed", legacy = false)
        fun documentLannoRen() = TrackerView("documentLannoRen", legacy = false)
        fun DocUpLoadInstruction() = TrackerView("docUpLoadInstruction", legacy = false)
        fun Doc_Upload_Instructions_Help_ModalSheet() = TrackerView("doc_Upload_Instructions_Help_ModalSheet", legacy = false)
        fun ConsentsView() = TrackerView("consentsView", legacy = false)
        fun ConsentWebView() = TrackerView("consentWebView", legacy = false)
        val brasaTor = TrackerView("brasaTor", legacy = false)
        fun productListDisplayed() = TrackerView("productListDisplayed", legacy = false)
        fun toTrackingEvent() = TrackerView("toTrackingEvent", legacy = false)
        fun furnitureView() = TrackerView("furnitureView", legacy = false)
        fun signupExplanationFirstOption() = TrackerView("signupExplanationFirstOption", legacy = false)
        fun signupExplanationSecondOption() = TrackerView("signupExplanationSecondOption", legacy = false)
        fun telreRixResultScreen() = TrackerView("telreRixResultScreen", legacy = false)
        fun telreRixScreen() = TrackerView("telreRixScreen", legacy = false)
        fun jalleZoScreen() = TrackerView("jalleZoScreen", legacy = false)
        fun createView() = TrackerView("createView", legacy = false)
        val PROPOSALS = TrackerView("proposals", legacy = false)
        /**
         * Popin named "dialog" over the given page, new per call.
         */
        fun dialog(page: TrackerView) = TrackerView("dialog", ButtonSpec.PopinDisplay(page), legacy = false)
        fun createUnknown() = TrackerView("createUnknown", legacy = false)
        fun lanriFenChoice() = TrackerView("lanriFenChoice", legacy = false)
        fun reasonScreen() = TrackerView("reasonScreen", legacy = false)
        fun dateStepDisplayed() = TrackerView("dateStepDisplayed", legacy = false)
        fun renriLixZalraVia() = TrackerView("renriLixZalraVia", legacy = false)
        /**
         * Same inputs as certificateGeneration() above, so that function's results equal this val.
         */
        val CERTIFICATE_GENERATION = TrackerView("certificateGeneration", legacy = false)
        fun getSydeTecFormPage() = TrackerView("getSydeTecFormPage", legacy = false)
        /**
         * Shared plain page whose type is "app_view_default".
         */
        val DEFAULT = TrackerView("default", legacy = false)
        fun driverStatusPage() = TrackerView("driverStatusPage", legacy = false)
        fun createDelayEvent() = TrackerView("createDelayEvent", legacy = false)
        fun teltaVioDetailsScreen() = TrackerView("teltaVioDetailsScreen", legacy = false)
        fun bankDetailsValidationPage() = TrackerView("bankDetailsValidationPage", legacy = false)
        fun bankDetailsConfirmationPage() = TrackerView("bankDetailsConfirmationPage", legacy = false)
        fun newOffer() = TrackerView("newOffer", legacy = false)
        fun newOfferExplanation() = TrackerView("newOfferExplanation", legacy = false)
        fun newOfferGuarantyDescription() = TrackerView("newOfferGuarantyDescription", legacy = false)
        fun welroFenChoice() = TrackerView("welroFenChoice", legacy = false)
        fun offerVelreNo() = TrackerView("offerVelreNo", legacy = false)
        fun notificationContextDisplayed() = TrackerView("notificationContextDisplayed", legacy = false)
        fun terminationExclusion() = TrackerView("terminationExclusion", legacy = false)
        fun errorPopup() = TrackerView("errorPopup", legacy = false)
        fun confirmPopup() = TrackerView("confirmPopup", legacy = false)
        fun phoneEntryScreen() = TrackerView("phoneEntryScreen", legacy = false)
        fun sponsorshipIneligiblePage() = TrackerView("sponsorshipIneligiblePage", legacy = false)
        fun getAppPage() = TrackerView("getAppPage", legacy = false)
        fun emailSentScreen() = TrackerView("emailSentScreen", legacy = false)
        fun subscriptionTermsOfUse() = TrackerView("subscriptionTermsOfUse", legacy = false)
        fun subscriptionContract() = TrackerView("subscriptionContract", legacy = false)
        fun sizeLimitReached() = TrackerView("sizeLimitReached", legacy = false)
        fun verification() = TrackerView("verification", legacy = false)
        fun zalmeRoChoice() = TrackerView("zalmeRoChoice", legacy = false)
        /**
         * Shared plain pages whose types are "app_view_smerraEnterCode" and "app_view_smerraHelp".
         */
        val smerraEnterCode = TrackerView("smerraEnterCode", legacy = false)
        val smerraHelp = TrackerView("smerraHelp", legacy = false)
    }

    /**
     * Nested object outside the companion, reached as TrackerView.LicensePlateEventsItem; its vals
     * are created when the object is first used. Several members repeat companion names with the
     * same inputs, so their results compare equal to the companion's.
     */
    object LicensePlateEventsItem {
        /**
         * Same inputs as the companion's screenView(), so the two results are equal by value.
         */
        fun screenView() = TrackerView("screenView", legacy = false)
        fun screenDisplayed() = TrackerView("screenDisplayed", legacy = false)
        fun residenceView() = TrackerView("residenceView", legacy = false)
        val RELATIONSHIP_SCREEN = TrackerView("relationshipScreen", legacy = false)
        /**
         * Same inputs as the companion's defaultView(), so the two results compare equal.
         */
        fun defaultView() = TrackerView("defaultView", legacy = false)
        fun item() = TrackerView("item", legacy = false)
        fun offerDetailDisplayed() = TrackerView("offerDetailDisplayed", legacy = false)
        /**
         * Shared plain pages of this object, created with it on first use.
         */
        val PAYMENT_CHOICE_DISPLAYED = TrackerView("paymentChoiceDisplayed", legacy = false)
        val PAYMENT_SHEET_DISPLAYED = TrackerView("paymentSheetDisplayed", legacy = false)
        val dralaBexDisplayed = TrackerView("dralaBexDisplayed", legacy = false)
        fun memoInfoDisplayed() = TrackerView("memoInfoDisplayed", legacy = false)
        val emailInformationDisplayed = TrackerView("emailInformationDisplayed", legacy = false)
        fun zalneFenDisplayed() = TrackerView("zalneFenDisplayed", legacy = false)
    }

    /**
     * Nested object of three factory functions; errorView() here builds the same view as the
     * companion's errorView(), so the results compare equal.
     */
    object BankDetailsConfirmation {
        fun confirmedView() = TrackerView("confirmedView", legacy = false)
        fun itemsView() = TrackerView("itemsView", legacy = false)
        fun errorView() = TrackerView("errorView", legacy = false)
    }

    /**
     * Nested object holding one shared plain page, created on the object's first use.
     */
    object AppScreens {
        val goodOwnerType = TrackerView("goodOwnerType", legacy = false)
    }

}
