/*
 * Renders a Compose debug info screen whose state comes from a DebugViewModelBase collected as
 * Compose state, and routes its clicks back to that view model. Instances must come from create,
 * which sets viewModel and canBack and attaches the fragment as the view model's lifecycle owner;
 * otherwise the content draws nothing. Copying a row puts the value on the clipboard, logs it and
 * shows a toast. Logout first asks for confirmation in a question dialog. Reading the center or
 * left navigation property triggers a view model action and returns NoPropagation.
 */
package app.info2

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import app.debug.DebugViewData
import dialog.MessageDialogBuilder
import app.dialog2.DialogSpec
import app.dialog9.ButtonEmphasis
import app.logging.Logger
import app.navigation5.UINavigationBarStyle as NavigationBarStyle
import app.navigation5.PropagationPolicy
import app.views.debug2.DebugViewModelBase
import ui.fragment.BaseFragment
import fr.melrovik.app.R

class CopyableInfoFragment : BaseFragment() {
    private var viewModel: DebugViewModelBase? = null
    private var canBack = true

    companion object {
        private val TAG = CopyableInfoFragment::class.java.simpleName
        fun create(viewModel: DebugViewModelBase, canBack: Boolean) : CopyableInfoFragment {
            val fragment = CopyableInfoFragment()
            fragment.viewModel = viewModel
            fragment.canBack = canBack
            // The view model is bound to this fragment as lifecycle owner before the caller
            // receives it.
            viewModel.attachLifecycleOwner(fragment)
            return fragment
        }
    }

    @Composable
    override fun FragmentContent() {
        // Without create the field stays null, and the screen renders empty rather than failing.
        val viewModel = viewModel ?: return
        val clipboard: ClipboardManager = LocalClipboardManager.current
        val context = LocalContext.current

        debugScreen(
            getUiState(viewModel.observeUiState().collectAsState()),
            onClickDemo = viewModel::navigateToDebugMenu,
            onClickCopy = { key, value ->
                clipboard.setText(AnnotatedString(value))
                Logger.logInfo(TAG, "$key : $value")
                Toast.makeText(
                    context,
                    context.getString(R.string.INFO_ITEM_COPIED_FORMAT, key),
                    Toast.LENGTH_SHORT
                ).show()
            },
            onClickForceCrash = viewModel::forceCrash,
            onClickForceLogout = ::showInfoDialog,
            onClickDebugMockedFeature = viewModel::navigateToLogin
        )
    }

    /**
     * Reading value during composition makes this composable recompose whenever the collected flow
     * emits.
     */
    private fun getUiState(state: State<DebugViewData>): DebugViewData {
        return state.value
    }

    private fun showInfoDialog() {
        // No dialog is shown when the fragment has no context.
        val context = context ?: return
        DialogSpec.QuestionSpec(
            title = context.getString(R.string.DEBUG_LOGOUT_DEBUG_TOOLS_BUTTON_TXT),
            message = context.getString(R.string.DEBUG_LOGOUT_DEBUG_TOOLS_DESCRIPTION_TXT),
            emphasis = ButtonEmphasis.Right,
            positiveButtonTitle = R.string.BUTTON_LOGOUT,
            negativeButtonTitle = R.string.BUTTON_CANCEL,
            positiveButtonCompletion = {
                viewModel?.forceLogout()
            }
        ).build(context).showSafely(childFragmentManager, context)
    }

    /**
     * Each read of this property calls openDebugTools as a side effect before returning
     * NoPropagation.
     */
    override val centerPropagation: PropagationPolicy.PropagationMode get() {
        viewModel?.openDebugTools()
        return PropagationPolicy.PropagationMode.NoPropagation
    }

    override val leftPropagation: PropagationPolicy.PropagationMode get() {
        viewModel?.openSupport()
        return PropagationPolicy.PropagationMode.NoPropagation
    }

    /**
     * The first button is shown only when canBack is true, and the second is always shown.
     */
    override fun getNavigationBarStyle(navigationContext: Context): NavigationBarStyle {
        return MessageDialogBuilder().setShowFirstButton(canBack)
                                     .setShowSecondButton(true)
                                     .setTextRes(R.string.COPYRIGHT_INFORMATION)
                                     .build(navigationContext)
    }
}
