package environment2

import android.content.Context

/**
 * The backend environment chosen on the settings screen, kept in the app's preferences. Until one
 * is chosen, the app's own (Prod).
 */
class EnvironmentLocalDataSource(context: Context) {
    private val preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    fun setEnvironment(environment: Environment) {
        preferences.edit().putString(KEY, environment.name).apply()
    }

    fun getAllEnvironments(): List<Environment> = Environment.entries

    fun getEnvironment(): Environment =
        preferences.getString(KEY, null)?.let { name -> Environment.entries.firstOrNull { it.name == name } }
            ?: Environment.Prod

    private companion object {
        const val PREFERENCES = "environment"
        const val KEY = "environment"
    }
}
