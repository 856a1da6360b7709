/*
 * Pairs one analytics key with a typed value, so callers can pass strings, booleans, numbers or
 * dates under a fixed set of keys. Each subclass converts its value to text when it is built and
 * hands that text to the sealed base. The base keeps the text private and exposes it only through
 * toString. AnalyticsKey holds each key's string name and whether it is exempt from Piano; a key
 * is not exempt unless it says so.
 */
package app.housing2

import java.util.Date

/**
 * The class is sealed, so a when over AnalyticsParam can cover exactly the six subclasses. key is
 * open so each data class can redeclare it in its own constructor, which puts key next to value in
 * its equals and hashCode.
 */
sealed class AnalyticsParam(
    open val key: AnalyticsKey,
    private val stringValue: String,
) {

    data class StringParam(override val key: AnalyticsKey, val value: String): AnalyticsParam(
        key = key,
        stringValue = value
    )

    data class BooleanParam(override val key: AnalyticsKey, val value: Boolean): AnalyticsParam(
        key = key,
        stringValue = value.toString()
    )

    /**
     * Double.toString renders whole numbers with a trailing ".0", so DoubleParam(Count, 3.0)
     * prints "count: 3.0".
     */
    data class DoubleParam(override val key: AnalyticsKey, val value: Double): AnalyticsParam(
        key = key,
        stringValue = value.toString()
    )

    data class IntParam(override val key: AnalyticsKey, val value: Int): AnalyticsParam(
        key = key,
        stringValue = value.toString()
    )

    data class LongParam(override val key: AnalyticsKey, val value: Long): AnalyticsParam(
        key = key,
        stringValue = value.toString()
    )

    /**
     * Date.toString formats the instant in the JVM's default time zone, so the same Date can give
     * different text on devices set to different zones.
     */
    data class DateParam(override val key: AnalyticsKey, val value: Date): AnalyticsParam(
        key = key,
        stringValue = value.toString()
    )

    /**
     * Key names follow no single style: most are snake_case and some are camelCase. A few also
     * differ from the constant name, such as Formula sending "formule", LowMileageDriver sending
     * "mileage" and PagerItem sending "pager_items". Read value, not the enum name.
     */
    enum class AnalyticsKey(
        val value: String,
        // True for keys exempt from Piano.
        val isPianoExempt: Boolean = false
    ) {
        Click("click", true),
        ClickType("click_type", true),
        Page("page", true),
        PopinName("popin_name", true),
        HelpName("help_name"),
        PagerName("pager_name", true),
        ToastName("toast_name", true),
        GoalType("goal_type", true),
        EventPlacement("event_placement", true),
        BlockName("block_name"),
        PagerItem("pager_items"),
        Firstname("firstname"),
        Title("title"),
        Type("type"),
        InstructionType("instructionType"),
        Workflow("workflow"),
        Date("date"),
        Choice("choice"),
        Choices("choices"),
        LevyOptions("levyOptions"),
        IsSelected("isSelected"),
        SpecificStep("specificStep"),
        Count("count"),
        PromoCode("promoCode"),
        PaymentType("paymentType"),
        Product("product", true),
        ProductTypeWorkflow("productTypeWorkflow", true),
        SubProductTypeWorkflow("subProductTypeWorkflow", true),
        WorkflowId("workflowId", true),
        SimulationId("simulationId", true),
        QuoteId("quoteId", true),
        ContractId("contractId", true),
        EngagementEndDate("engagementEndDate"),
        QuoteValidityEndDate("quoteValidityEndDate"),
        EngagementEndsBeforeQuoteEnd("engagementEndsBeforeQuoteEnd"),
        DaysBtwQuoteEndEngagementEnd("daysBtwQuoteEndEngagementEnd"),
        Context("context", true),
        Mode("mode"),
        Brand("brand"),
        House("house"),
        Locality("locality"),
        AssistancePartner("assistance_partner"),
        AbTestUploadDrivingLicense("abtest_upload_driving_license"),
        Appointment("appointment"),
        Overdue("overdue"),
        NonCompliantContracts("non_compliant_contracts"),
        CurrentClaims("current_claims"),
        ClaimStatus("claimStatus"),
        ClaimSituation("claimSituation"),
        Code("code"),
        Label("label"),
        MonthlyPrice("monthlyPrice"),
        AnnualPrice("annualPrice"),
        Activated("activated"),
        State("state"),
        WithNotification("withNotification"),
        Origin("origin"),
        Reason("reason"),
        MimeType("mimeType"),
        UpdatedPhone("updatedPhone"),
        Value("value", true),
        InputLength("inputLength"),
        RequestCount("requestCount"),
        CurrentCarState("current_car_state"),
        NewCarState("new_car_state"),
        Formula("formule"),
        EventDate("event_date"),
        LowMileageDriver("mileage"),
        CurrentHouseMoveState("current_house_move_state"),
        ClaimFlowType("claimFlowType")
    }

    /**
     * Because this is final, the data classes cannot generate their own toString. For example,
     * StringParam(Page, "home") prints "page: home" and IntParam(Count, 3) prints "count: 3".
     */
    final override fun toString(): String {
        return "${key.value}: $stringValue"
    }
}
