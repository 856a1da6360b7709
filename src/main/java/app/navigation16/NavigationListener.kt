/*
 * Navigation callbacks raised by a settings view model; each receives the sender as from, and
 * onNavigate also names the legal link to open.
 */
package app.navigation16

import documents.legal.LegalLink
import settings.SettingsViewModelBase

interface NavigationListener {

    fun onStart(from: SettingsViewModelBase)

    fun onNavigate(type: LegalLink, from: SettingsViewModelBase)

    fun onBack(from: SettingsViewModelBase)

    fun onDismiss(from: SettingsViewModelBase)

    fun onError(from: SettingsViewModelBase)

    fun onLoaded(from: SettingsViewModelBase)

    fun onRefresh(from: SettingsViewModelBase)
}
