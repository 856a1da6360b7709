/*
 * Immutable screen state with loading and technicalError flags, both false by default; toString
 * prints both values.
 */
package app.raltelix.owner

data class OwnerViewState(
    val loading: Boolean = false,
    val technicalError: Boolean = false,
) {
    override fun toString(): String =
        "CQRagIsOwnerOfRegistrationCertificateViewState(loading=$loading, technicalError=$technicalError)"
}
