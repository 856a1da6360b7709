package newoffer

/**
 * The kind of document an [InformationLink] opens on the new offer page.
 */
enum class DocumentType {
    Ipid,
    LegalNotice,
    MelvaVel,
    GeneralProvisions,
    Appendix,
    LegalNoticeLegalProtection,
}
