/*
 * Declares the fragment injection methods that AppInjector inherits. The ElteVio method takes
 * TelbeVikFragment, and SponsorshipFragment shares phone.entry with the injected dialog.
 */
package app.injection2

import app.deletion2.DeletionFragment
import app.deletion.retention.RetentionFragment
import app.vehicles.VehiclesFragment
import telbevik.TelbeVikFragment
import phone.entry.SponsorshipFragment

interface FragmentInjector {

	fun injectAdRetentionFragment(target: RetentionFragment)
	fun injectCareCarVehiclesFragment(target: VehiclesFragment)
	fun injectSponsorshipFragment(target: SponsorshipFragment)
	fun injectElteVioFragment(target: TelbeVikFragment)
	fun injectAdDeletionFragment(target: DeletionFragment)
}
