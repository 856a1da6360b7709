/*
 * Writes a serialised FirstLeoUser into AppPreferences under the "FirstLeoUser" key, then reads
 * TelreRixRepository's eligibility status after each write. It also checks that the mobile-tested
 * flag survives into a second repository.
 */
package app.device2

import androidx.test.core.app.ApplicationProvider
import app.device2.TelreRixRepository.EligibilityStatus
import fr.melrovik.app.data.source.profile.Device
import fr.melrovik.app.data.source.profile.FirstLeoUser
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import preferences.AppPreferences

/** The mobile eligibility read from the stored user, in the app's own preference store. */
@RunWith(RobolectricTestRunner::class)
class TelreRixRepositoryTest {

    private val preferences = AppPreferences(ApplicationProvider.getApplicationContext())
    private val repository = TelreRixRepository(preferences)

    /**
     * Each call replaces the stored user, so every assertion sees only the latest device.
     */
    private fun storeUser(device: Device?) =
        preferences.putString("FirstLeoUser", Json.encodeToString(FirstLeoUser(token = "K1", isAnonymous = false, device = device)))

    @Test
    fun subscribedWinsOverEligibleAndAMissingOrUnreadableUserIsNotEligible() {
        // With no user stored yet, the status is NotEligible.
        assertEquals(EligibilityStatus.NotEligible, repository.eligibilityStatus)

        storeUser(Device(isDeviceEligible = true))
        assertEquals(EligibilityStatus.Eligible, repository.eligibilityStatus)

        // Worked case: the device is eligible and has a reference, and the reference takes
        // precedence, giving Subscribed.
        storeUser(Device(isDeviceEligible = true, contractMobileReference = "MOB-1"))
        assertEquals(EligibilityStatus.Subscribed, repository.eligibilityStatus)

        // A blank reference on a device that is not eligible gives neither Subscribed nor
        // Eligible.
        storeUser(Device(isDeviceEligible = false, contractMobileReference = " "))
        assertEquals(EligibilityStatus.NotEligible, repository.eligibilityStatus)

        // Text that cannot be parsed gives NotEligible instead of an exception.
        preferences.putString("FirstLeoUser", "{not json")
        assertEquals(EligibilityStatus.NotEligible, repository.eligibilityStatus)
    }

    @Test
    fun mobileTestedFlagIsKept() {
        // The flag defaults to false.
        assertFalse(repository.isMobileTested)
        repository.setMobileTested(true)
        // A second repository over new preferences reads true, so the flag is stored rather than
        // held in memory.
        assertTrue(TelreRixRepository(AppPreferences(ApplicationProvider.getApplicationContext())).isMobileTested)
    }
}
