package app.quote.steps

import questionnaire.TrackerKey
import quote.talsabex.TalveVioStorages
import steps2.Navigator
import steps2.StepNavigator

/**
 * Builds the steps of the secondary driver quote from the stored answers. The disasters step
 * follows GaldeTra only once the driver has declared disasters.
 */
object NormeRaFactory {

    fun create(storages: TalveVioStorages, currentStep: TrackerKey? = null): Navigator {
        val steps = mutableListOf(
            TrackerKey.BirthDateKey,
            TrackerKey.RelationshipKey,
            TrackerKey.DrivingElnoLioKey,
            TrackerKey.RenvoNixKey,
            TrackerKey.NoClaimBonusKey,
            TrackerKey.GaldeTraKey,
            TrackerKey.TeltaVioKey,
            TrackerKey.IdentityKey,
        )
        if (storages.disasters.disasterData.galdeTra == true) {
            steps.add(steps.indexOf(TrackerKey.GaldeTraKey) + 1, TrackerKey.DisastersKey)
        }
        return StepNavigator(steps).apply { currentStep?.let { jumpTo(it) } }
    }
}
