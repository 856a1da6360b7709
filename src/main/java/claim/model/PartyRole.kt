/*
 * Enumerates the roles a party can play in a claim, plus Unknown.
 */
package claim.model

enum class PartyRole {
    Expert,
    CertifiedGarage,
    NonCertifiedGarage,
    ThirdPartyCompany,
    Lawyer,
    Usher,
    Syndicate,
    Driver,
    Passenger,
    Witness,
    Unknown,
}
