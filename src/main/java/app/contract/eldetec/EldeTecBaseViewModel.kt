/*
 * Abstract base that EldeTecDateViewModel extends; it adds nothing beyond LifecycleAwareBase.
 */
package app.contract.eldetec

import app.common.viewmodel.LifecycleAwareBase

abstract class EldeTecBaseViewModel : LifecycleAwareBase()
