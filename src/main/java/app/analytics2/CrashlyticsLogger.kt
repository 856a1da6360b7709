/*
 * Sends errors, breadcrumbs and user identity to Firebase Crashlytics, and turns collection on or
 * off from the stored crash consent. onError records every throwable with an error-code custom
 * key; for ID token exceptions it first writes a clock analysis as log lines, so those lines are
 * logged before the exception is recorded. onEventTracked turns each tracked event into one log
 * line, and onPropertiesChanged maps identity entries to custom keys or the user ID. Both consent
 * callbacks ignore their arguments and re-read the Crash consent from UserPreferences. When the
 * consents flag is on, the constructor also applies that consent once the Didomi SDK is ready.
 */
package app.analytics2

import android.content.Context
import android.provider.Settings
import analytics.EventListener2
import com.google.firebase.Firebase
import errors2.generateErrorCode
import app.helpers.toIsoOffsetString
import app.housing2.AnalyticsParam
import app.housing2.AnalyticsParam.BooleanParam
import app.housing2.AnalyticsParam.DateParam
import app.housing2.AnalyticsParam.DoubleParam
import app.housing2.AnalyticsParam.IntParam
import app.housing2.AnalyticsParam.LongParam
import app.housing2.AnalyticsParam.StringParam
import app.housing2.UserIdentity
import app.housing2.UserIdentity.AnonymousUser
import app.housing2.UserIdentity.AnonymousUserKey
import app.housing2.UserIdentity.CarContracts
import app.housing2.UserIdentity.Firstname
import app.housing2.UserIdentity.HousingMrhContracts
import app.housing2.UserIdentity.HousingPnoContracts
import app.housing2.UserIdentity.MobileContracts
import app.housing2.UserIdentity.MotoContracts
import app.housing2.UserIdentity.Provider
import app.housing2.UserIdentity.UserKey
import app.logging.Logger
import app.settings3.UserPreferences
import consent2.ConsentType
import crashlytics.crashlytics
import featureflags.ConsentsFlag
import fr.melrovik.app.commons.exception.MelrovikIdTokenException
import io.didomi.sdk.Didomi
import io.didomi.sdk.models.CurrentUserStatus
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * The context is used only to read the device's automatic-time setting during ID token analysis.
 */
internal class CrashlyticsLogger(
    private val context: Context,
    appPreferencesLocalDataSource: UserPreferences,
) : EventListener2 {
    companion object {
        private val TAG = CrashlyticsLogger::class.java.simpleName
    }

    private val crashlytics = Firebase.crashlytics
    /**
     * Source of the stored Crash consent; it is read again on every consent callback, never
     * cached.
     */
    private val appPreferences = appPreferencesLocalDataSource

    init {
        Logger.logDebug(TAG, "init")
        if (ConsentsFlag.isEnabled()) {
            Logger.logDebug(TAG, "init: Didomi Activated handle consents")
            // Once the SDK is ready, this calls onUserStatusChanged, which ignores the status and
            // applies the stored Crash consent to collection.
            Didomi.getInstance().onReady {
                onUserStatusChanged(Didomi.getInstance().currentUserStatus)
            }
        }
    }

    /**
     * Builds one summary line from the token's issued-at, expiration and reference times (all
     * epoch seconds), the phone time, time zone and auto-time setting. It then logs up to three
     * verdicts: phone versus reference time, token issue versus reference time, and phone versus
     * expiration. Each verdict uses a tolerance of 30 seconds either way.
     */
    private fun logIdTokenError(exception: MelrovikIdTokenException) {
        var message =
            "ID Token Error avec ses informations : heure de génération du token (issuedAt) = ${exception.issuedAt}, "
        // Nullable fields stay null in both raw and formatted form, and the line prints "null".
        // Seconds are converted to milliseconds for Date, so 90 becomes 90000.
        val issuedAtFormatted = exception.issuedAt?.let {
            Date(TimeUnit.SECONDS.toMillis(it.toLong())).toIsoOffsetString()
        }
        message += "heure de génération du token formaté = $issuedAtFormatted, "
        message += "heure d'expiration du token (expiration) = ${exception.expiration}, "
        val expirationFormatted = exception.expiration?.let {
            Date(TimeUnit.SECONDS.toMillis(it.toLong())).toIsoOffsetString()
        }
        message += "heure d'expiration du token formaté = $expirationFormatted, "
        message += "heure de référence du serveur de worldApi (referenceTime) = ${exception.referenceTime}, "
        val referenceTimeFormatted = exception.referenceTime?.let {
            Date(TimeUnit.SECONDS.toMillis(it.toLong())).toIsoOffsetString()
        }
        message += "heure de référence du serveur de worldApi formaté = $referenceTimeFormatted, "
        // Phone time is reduced to whole epoch seconds so it can be compared directly with the
        // token's second-based fields.
        val currentTime = TimeUnit.MILLISECONDS.toSeconds(exception.currentDate.time)
        val currentDateFormatted = exception.currentDate.toIsoOffsetString()
        message += "heure du téléphone (userCurrentTime) = $currentTime, "
        message += "heure du téléphone formaté = $currentDateFormatted,"
        // The zone name is always rendered in French, whatever the device locale is.
        message += "timezone = ${TimeZone.getDefault().getDisplayName(Locale.FRANCE)}, "
        // getInt without a default throws when the setting is missing; that case is reported as
        // null rather than false. A value of 1 means automatic time is on.
        val isSync = try {
            Settings.Global.getInt(context.contentResolver, Settings.Global.AUTO_TIME) == 1
        } catch (e: Settings.SettingNotFoundException) {
            null
        }
        message += "timeIsSync = $isSync."
        // The summary is always logged, even when every time field is null and no verdict follows.
        crashlytics.log(message)

        // The phone-clock and issued-at verdicts need the reference time; without it only the
        // expiration verdict can run.
        exception.referenceTime?.let { referenceTime ->
            val outOfSync = referenceTime - currentTime < -30
            // Phone ahead of the reference by more than 30 seconds: reference 1000 and phone 1100
            // give -100 < -30, so diff is 100 and upToDate is false, since 100 does not exceed 600
            // seconds.
            if (outOfSync) {
                val diff = currentTime - referenceTime
                val upToDate = diff > TimeUnit.MINUTES.toSeconds(10)
                crashlytics.log(
                    "Analyse ID Token Error - Analyse de l'heure du téléphone ❌ : " +
                            "L'heure du téléphone est dans le futur. Différence entre l'heure du serveur de référence " +
                            "world api et l'heure du téléphone = $diff secondes. Différence de plus de 10 " +
                            "minutes = $upToDate. L'heure du téléphone = $currentDateFormatted." +
                            " L'heure de référence du serveur de worldApi = $referenceTimeFormatted." +
                            " L'horloge de l'utilisateur est synchronisé automatiquement = $isSync."
                )
            } else if(referenceTime - currentTime > 30) {
                // Phone behind by more than 30 seconds: reference 1100 and phone 1000 give diff
                // 100; upToDate is true only when diff exceeds 600 seconds.
                val diff = referenceTime - currentTime
                val upToDate = diff > TimeUnit.MINUTES.toSeconds(10)
                crashlytics.log(
                    "Analyse ID Token Error - Analyse de l'heure du téléphone ❌ : " +
                            "L'heure du téléphone est dans le passé. Différence entre l'heure du serveur de référence " +
                            "world api et l'heure du téléphone = $diff secondes. " +
                            "Différence de plus de 10 minutes = $upToDate. L'heure du téléphone = " +
                            "$currentDateFormatted." +
                            " L'heure de référence du serveur de worldApi = $referenceTimeFormatted." +
                            " L'horloge de l'utilisateur est synchronisé automatiquement = $isSync."
                )
            } else {
                // Reached when the gap is between -30 and 30 inclusive; the signed gap is logged
                // as reference minus phone.
                crashlytics.log(
                    "Analyse ID Token Error - Analyse de l'heure du téléphone ✅: " +
                            "L'heure du téléphone est correct." +
                            "Différence entre l'heure du serveur de référence " +
                            "world api et l'heure du téléphone = ${referenceTime - currentTime} secondes. " +
                            "L'heure du téléphone = " +
                            "$currentDateFormatted."+
                            " L'heure de référence du serveur de worldApi = $referenceTimeFormatted." +
                            " L'horloge de l'utilisateur est synchronisé automatiquement = $isSync."
                )

            }

            // Skipped when issuedAt is null. The same 30-second tolerance is used, with the
            // token's issue time compared to the reference time instead of to the phone.
            exception.issuedAt?.let { tokenIssuedAt ->
                val outOfSync = referenceTime - tokenIssuedAt < -30
                // Issued more than 30 seconds after the reference time; the logged difference is
                // issuedAt minus reference, so it is positive.
                if (outOfSync) {
                    crashlytics.log(
                        "Analyse ID Token Error - Analyse heure de la génération du token keycloak ❌: " +
                                "L'heure du token généré par keycloak est dans le futur. Différence entre " +
                                "l'heure du token généré par keycloak et l'heure du serveur de référence world api = ${
                                    tokenIssuedAt - referenceTime
                                } secondes. " +
                                "L'heure du token généré par keycloak = " +
                                "$issuedAtFormatted."+
                                " L'heure de référence du serveur de worldApi = $referenceTimeFormatted." +
                                " "
                    )
                } else if(referenceTime - tokenIssuedAt > 30) {
                    // Issued more than 30 seconds before the reference time, for example reference
                    // 1100 and issuedAt 1000 log 100 seconds.
                    crashlytics.log(
                        "Analyse ID Token Error - Analyse heure de la génération du token keycloak ❌: " +
                                "L'heure du token généré par keycloak est dans le passé. Différence entre " +
                                "l'heure du token généré par keycloak et l'heure du serveur de référence world api = ${
                                    referenceTime - tokenIssuedAt
                                } secondes. " +
                                "L'heure du token généré par keycloak = " +
                                "$issuedAtFormatted."+
                                " L'heure de référence du serveur de worldApi = $referenceTimeFormatted." +
                                " "
                    )
                } else {
                    // Within 30 seconds either way, inclusive; the signed gap reference minus
                    // issuedAt is logged.
                    crashlytics.log(
                        "Analyse ID Token Error - Analyse heure de la génération du token keycloak ✅ : " +
                                "L'heure du token généré par keycloak est correct. " +
                                "Différence entre " +
                                "l'heure du token généré par keycloak et l'heure du serveur de référence world api = ${
                                    referenceTime - tokenIssuedAt
                                } secondes. " +
                                "L'heure du token généré par keycloak = " +
                                "$issuedAtFormatted."+
                                " L'heure de référence du serveur de worldApi = $referenceTimeFormatted." +
                                " "
                    )
                }
            }


        }

        // Runs whether or not the reference time is known; only the phone clock is compared with
        // expiration, with no tolerance.
        exception.expiration?.let { tokenExpiration ->
            val tokenIsExpired = currentTime - tokenExpiration
            // Zero or negative means not yet expired, inclusive of the exact second: expiration
            // 2000 and phone 1990 give -10, logged as 10 seconds left.
            if (tokenIsExpired <= 0) {
                crashlytics.log(
                    "Analyse ID Token Error - Analyse d'expiration du token ✅ : " +
                            "Le token n'a pas encore expiré, l'heure du téléphone est bien avant l'heure d'expiration du " +
                            "token." +
                            "Différence entre " +
                            "l'heure d'expiration du token généré par keycloak et l'heure du téléphone = ${
                                tokenExpiration - currentTime
                            } secondes. " +
                            "L'heure d'expiration du token par keycloak = " +
                            "$expirationFormatted."+
                            " L'heure du téléphone = $currentDateFormatted." +
                            " L'horloge de l'utilisateur est synchronisé automatiquement = " +
                            "$isSync."
                )
            } else {
                // A positive gap is the number of seconds since expiry, so expiration 2000 and
                // phone 2015 log 15.
                crashlytics.log(
                    "Analyse ID Token Error - Analyse d'expiration du token ❌ : " +
                            "Le token a expiré, l'heure du téléphone est après l'heure d'expiration du " +
                            "token." +
                            "Différence entre " +
                            "l'heure d'expiration du token généré par keycloak et l'heure du téléphone = $tokenIsExpired secondes. " +
                            "L'heure d'expiration du token par keycloak = " +
                            "$expirationFormatted." +
                            " L'heure du téléphone = $currentDateFormatted." +
                            " L'horloge de l'utilisateur est synchronisé automatiquement = " +
                            "$isSync."
                )
            }
        }
    }

    /**
     * The token analysis runs before recordException, so its log lines are already present when
     * the exception is recorded.
     */
    override fun onError(exception: Throwable) {
        if (exception is MelrovikIdTokenException) {
            logIdTokenError(exception)
        }
        // The custom key is set before recording so the error code is attached to this report.
        crashlytics.setCustomKey("errorCode", exception.generateErrorCode())
        crashlytics.recordException(exception)
    }

    override fun onUserStatusChanged(status: CurrentUserStatus) {
        // The Didomi status argument is not used; collection follows only the stored Crash
        // consent.
        val userConsent = appPreferences.hasConsent(ConsentType.Crash)
        Logger.logDebug(
            TAG,
            "updateConsents : userConsent = $userConsent, BuildConfig.ACTIVATE_CRASHLYTICS = true"
        )
        crashlytics.setCrashlyticsCollectionEnabled(userConsent)
    }

    /**
     * Booleans and counts keep their native types as custom keys, unlike in Analytics. When both
     * user-key entries are present, the last one in the list sets the user ID, and Firstname is
     * dropped.
     */
    override fun onPropertiesChanged(properties: List<UserIdentity>) {
        properties.forEach {
            when (it) {
                is AnonymousUser -> crashlytics.setCustomKey(it.value, it.anonymous)
                is AnonymousUserKey -> crashlytics.setUserId(it.userKey)
                is CarContracts -> crashlytics.setCustomKey(it.value, it.count)
                is Firstname -> {}
                is HousingMrhContracts -> crashlytics.setCustomKey(it.value, it.count)
                is HousingPnoContracts -> crashlytics.setCustomKey(it.value, it.count)
                is MobileContracts -> crashlytics.setCustomKey(it.value, it.count)
                is MotoContracts -> crashlytics.setCustomKey(it.value, it.count)
                is Provider -> crashlytics.setCustomKey(it.value, it.provider)
                is UserKey -> crashlytics.setUserId(it.userKey)
            }
        }
    }

    override fun onEventTracked(
        name: String,
        arguments: List<AnalyticsParam>,
        legacy: Boolean,
    ) {
        // Builds "name -> key = value" pairs joined by ", ": event "login" with method "email" and
        // success true gives "login -> method = email, success = true". Empty arguments give just
        // "login -> ". Dates use Date.toString(), not epoch milliseconds.
        val crashlyticsMessage = arguments.joinToString(prefix = "$name -> ") { argument ->
            "${argument.key.value} = ${
                when (argument) {
                    is StringParam -> argument.value
                    is DoubleParam -> argument.value.toString()
                    is LongParam -> argument.value.toString()
                    is BooleanParam -> argument.value.toString()
                    is DateParam -> argument.value.toString()
                    is IntParam -> argument.value.toString()
                }
            }"
        }
        // Logged as a breadcrumb only; it shows up alongside a later recorded error or crash, not
        // as its own report.
        crashlytics.log(crashlyticsMessage)
    }

    /**
     * Any consent change, whatever its type or enabled value, re-reads the Crash consent and
     * re-applies collection.
     */
    override fun onConsentChanged(consent: ConsentType, enabled: Boolean) {
        val userConsent = appPreferences.hasConsent(ConsentType.Crash)
        Logger.logDebug(
            TAG,
            "updateConsents : userConsent = $userConsent, BuildConfig.ACTIVATE_CRASHLYTICS = true"
        )
        crashlytics.setCrashlyticsCollectionEnabled(userConsent)
    }

}
