/*
 * Declares four callbacks for added, removed, changed and reset events, each given a
 * SponsorshipViewModelBase named from.
 */
package app.transfer.events

import sponsorship.home.viewmodel.SponsorshipViewModelBase

public interface TransferListener {
    fun onAdded(from: SponsorshipViewModelBase)

    fun onRemoved(from: SponsorshipViewModelBase)

    fun onChanged2(from: SponsorshipViewModelBase)

    fun onReset(from: SponsorshipViewModelBase)
}
