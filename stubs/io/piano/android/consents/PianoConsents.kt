// Stand-in for the Piano Consents SDK (io.piano.android:consents), which Maven Central doesn't serve
// here. It holds the consent mode of each purpose on this device; nothing leaves the machine.
package io.piano.android.consents

import android.content.Context
import io.piano.android.consents.models.Consent
import io.piano.android.consents.models.ConsentConfiguration
import io.piano.android.consents.models.ConsentMode
import io.piano.android.consents.models.Purpose

class PianoConsents private constructor(val consentConfiguration: ConsentConfiguration) {

    val consents: MutableMap<Purpose, Consent> = mutableMapOf()

    fun setAll(mode: ConsentMode) {
        Purpose.entries.forEach { consents[it] = Consent(mode) }
    }

    companion object {
        @JvmStatic
        fun init(context: Context, consentConfiguration: ConsentConfiguration): PianoConsents =
            PianoConsents(consentConfiguration)
    }
}
