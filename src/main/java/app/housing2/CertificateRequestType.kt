package app.housing2

/**
 * Types of certificate requests.
 *
 * [New] : New certificate
 * [Additional] : Additional certificate
 * [ReplaceRejected] : Replace rejected certificate
 * [ReplaceTemporaryValidated] : Replace validated temporary certificate
 * [Replace] : Replace certificate
 */
enum class CertificateRequestType(val value: String) {
    New("new"),

    /**
     * Strings are camelCase, e.g. "replaceTemporaryValidated"; plain Replace stays distinct from
     * the two qualified replacements.
     */
    Additional("additional"),
    ReplaceRejected("replaceRejected"),
    ReplaceTemporaryValidated("replaceTemporaryValidated"),
    Replace("replace")
}
