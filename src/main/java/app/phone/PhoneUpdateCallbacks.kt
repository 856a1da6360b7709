/*
 * Callbacks a profile detail view model raises for a phone update, and updatePhone also receives a
 * callback named for the success case.
 */
package app.phone

import app.profile.detail.BaseProfileDetailViewModel

interface PhoneUpdateCallbacks {
    fun updatePhone(
        from: BaseProfileDetailViewModel,
        onPhoneUpdateSuccess: () -> Unit
    )

    fun onPhoneUpdateDismissed(from: BaseProfileDetailViewModel)
    fun onPhoneUpdateCancelled(from: BaseProfileDetailViewModel)
}
