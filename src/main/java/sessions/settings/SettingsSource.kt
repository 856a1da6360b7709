package sessions.settings

import kotlin.time.Duration

/**
 * One source of the sessions settings; null means the source does not set it.
 */
interface SettingsSource {
	val sessionsEnabled: Boolean?

	val restartTimeout: Duration?

	val samplingRate: Double?
}
