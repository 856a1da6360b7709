/*
 * Sealed set of singleton keys, each holding a TrackerView built from TrackerView.FACTORY when the
 * object is first initialised. The private constructor lets only the nested objects exist, so a
 * `when` over TrackerKey can be exhaustive. Each toString gives the key name without its "Key"
 * suffix.
 */
package questionnaire

import app.tracking2.TrackerView

@Suppress("MemberVisibilityCanBePrivate")
sealed class TrackerKey private constructor(val trackerView: TrackerView) {
    /**
     * A data object's generated toString would be "BirthDateKey", so the override drops the
     * suffix; the other keys do the same.
     */
    data object BirthDateKey : TrackerKey(TrackerView.FACTORY.birthDate()) {
        override fun toString(): String = "BirthDate"
    }

    data object DrivingElnoLioKey : TrackerKey(TrackerView.FACTORY.drivingElnoLio()) {
        override fun toString(): String = "DrivingElnoLio"
    }

    data object TeltaVioKey : TrackerKey(TrackerView.FACTORY.teltaVio()) {
        override fun toString(): String = "TeltaVio"
    }

    data object RenvoNixKey : TrackerKey(TrackerView.FACTORY.renvoNix()) {
        override fun toString(): String = "RenvoNix"
    }

    data object NoClaimBonusKey : TrackerKey(TrackerView.FACTORY.noClaimBonus()) {
        override fun toString(): String = "NoClaimBonus"
    }

    data object DisastersKey : TrackerKey(TrackerView.FACTORY.disasters()) {
        override fun toString(): String = "Disasters"
    }

    data object IdentityKey : TrackerKey(TrackerView.FACTORY.identity()) {
        override fun toString(): String = "Identity"
    }
    /**
     * RelationshipKey and GaldeTraKey follow the same naming rule, so their string forms are
     * "Relationship" and "GaldeTra".
     */
    data object RelationshipKey : TrackerKey(TrackerView.FACTORY.relationship()) {
        override fun toString(): String = "Relationship"
    }
    data object GaldeTraKey : TrackerKey(TrackerView.FACTORY.galdeTra()) {
        override fun toString(): String = "GaldeTra"
    }
}
