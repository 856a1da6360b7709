/*
 * Declares the callbacks fired for order actions; each one receives the profile view model that
 * raised it.
 */
package app.actions

import app.checkbox.AvatarColor
import profile.viewmodel.BaseProfileViewModel

interface OrderActionListener {
    fun onDismiss(from: BaseProfileViewModel)
    fun onOpen(from: BaseProfileViewModel)
    fun onInfo(from: BaseProfileViewModel)
    fun onBiometricRequested(from: BaseProfileViewModel)
    fun onClose(from: BaseProfileViewModel)
    /**
     * Only selection carries extra data: an id and an avatar color.
     */
    fun onSelect(id: String, avatarColor: AvatarColor, from: BaseProfileViewModel)
    fun onShare(from: BaseProfileViewModel)
    fun onWarning(from: BaseProfileViewModel)
}
