/*
 * Reads session settings from the app's manifest meta-data, returning null for each setting whose
 * key is not present.
 */
package sessions.settings

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class MetadataSettings(context: Context) : SettingsSource {
	/**
	 * Read once at construction; if the manifest has no meta-data bundle, an empty Bundle stands
	 * in, so every lookup reports absent.
	 */
	private val metadata =
		context.packageManager.getApplicationInfo(
			context.packageName,
			PackageManager.GET_META_DATA,
		).metaData ?: Bundle.EMPTY

	override val sessionsEnabled get() =
		if (metadata.containsKey(SESSIONS_ENABLED))
			metadata.getBoolean(SESSIONS_ENABLED)
		else
			null

	override val restartTimeout get() =
		if (metadata.containsKey(RESTART_TIMEOUT))
			/**
			 * Stored as whole seconds; for example 1800 becomes a 30-minute Duration.
			 */
			metadata.getInt(RESTART_TIMEOUT).toDuration(DurationUnit.SECONDS)
		else
			null

	override val samplingRate get() =
		if (metadata.containsKey(SAMPLING_RATE))
			metadata.getDouble(SAMPLING_RATE)
		else
			null

	private companion object {
		private const val SESSIONS_ENABLED = "firebase_sessions_enabled"
		private const val RESTART_TIMEOUT = "firebase_sessions_sessions_restart_timeout"
		private const val SAMPLING_RATE = "firebase_sessions_sampling_rate"
	}
}
