/*
 * Stores the compliance help flag as a single boolean in AppPreferences. Until markHelpShown
 * writes true, isHelpShown reads the false default, so a fresh install reports the help as not
 * shown.
 */
package contract.compliance2

import preferences.AppPreferences

internal class SharedPreferenceComplianceStore(
    private var sharedPreference: AppPreferences,
) : ComplianceStore {
    override fun markHelpShown() {
        sharedPreference.putBoolean(
            KEY_HELP_SHOWN,
            true,
        )
    }

    override fun isHelpShown(): Boolean {
        return sharedPreference.getBoolean(
            KEY_HELP_SHOWN,
            false,
        )
    }

    companion object {
        /**
         * Renaming this key makes isHelpShown lose the stored flag and return false again.
         */
        private const val KEY_HELP_SHOWN = "contract_compliance_information_report_help_shown"
    }
}
