/*
 * A screen container that hosts a fragment stack between a Compose header banner and a Compose
 * footer showing step-group progress. setupFragmentStack builds a FragmentStackManager on the
 * layout's container the first time it runs. It roots the stack at the navigation controller's
 * fragment and shows it. The banner and footer methods can be called at any time and replace their
 * Compose content on each call. initViews does no work, so the fragment area stays empty until
 * setupFragmentStack runs.
 */
package fr.melrovik.app.views.bradaRo.tabs.feed.subscription.subscriptionPager.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentManager
import app.databinding.ComposeFragmentBinding
import fr.melrovik.app.R
import fr.melrovik.app.base.BindingLinearLayout
import fragmentstack.FragmentStackManager
import app.info.ui.InfoComposables.infoScreen
import app.logging.Logger
import navigation3.NavigationController
import stepgroups.StepGroupsContent as StepGroupsComposable
import stepgroups.StepGroupsViewState
import app.subscription.search2.SubscriptionStep
import theme.MontserratTheme

class SubscriptionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet
) : BindingLinearLayout<ComposeFragmentBinding>(context, attrs) {

    /**
     * Stays null until the first successful setupFragmentStack. Nothing in this class clears it,
     * so every later setup call is only logged.
     */
    private var stackManager: FragmentStackManager? = null
    private var navigationController: NavigationController? = null

    override fun getLayoutResId(): Int = SubscriptionIds.layoutId

    override fun initViews() {
    }

    fun setupFragmentStack(navigationController: NavigationController, fragmentManager: FragmentManager) {
        // Locks on the view instance so that two concurrent calls cannot both see a null manager
        // and create two stacks.
        synchronized(this) {
            // The manager and the controller are set together. After one setup, any further call
            // takes the logging branch, whichever controller it passes.
            if (stackManager == null && this.navigationController != navigationController) {
                this.navigationController = navigationController
                val manager = FragmentStackManager(fragmentManager, SubscriptionIds.containerId)
                stackManager = manager
                // The stack has a single root, the controller's fragment. Index 0 in showFragment
                // refers to that root.
                manager.setRootFragments(mutableListOf(navigationController.getFragment()))
                stackManager?.showFragment(0, null)
            } else {
                Logger.logInfo(TAG, "Fragment stack manager is already initialized")
            }
        }
    }

    fun setBannerVisible(isSmerra: Boolean) {
        with(layout.headerCompose) {
            // When the banner is hidden, setContent still runs, but the Box then holds nothing.
            visibility = if (isSmerra) View.VISIBLE else View.GONE
            setContent {
                MontserratTheme {
                    Box(
                        modifier = Modifier.padding(bottom = 20.dp)
                    ) {
                        if (isSmerra) infoScreen()
                    }
                }
            }
        }
    }

    fun setStepGroup(stepGroup: SubscriptionStep, indexInStepGroup: Int, numberOfSteps: Int) {
        // Each call replaces the footer content. StepGroupsViewState receives numberOfSteps before
        // indexInStepGroup, so setStepGroup(step, 2, 5) builds StepGroupsViewState(step, 5, 2).
        layout.footerCompose.setContent {
            MontserratTheme {
                StepGroupsComposable(
                    Modifier.padding(bottom = 12.dp),
                    StepGroupsViewState(stepGroup, numberOfSteps, indexInStepGroup)
                )
            }
        }
    }

    companion object {
        private val TAG = SubscriptionView::class.java.simpleName
    }

    private object SubscriptionIds {
        val layoutId = R.layout.view_subscription
        /**
         * The container id where FragmentStackManager places the stack's fragments.
         */
        val containerId = R.id.container
    }
}
