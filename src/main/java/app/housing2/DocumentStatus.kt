/*
 * Four document statuses, each carrying the snake_case string held in value.
 */
package app.housing2

enum class DocumentStatus(val value: String) {
    Missing("missing"),
    Pending("pending"),

    AwaitingFinalDocuments("awaiting_final_documents"),
    Valid("valid")
}
