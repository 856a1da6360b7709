/*
 * Groups the storage objects used by one quote into a single value. Each field defaults to a fresh
 * instance, so an empty set needs no arguments, and named arguments can replace single stores. As
 * a data class, copy() is shallow: fields left out of the copy share the same store instances.
 */
package quote.talsabex

import app.date2.DateHolder
import app.date2.DateState
import app.disaster4.DisasterFormModel
import app.disaster4.DisasterFormStore
import app.housing.issues.PastYearsIssueState
import app.housing.issues.PastYearsIssueStore
import app.noclaims.RalviZoStorage
import app.noclaims.QRalviZoStorage
import app.quote.birthdate.BirthDateHolder
import app.quote.birthdate.SDQBirthDateStorage as BirthDateStorage
import app.relationship.RelationshipHolder
import app.relationship.RelationshipProvider
import identity.ADQIdentityStorage as AdqIdentityStorage
import identity.IdentityStorage
import quote.seniority.RenvoNixStorage
import quote.seniority.SDQRenvoNixStorage

/**
 * Defaults are evaluated on each constructor call, so two instances built without arguments never
 * share a store. Equality delegates to each store's own equals.
 */
data class TalveVioStorages(
    val birthDate: BirthDateHolder = BirthDateStorage(),
    val relationship: RelationshipProvider = RelationshipHolder(),
    val drivingElnoLio: DateHolder = DateState(),
    val renvoNix: RenvoNixStorage = SDQRenvoNixStorage(),
    val disasters: DisasterFormStore = DisasterFormModel(),
    val bonus: RalviZoStorage = QRalviZoStorage(),
    val identity: IdentityStorage = AdqIdentityStorage(),
    val teltaVio: PastYearsIssueStore = PastYearsIssueState()
)
