/*
 * newInstance supplies the fragment's two view models and its tracker. The content collects both
 * states: the list view model's header sits above the proofs list. A modal sheet follows that view
 * model's sheet data, and each answer or link choice goes back to it. A back press on the left bar
 * item is also handed to it.
 */
package app.proofs

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.helpers.launchUriString
import app.navigation5.PropagationPolicy
import app.navigation5.UINavigationBarStyle as NavigationBarStyle
import app.proof2.ItemList
import app.theme.Dimens
import app.theme.Typography
import app.tracking2.TrackerView
import app.wallet.proofs.ProofsTracker
import app.wallet.proofs.ProofsViewModel
import compose.showModalBottomSheet
import dialog.MessageDialogBuilder
import fr.melrovik.app.R
import ui.fragment.BaseFragment

/**
 * The proofs list: the compliance header of [ProofsListViewModel] over the proofs of
 * [ProofsViewModel], with the information report help sheets. Built only by newInstance.
 */
class ProofsListFragment : BaseFragment() {

    /**
     * These stay null until newInstance sets them.
     */
    private var tracker: ProofsTracker? = null
    private var viewModel: ProofsViewModel? = null
    private var listViewModel: ProofsListViewModel? = null

    override fun initState() {
        // This fragment becomes the lifecycle owner of both view models.
        viewModel?.attachLifecycleOwner(this)
        listViewModel?.attachLifecycleOwner(this)
    }

    override fun onPageShown() {
        // The proofs view is tracked each time the page is shown.
        tracker?.track(TrackerView.FACTORY.walletProof())
    }

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    override fun FragmentContent() {
        // If either view model is missing, nothing is drawn.
        val viewModel = viewModel ?: return
        val listViewModel = listViewModel ?: return
        // Each new state from either view model recomposes this content.
        val proofsState by viewModel.state.collectAsState()
        val listState by listViewModel.state.collectAsState()
        val context = LocalContext.current
        // A null value here means no sheet is shown.
        val sheet = listState.bottomSheetLayoutViewData
        // A sheet swiped away counts as declined.
        val sheetState = rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
            confirmValueChange = { value ->
                if (value == ModalBottomSheetValue.Hidden) listViewModel.onSheetAnswered(false)
                true
            },
            skipHalfExpanded = true,
        )
        // The effect runs again whenever the sheet value changes. It hides the sheet for null and
        // shows it otherwise, so the sheet's visibility follows the view model.
        LaunchedEffect(sheet) {
            if (sheet == null) sheetState.hide() else sheetState.show()
        }

        // The sheet content is chosen by the same value that drives its visibility.
        showModalBottomSheet(
            sheetContent = {
                when (sheet) {
                    // The help confirmation passes its answer to onSheetAnswered.
                    ProofsReportAction.AskHelp -> ConfirmationSheet(onAnswered = listViewModel::onSheetAnswered)
                    // Choosing a help link tells the view model first, then opens the link's URL
                    // in the current context.
                    ProofsReportAction.Help -> ProofsReportSheet(
                        onAnswered = listViewModel::onSheetAnswered,
                        onSelected = { link ->
                            listViewModel.onHelpLinkSelected(link)
                            context.launchUriString(link.url)
                        }
                    )
                    // With no sheet, the sheet slot stays empty.
                    null -> Unit
                }
            },
            sheetState = sheetState,
        ) {
            // The header appears only when its data is present. The list's weight gives it all the
            // height left below the header.
            Column(modifier = Modifier.fillMaxSize()) {
                listState.headerViewData?.let { ProofsListHeader(it) }
                // An empty proof row offers Certimat: the view model's close, which the
                // coordinator answers with the Certimat partnership prompt.
                ItemList(
                    Modifier.weight(1f),
                    proofsState,
                    viewModel::onProofClicked,
                    viewModel::onSectionAction,
                    viewModel::onCloseClicked,
                    viewModel::refresh,
                )
            }
        }
    }

    /**
     * The bar is built from the message builder with its first button shown and the proofs header
     * text.
     */
    override fun getNavigationBarStyle(navigationContext: Context): NavigationBarStyle {
        return MessageDialogBuilder()
            .setShowFirstButton(true)
            .setTextRes(R.string.contract_section_proofs_header)
            .build(navigationContext)
    }

    /**
     * Each read of this property calls onBack, so reading it twice calls it twice. It always
     * answers NoPropagation, so the back action goes no further.
     */
    override val leftPropagation: PropagationPolicy.PropagationMode get() {
        listViewModel?.onBack()
        return PropagationPolicy.PropagationMode.NoPropagation
    }

    companion object {

        /**
         * All three collaborators are set on the new fragment before it is returned.
         */
        fun newInstance(
            tracker: ProofsTracker,
            viewModel: ProofsViewModel,
            listViewModel: ProofsListViewModel,
        ): ProofsListFragment {
            return ProofsListFragment().apply {
                this.tracker = tracker
                this.viewModel = viewModel
                this.listViewModel = listViewModel
            }
        }
    }
}

/**
 * The status banner: the header's icon, tinted, before its label, on its background colour.
 */
@Composable
private fun ProofsListHeader(header: ProofsListHeaderData) {
    // The background is applied before the padding, so its colour also fills the padded area.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(header.backgroundColor)
            .padding(horizontal = Dimens.contentPadding, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon is optional. Without its own tint, it takes the label's colour.
        header.icon?.let { icon ->
            Icon(
                painter = painterResource(icon),
                contentDescription = null,
                tint = header.iconTint ?: header.labelColor,
            )
        }
        // The label is a string resource drawn in the label colour.
        Text(
            text = stringResource(header.label),
            color = header.labelColor,
            style = Typography.titleSmall,
        )
    }
}
