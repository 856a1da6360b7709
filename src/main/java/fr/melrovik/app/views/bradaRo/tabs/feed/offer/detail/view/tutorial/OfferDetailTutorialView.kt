/*
 * Shows a tutorial overlay that highlights one target view and places a message just below it.
 * show waits until the target view has a size and reads its visible rect in window coordinates. It
 * passes that rect to the background view, which cuts the hole, and moves the root layout down by
 * setting its top margin to the rect's bottom. The overlay takes every touch, and a tap that
 * starts inside the rect reports the tutorial's guaranty to listener. reset clears the stored
 * target, the background hole and the margin.
 */
package fr.melrovik.app.views.bradaRo.tabs.feed.offer.detail.view.tutorial

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import app.databinding.AbstractOfferDetailTutorialBinding
import app.guarantee.GuarantyModel
import app.guarantee.GuarantyTutorialInformation
import app.helpers.LayoutUtils
import app.markdown.MarkdownToken
import app.markdown2.MarkdownBuilder
import app.markdown2.markdown
import fr.melrovik.app.R
import fr.melrovik.app.base.BindingLinearLayout

class OfferDetailTutorialView(
    context: Context,
    attrs: AttributeSet
) : BindingLinearLayout<AbstractOfferDetailTutorialBinding>(context, attrs) {

    interface TutorialListener {
        fun onGuarantyClicked(guaranty: GuarantyModel)
    }

    private var tutorialInformation: GuarantyTutorialInformation? = null

    private var targetRect: Rect? = null
    private var isTouchInsideTarget: Boolean = false

    var listener: TutorialListener? = null

    /**
     * Normal text is drawn at 0.55 scale in semibold, and strong-emphasis text at full size in
     * extrabold, so the bold words stand out from the smaller body text.
     */
    private fun styleMarkdown(markdownBuilder: MarkdownBuilder) {
        with(markdownBuilder) {
            setFont(
                font = R.font.avertastd_semibold,
                token = MarkdownToken.Normal
            )
            setFont(
                font = R.font.avertastd_extrabold,
                token = MarkdownToken.StrongEmphasis
            )
            setScale(newScale = 0.55f, token = MarkdownToken.Normal)
            setScale(newScale = 1f, token = MarkdownToken.StrongEmphasis)
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.view_offer_detail_tutorial
    }

    override fun initViews() {
        layout.messageText.markdown(context, context.getString(R.string.guaranty_toast_goto)) {
            styleMarkdown(this)
        }
    }

    fun reset() {
        // With the info cleared, a touch no longer reports any guaranty.
        tutorialInformation = null
        targetRect = null
        layout.backgroundView.setTutorialInfo(null, null)
        val layoutParams = layout.rootLayout.layoutParams as? ViewGroup.MarginLayoutParams
        layoutParams?.let {
            it.topMargin = 0
            layout.rootLayout.layoutParams = layoutParams
        }
    }

    fun show(tutorialInformation: GuarantyTutorialInformation?, completion: (() -> Unit)?) {
        // This is set before the null check, so show(null) also stops taps from reporting, while
        // targetRect and the background keep their previous values.
        this.tutorialInformation = tutorialInformation

        val tutorialInformation = tutorialInformation ?: return

        // An unmeasured target is retried once it has been laid out, with the same completion.
        // Each retry checks the size again, so completion runs only after a real layout pass.
        if (tutorialInformation.view.width == 0 || tutorialInformation.view.height == 0) {
            val tutorialToShow = tutorialInformation
            LayoutUtils.whenLaidOut(tutorialInformation.view) {
                show(tutorialToShow, completion)
            }
            return
        }

        targetRect = Rect()
        // getGlobalVisibleRect gives only the visible part of the target, in window coordinates.
        tutorialInformation.view.getGlobalVisibleRect(targetRect!!)

        val targetRect = targetRect!!
        layout.backgroundView.setTutorialInfo(
            guarantyInformation = tutorialInformation,
            maskRect = targetRect
        )

        val layoutParams = layout.rootLayout.layoutParams as? ViewGroup.MarginLayoutParams
        layoutParams?.let {
            // top plus height is the rect's bottom. For example, top 300 and height 120 give a
            // margin of 420, so the message starts right under the target.
            it.topMargin =
                targetRect.top + targetRect.height()
            layout.rootLayout.layoutParams = layoutParams
        }

        // Runs only after the hole and the margin are applied; it is not called when the info is
        // null.
        completion?.invoke()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        event?.let {
            when (it.action) {
                // Whether the tap counts is decided on ACTION_DOWN only. The view-local x and y
                // are compared directly with the stored rect.
                MotionEvent.ACTION_DOWN -> {
                    if (tutorialInformation != null) {
                        isTouchInsideTarget = targetRect?.contains(
                            event.x.toInt(),
                            event.y.toInt()
                        ) ?: false
                    }
                }
                MotionEvent.ACTION_UP -> {
                    // ACTION_UP reports the guaranty if the press began inside the rect, wherever
                    // the finger lifts. The flag is then cleared for the next tap.
                    if (isTouchInsideTarget) {
                        tutorialInformation?.let { tuto ->
                            listener?.onGuarantyClicked(tuto.guaranty)
                        }
                    }
                    isTouchInsideTarget = false
                }
            }
        }
        // Returns true for every event, so views below the overlay get no touches while it is
        // shown.
        return true
    }
}
