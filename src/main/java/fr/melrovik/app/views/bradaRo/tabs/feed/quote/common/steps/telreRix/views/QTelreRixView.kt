/*
 * Shows one eligibility step with a markdown title, a content area and a footer of buttons. setup
 * first renders the state with the Next action and then configures the title and the footer. After
 * that, render either rebuilds the content or, with the Update action, only changes the price
 * shown. The content child is a QuoteInfosView for the Testing state or a PriceView for the
 * Interested state, and viewState and currentView track which one is shown. Button clicks reach
 * this view through the footer listener and are passed on to this view's own listener, while
 * resetOverlay and showOverlay move the footer between its loading and result states.
 */
package fr.melrovik.app.views.bradaRo.tabs.feed.quote.common.steps.telreRix.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import app.databinding.TelreRixBinding
import app.quote.eligibility.QTelreRixViewData as EligibilityViewData
import fr.melrovik.app.R
import fr.melrovik.app.base.BindingConstraintLayout
import fr.melrovik.app.views.bradaRo.tabs.feed.quote.common.steps.telreRix.views.footer.QTelreRixFooterView
import app.helpers.LayoutUtils
import quote.infos.QuoteInfosView
import app.markdown2.MarkdownBuilder
import app.markdown2.markdown
import app.price.PriceView
import app.markdown.MarkdownToken
import eligibility.viewmodel.EligibilityViewModel.EligibilityAction

/**
 * It implements the footer's Listener so it can pass clicks on, with this view as the source.
 */
class QTelreRixView(context: Context, attrs: AttributeSet) : BindingConstraintLayout<TelreRixBinding>(context, attrs), QTelreRixFooterView.Listener {

    interface Listener {
        fun onPrimaryClick(from: QTelreRixView)
        fun onSecondaryClick(from: QTelreRixView)
    }

    enum class State {
        Success,
        Error
    }

    /**
     * Holds the state rendered last. renderState compares a new state against it to decide whether
     * to rebuild the content.
     */
    private var viewState: EligibilityViewData? = null
    var listener: Listener? = null
    /**
     * Keeps a reference to the child now in contentLayout, so an Update action can reach the
     * PriceView without rebuilding it.
     */
    private var currentView: View? = null

    //region LIFECYCLE
    override fun getLayoutResId(): Int {
        return R.layout.view_q_mobile_eligibility
    }

    override fun initViews() {
        layout.footerView.listener = this
    }
    //endregion
    fun setup(viewState: EligibilityViewData) {
        // The first render uses animated = false, so a PriceView shows its bubble at once rather
        // than animating it.
        render(viewState, EligibilityAction.Next, false)

        if(context != null) {
            layout.titleText.markdown(
                context,
                context.getString(R.string.quote_sub_step_mobile_eligibility_title)
            ) {
                // Title styling comes from configureMarkdown, which runs inside the markdown
                // builder block.
                configureMarkdown(this)
            }
        }

        // Footer
        layout.footerView.setup(viewState)
    }

    /**
     * Next may replace the content child. Update never changes the layout: it sets a new price
     * only when the state is Interested and the current child is a PriceView, and otherwise it
     * does nothing.
     */
    fun render(viewState: EligibilityViewData, action: EligibilityAction, animated: Boolean) {
        when (action) {
            EligibilityAction.Next -> renderState(viewState, animated)
            EligibilityAction.Update -> {
                if (viewState.state is EligibilityViewData.ButtonState.Interested) {
                    (currentView as? PriceView)?.setPrice(viewState.state.price)
                }
            }
        }
    }

    /**
     * Starts the spinner on the footer's submit button and disables its other button until
     * showOverlay reports a result.
     */
    fun resetOverlay() {
        layout.footerView.showPrimaryLoading()
    }

    /**
     * Both branches stop the footer's animation and differ only in the error flag. Once the footer
     * reports that its new text is set, the label becomes newText and completion is passed on to
     * the footer.
     */
    fun showOverlay(state: State, newText: String?, completion: (() -> Unit)? = null) {
        when (state) {
            State.Success -> layout.footerView.showResult(
                false,
                onNewTextSet = {
                    onSuccessTextClick(this, newText, completion)
                })
            State.Error -> layout.footerView.showResult(
                true,
                onNewTextSet = {
                    onErrorTextClick(this, newText, completion)
                })
        }
    }

    //region QTelreRixFooterView.Listener
    override fun onPrimaryClick(from: QTelreRixFooterView) {
        listener?.onPrimaryClick(this)
    }

    override fun onSecondaryClick(from: QTelreRixFooterView) {
        listener?.onSecondaryClick(this)
    }
    //endregion

    //region MARKDOWN
    private fun configureMarkdown(markdown: MarkdownBuilder) {
        // Code spans and normal text get the same font and a scale of 1, so the two differ only in
        // colour.
        markdown.setColor(R.color.orange_yellow, MarkdownToken.Code)
        markdown.setColor(R.color.grayish_teal, MarkdownToken.Normal)
        markdown.setScale(1f, MarkdownToken.Code)
        markdown.setScale(1f, MarkdownToken.Normal)
        markdown.setFont(R.font.graphik_regular, MarkdownToken.Code)
        markdown.setFont(R.font.graphik_regular, MarkdownToken.Normal)
    }
    //endregion

    //region PRIVATE
    private fun onSuccessTextClick(view: QTelreRixView, text: String?, completion: (() -> Unit)?) {
        view.layout.footerView.setPrimaryLabel(text, completion)
    }

    private fun onErrorTextClick(view: QTelreRixView, text: String?, completion: (() -> Unit)?) {
        view.layout.footerView.setPrimaryLabel(text, completion)
    }

    private fun renderState(viewState: EligibilityViewData, animated: Boolean) {
        // The check uses the equality defined by EligibilityViewData. For example, calling render
        // with Next twice using an equal state leaves the view untouched, so the bubble animation
        // does not play again.
        if (this.viewState != viewState) {
            this.viewState = viewState
            // The old child is cleared before the new one is built, so contentLayout never holds
            // more than one child.
            layout.contentLayout.removeAllViews()
            currentView = null

            val view = when (viewState.state) {
                is EligibilityViewData.ButtonState.Testing -> {
                    QuoteInfosView(context).apply {
                        setup(viewState.state.datasource)
                    }
                }
                is EligibilityViewData.ButtonState.Interested -> {
                    PriceView(context)
                }
            }
            // The info list wraps its content and is allowed to scroll. updateOverlayPadding(true)
            // adds bottom padding equal to the footer's height.
            when (view) {
                is QuoteInfosView -> {
                    view.layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    layout.contentLayout.layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    layout.scrollView.scrollable = true
                    updateOverlayPadding(true)
                }
                is PriceView -> {
                    view.layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT
                    )
                    layout.contentLayout.layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT
                    )
                    layout.scrollView.scrollable = false
                    updateOverlayPadding(false)
                    view.showBubble(
                        (viewState.state as EligibilityViewData.ButtonState.Interested).price,
                        animated,
                        viewState.bubbleType
                    )
                }
            }
            // currentView is set again only after the new child is chosen, so an Update during the
            // rebuild finds no PriceView.
            currentView = view
            layout.contentLayout.addView(view)
        }
    }

    private fun updateOverlayPadding(haveOverlay: Boolean) {
        if (haveOverlay) {
            val height = layout.footerView.height
            // The footer measures 0 until its first layout pass. The deferred call runs this
            // method again, reads the measured height then, and would wait once more if the height
            // were still 0.
            if (height == 0) {
                // Footer not measured yet: retry once it has been laid out
                LayoutUtils.whenLaidOut(layout.footerView) {
                    updateOverlayPaddingDeferred(
                        this,
                        haveOverlay
                    )
                }
            } else {
                layout.scrollView.setPadding(
                    layout.scrollView.paddingLeft,
                    layout.scrollView.paddingTop,
                    layout.scrollView.paddingRight,
                    height
                )
            }
        } else {
            layout.scrollView.setPadding(
                layout.scrollView.paddingLeft,
                layout.scrollView.paddingTop,
                layout.scrollView.paddingRight,
                0
            )
        }
    }

    /**
     * Calls updateOverlayPadding on the given view, which lets the layout callback re-enter the
     * padding logic.
     */
    private fun updateOverlayPaddingDeferred(view: QTelreRixView, haveOverlay: Boolean) {
        view.updateOverlayPadding(haveOverlay)
    }
    //endregion
}
