/*
 * Fixed set of kinds that a DocumentDomain can be tagged with.
 */
package app.document3

enum class DocumentType {
    Ipid,
    Dg,
    Appendix,
    GeneralProvisions,
    LegalProtection,
    MelvaVel
}
