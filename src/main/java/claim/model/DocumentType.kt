/*
 * Enumerates document categories and maps each one to an upper-snake-case API name, from which the
 * tracking value is derived.
 */
package claim.model

enum class DocumentType {
    AccidentReport,
    DamagePhoto,
    ComplaintOnline,
    Record,
    ExpertFiles,
    RepairQuote,
    RepairInvoice,
    DetailedDisasterDeclaration,
    Certificate,
    Unspecified;

    /**
     * The when covers every entry, so a new entry will not compile until it gets a name here; for
     * example, DetailedDisasterDeclaration maps to DETAILED_DISASTER_DECLARATION, which
     * trackingValue turns into detailed_disaster_declaration.
     */
    val apiName: String get() {
        return when (this) {
            AccidentReport -> "ACCIDENT_REPORT"
            DamagePhoto -> "DAMAGE_PHOTO"
            ComplaintOnline -> "COMPLAINT_ONLINE"
            Record -> "RECORD"
            ExpertFiles -> "EXPERT_FILES"
            RepairQuote -> "REPAIR_QUOTE"
            RepairInvoice -> "REPAIR_INVOICE"
            DetailedDisasterDeclaration -> "DETAILED_DISASTER_DECLARATION"
            Certificate -> "CERTIFICATE"
            Unspecified -> "UNSPECIFIED"
        }
    }

    /**
     * The value sent with analytics events about this category: its API name in lower case.
     */
    fun trackingValue(): String = apiName.lowercase()
}
