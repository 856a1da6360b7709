/*
 * Shows a scrollable exclusion screen with a title, an illustration, markdown-rendered text and a
 * Continue button. The factory or caller builds the fragment through create, which stores the
 * content, listener and tracker. Pressing Continue and reading leftPropagation both call the
 * listener's onExclusionRequested with this fragment. The listener decides what happens next. Each
 * onResume sends one screen-view event.
 */
package offer.exclusion2

import android.content.Context
import analytics.EventHandler
import app.navigation5.UINavigationBarStyle as NavigationBarStyle
import app.navigation5.PropagationPolicy.PropagationMode as PropagationPolicy
import dialog.MessageDialogBuilder
import app.tracking2.TrackerView
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.checkbox.titleText
import app.dialog5.AppButtonDefaults as ButtonDefaults
import app.dialog5.loadingButtonPrimary
import app.markdown.buildMarkdown
import app.theme.AppColors
import app.theme.Typography as AppTypography
import ui.fragment.BaseFragment
import fr.melrovik.app.R

class OfferExclusionFragment : BaseFragment() {

    /**
     * These lateinit fields are set only in create. If one is read before it is set, for example
     * by an instance built with the no-argument constructor, it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var exclusionContext: OfferDrabeBexExclusionContext
    private lateinit var listener: OfferExclusionListener
    private lateinit var tracker: EventHandler

    @Composable
    override fun FragmentContent() {
        val state = this.exclusionContext

        // The lambda hands this fragment to the listener, so it can tell which screen asked for
        // the exclusion.
        DrawExclusionContent(state.title, state.description, state.image) { listener.onExclusionRequested(this) }
    }

    /**
     * This is a getter, so every read of it runs the listener callback again before returning
     * NoPropagation.
     */
    override val leftPropagation: PropagationPolicy get() {
        listener.onExclusionRequested(this)
        return PropagationPolicy.NoPropagation
    }

    /**
     * The builder is set to show the second button and hide the first.
     */
    override fun getNavigationBarStyle(navigationContext: Context): NavigationBarStyle {
        return MessageDialogBuilder()
            .setShowSecondButton(true)
            .setShowFirstButton(false)
            .build(navigationContext)
    }

    /**
     * This runs on every resume, so going back to the screen logs the view again.
     */
    override fun onResume() {
        super.onResume()

        tracker.track(TrackerView.offerVelreNo())
    }

    companion object {
        fun create(
            exclusionContext: OfferDrabeBexExclusionContext,
            listener: OfferExclusionListener,
            tracker: EventHandler
        ): OfferExclusionFragment {
            // The fields are set inside apply on the new instance, before it is returned.
            return OfferExclusionFragment().apply {
                this.exclusionContext = exclusionContext
                this.listener = listener
                this.tracker = tracker
            }
        }
    }
}

/**
 * The title and image arrive as resource IDs, while the description is already text. If onContinue
 * is left null, the button still shows but does nothing when tapped.
 */
@Composable
private fun DrawExclusionContent(
    title: Int,
    description: String,
    image: Int,
    onContinue: (() -> Unit)? = null
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = Color.White)
            .padding(bottom = 16.dp)
            .padding(horizontal = 20.dp)
    ) {
        // Scrollable body: title, illustration and description
        Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
            // Horizontal padding is zero because the surrounding Box already adds 20dp on each
            // side.
            titleText(horizontalPadding = 0.dp, text = stringResource(id = title))
            Image(
                painter = painterResource(id = image),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(24.dp)
                    .size(120.dp)
            )

            // The description is read as markdown, so markup in the string resource changes how it
            // is shown.
            Text(
                text = buildMarkdown().render(description),
                modifier = Modifier.padding(bottom = 16.dp),
                color = AppColors.textPrimary,
                style = AppTypography.titleMedium
            )
        }

        // Continue button pinned to the bottom
        Row(modifier = Modifier.align(Alignment.BottomCenter).fillMaxWidth()) {
            // The Row is aligned to the Box's bottom, and the Column also fills the Box, so the
            // button is drawn over the bottom of the scroll area.
            loadingButtonPrimary(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(id = R.string.general_continue_cta),
                colors = ButtonDefaults.iconColors(),
                onClick = {
                    onContinue?.invoke()
                })
        }
    }
}
