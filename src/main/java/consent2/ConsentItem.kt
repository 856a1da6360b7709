/*
 * Sealed set of consent rows: a fixed mandatory row, an on/off toggle, or the single Didomi entry.
 */
package consent2

sealed class ConsentItem(open val consentsType: ConsentType) {
    data class Mandatory(override val consentsType: ConsentType) : ConsentItem(consentsType)
    data class Toggle(override val consentsType: ConsentType, val enabled: Boolean) : ConsentItem(consentsType)
    data object DidomiConsents : ConsentItem(ConsentType.Didomi)
}
