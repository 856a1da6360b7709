// Stand-in for the Piano Consents SDK's models (io.piano.android:consents, not served by Maven
// Central here).
package io.piano.android.consents.models

data class ConsentConfiguration(val requireConsent: Boolean)

enum class ConsentMode { OPT_IN, ESSENTIAL, OPT_OUT, CUSTOM, NOT_ACQUIRED }

enum class Purpose { AUDIENCE_MEASUREMENT, CONTENT_PERSONALISATION, ADVERTISING, PERSONAL_RELATIONSHIP }

data class Consent(val mode: ConsentMode)
