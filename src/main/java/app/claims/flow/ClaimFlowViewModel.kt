/*
 * Abstract base for a claim flow step view model that also implements DeclarationStep. A host sets
 * a ClaimFlowListener to receive the step's navigation, search, controller and progress events.
 * The host reads the step's fragments from controllers and its position from getProgress,
 * getNumberOfSteps and the optional progressTitle resource.
 */
package app.claims.flow

import androidx.fragment.app.Fragment
import mitatra.DeclarationStep
import app.common.viewmodel.LifecycleAwareBase
import app.subscription.search2.SearchViewContext
import app.tree.TreeView

abstract class ClaimFlowViewModel : LifecycleAwareBase(), DeclarationStep {

    abstract fun setListener(listener: ClaimFlowListener)

    abstract fun onNext()

    abstract fun onDestroy()

    abstract fun getProgress(): Int

    abstract fun getNumberOfSteps(): Int

    interface ClaimFlowListener {
        fun onPhoneNumberChanged(phoneNumber: String)
        fun onContinue()
        fun onCancel()
        fun onQuit()
        fun onSearch(data: String?, searchRepository: TreeView, searchViewContext: SearchViewContext)
        fun onControllerAttached(controller: Fragment)
        fun onControllerDetached(controller: Fragment)
        fun onProgressChanged(progress: Int, numberOfSteps: Int, titleRes: Int?)
        fun onBackPressed()
        fun onClose()
        fun onFinished()
    }

    abstract val controllers: List<Fragment>

    abstract val progressTitle: Int?
}
