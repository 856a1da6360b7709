/*
 * Shows the guarantees of the selected offer and animates the switch between offers. bindOfferData
 * records the previous and new ids and calls applySection, which either rebuilds at once or runs a
 * callback chain: slide the body up, hide or swap the additional text, refill the rows, then let
 * updateSection show or swap that text and slide the body down. Each step stores its animator in
 * one field, so a new bind can cancel the running chain.
 */
package fr.melrovik.app.views.bradaRo.tabs.feed.offer.offer.view.body.view.guaranties

import android.animation.Animator
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.animation2.ViewTransition
import app.animation2.VisibilityAction as ViewAction
import app.databinding.OfferAdditionalBinding
import app.guarantee2.GuaranteeView
import app.offer.guarantee.OfferGuarantee
import app.offer.guarantee.OfferGuaranteeSection
import app.text2.dpToPx
import fr.melrovik.app.R
import fr.melrovik.app.base.BindingLinearLayout
import fr.melrovik.app.views.bradaRo.tabs.feed.offer.offer.view.body.view.guaranties.view.OfferAdditionalView
import offer.viewdata.OfferBodyViewData

class OfferGuarantiesView(context: Context, attrs: AttributeSet): BindingLinearLayout<OfferAdditionalBinding>(context, attrs) {
    /**
     * Rows currently in bodyContainer; their count drives smoothAnimationDuration.
     */
    private val guarantyViews: MutableList<GuaranteeView> = mutableListOf()
    /**
     * Order matters: transitions compare positions found with indexOf.
     */
    private var sections: List<OfferGuaranteeSection> = listOf()

    /**
     * Both start empty, so the first bind never animates.
     */
    private var previousOffer: String = ""
    private var selectedOffer: String = ""

    private var animator: Animator? = null

    /**
     * Applies the end state of the additional block without animation: shown means wrap-content
     * height, opaque and a 10 dp gap above the body; hidden means zero height, GONE, transparent
     * and no gap. bodyContainer must carry MarginLayoutParams for the cast.
     */
    private fun setAdditionalContentVisible(shouldDisplay: Boolean) {
        val params: LinearLayout.LayoutParams
        val visibility: Int
        val alpha: Float
        val marginTop: Float
        if (shouldDisplay) {
            params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            visibility = View.VISIBLE
            alpha = 1f
            marginTop = 10f
        } else {
            params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                0
            )
            visibility = View.GONE
            alpha = ViewTransition.Alpha.Transparent.value
            marginTop = 0f
        }

        layout.bodyAdditionalContentContainer.layoutParams = params
        layout.bodyAdditionalContentContainer.visibility = visibility
        layout.bodyAdditionalContentContainer.alpha = alpha

        layout.bodyContainer.layoutParams = (layout.bodyContainer.layoutParams as ViewGroup.MarginLayoutParams).apply {
            topMargin = dpToPx(marginTop)
        }
    }

    /**
     * Slides the block in over 275 ms at thirdLayout's width, then fixes its shown state even if
     * the animation did not finish.
     */
    private fun animateShowAdditionalContent(completion: ((Boolean) -> Unit)?) {
        animator = ViewTransition.SlideDown(
            ViewTransition.Alpha.Opaque,
            layout.thirdLayout.width
        ).animate(layout.bodyAdditionalContentContainer, 275) { finished ->
            setAdditionalContentVisible(true)
            completion?.invoke(finished)
        }
    }

    private fun animateBodyContainer(completion: ((Boolean) -> Unit)?) {
        animator = ViewTransition.SlideUp().animate(layout.bodyContainer, smoothAnimationDuration) { finished ->
            completion?.invoke(finished)
        }
    }

    private fun animateBodyResize(completion: ((Boolean) -> Unit)?) {
        animator = ViewTransition.SlideDown(containerWidth = layout.thirdLayout.width).animate(layout.bodyContainer, smoothAnimationDuration) { finished ->
            completion?.invoke(finished)
        }
    }

    private fun hideAdditionalContent(completion: ((Boolean) -> Unit)?) {
        animator = ViewTransition.SlideUp(ViewTransition.Alpha.Transparent).animate(layout.bodyAdditionalContentContainer, 275) { finished ->
            setAdditionalContentVisible(false)
            completion?.invoke(finished)
        }
    }

    private fun addGuarantyViews(guaranties: List<OfferGuarantee>, isInAddition: Boolean) {
        guaranties.forEach { guarantee ->
            val guarantyView = GuaranteeView(context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                setGuaranteeContent(guarantee.title, isInAddition)
            }
            guarantyViews.add(guarantyView)
        }
    }

    /**
     * Grows with the row count: 0 rows give 0, 1 gives 200, 2 give 250, and from 3 on it is 275
     * plus 20 per row, so 3 rows give 335 and 5 give 375.
     */
    private val smoothAnimationDuration: Long
        get() {
            val defaultDuration: Long = 200
            return when (guarantyViews.size) {
                0 -> 0
                1 -> defaultDuration
                2 -> 250
                else -> 275 + ((guarantyViews.size * defaultDuration) / 10)
            }
        }

    /**
     * Empties both container and list first, so each call leaves exactly the given rows.
     */
    private fun setGuaranties(guaranties: List<OfferGuarantee>, isInAddition: Boolean) {
        layout.bodyContainer.removeAllViews()
        guarantyViews.clear()

        addGuarantyViews(guaranties, isInAddition)
        guarantyViews.forEach { layout.bodyContainer.addView(it) }
    }

    private fun showAdditionalSection(content: String, completion: ((Boolean) -> Unit)?) {
        animator = layout.additionalView.animateAdditionalText(content) { finished ->
            completion?.invoke(finished)
        }
    }

    /**
     * First half of a switch. An unfinished body slide passes false straight on. Otherwise the
     * first section, or a list of one, hides the block, a lower index than the last swaps its
     * text, and anything else leaves it. Among A, B, C, going from C to B swaps the text; with no
     * previous section lastIndex is -1, so only Hide can apply.
     */
    private fun animateSectionTransition(
        sectionToDisplay: OfferGuaranteeSection,
        lastSectionDisplayed: OfferGuaranteeSection?,
        completion: ((Boolean) -> Unit)?
    ) {
        animateBodyContainer { finished ->
            if (!finished) {
                completion?.invoke(finished)
                return@animateBodyContainer
            }

            val index = sections.indexOf(sectionToDisplay)
            val lastIndex = lastSectionDisplayed?.let { sections.indexOf(it) } ?: -1

            val action = when {
                sections.size <= 1 || index == 0 -> ViewAction.Hide
                index < lastIndex -> ViewAction.Flip
                else -> ViewAction.None
            }

            when (action) {
                ViewAction.Hide -> hideAdditionalContent(completion)
                ViewAction.Flip -> showAdditionalSection(sectionToDisplay.additionTitle ?: "", completion)
                else -> completion?.invoke(finished)
            }
        }
    }

    /**
     * Second half: the first section only resizes the body. A hidden block gets its text and
     * slides in, and a higher index than the last swaps the text. In those two branches an
     * unfinished step ends the chain before the resize. From A to C the block slides in; from B to
     * C its text is swapped.
     */
    private fun updateSection(
        sectionToDisplay: OfferGuaranteeSection,
        lastSectionDisplayed: OfferGuaranteeSection?,
        completion: ((Boolean) -> Unit)?
    ) {
        val index = sections.indexOf(sectionToDisplay)
        val lastIndex = lastSectionDisplayed?.let { sections.indexOf(it) } ?: -1

        val action = when {
            sections.size <= 1 || index == 0 -> ViewAction.None
            layout.bodyAdditionalContentContainer.visibility == View.GONE -> ViewAction.Show
            index > lastIndex -> ViewAction.Flip
            else -> ViewAction.None
        }

        when (action) {
            ViewAction.Flip -> showAdditionalSection(sectionToDisplay.additionTitle ?: "") { finished ->
                if (finished) {
                    animateBodyResize(completion)
                }
            }
            ViewAction.Show -> {
                layout.additionalView.setAdditionalContent(sectionToDisplay.additionTitle ?: "")
                animateShowAdditionalContent { finished ->
                    if (finished) {
                        animateBodyResize(completion)
                    }
                }
            }
            else -> animateBodyResize(completion)
        }
    }

    private fun applySection(
        sectionToDisplay: OfferGuaranteeSection,
        lastSectionDisplayed: OfferGuaranteeSection?,
        animate: Boolean
    ) {
        // Stops whatever step the previous bind left running.
        animator?.cancel()
        animator = null

        if (animate) {
            // Rows are replaced even if the first half was cut short, but the second half runs
            // only after a finished one.
            animateSectionTransition(sectionToDisplay, lastSectionDisplayed) { finished ->
                setGuaranties(
                    sectionToDisplay.guarantees,
                    !sectionToDisplay.additionTitle.isNullOrBlank()
                )
                if (finished) {
                    updateSection(sectionToDisplay, lastSectionDisplayed, null)
                }
            }
        } else {
            // This path skips the resize slide, so the height goes back to wrap content to fit the
            // new rows.
            layout.bodyContainer.layoutParams = layout.bodyContainer.layoutParams.apply {
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }

            val index = sections.indexOf(sectionToDisplay)
            // Same rule as the animated path: the first or only section never shows the block;
            // others show it only with a non-empty title.
            if (sections.size <= 1 || index == 0) {
                setAdditionalContentVisible(false)
            } else {
                val additionTitle = sectionToDisplay.additionTitle ?: ""
                setAdditionalContentVisible(!TextUtils.isEmpty(additionTitle))
                layout.additionalView.setAdditionalContent(additionTitle)
            }

            setGuaranties(
                sectionToDisplay.guarantees,
                !sectionToDisplay.additionTitle.isNullOrBlank()
            )
        }
    }

    fun bindOfferData(bodyViewData: OfferBodyViewData, offerSelected: String) {
        sections = bodyViewData.guarantees
        // Shifts the current id into previousOffer before storing the new one, so each bind
        // compares against the one before it.
        previousOffer = selectedOffer
        selectedOffer = offerSelected

        val guaranteeSection = sections.find { it.id == offerSelected }
        val previousSection = sections.find { it.id == previousOffer }

        if (guaranteeSection != null) {
            layout.root.visibility = View.VISIBLE
            // Animates only when both ids are set and differ; a first bind or the same offer again
            // rebuilds at once.
            applySection(
                guaranteeSection,
                previousSection,
                selectedOffer.isNotBlank() && previousOffer.isNotBlank() && selectedOffer != previousOffer
            )
        } else {
            // No section for this offer hides the whole view and leaves its rows as they were.
            layout.root.visibility = View.GONE
        }
    }

    override fun initViews() {
        layout.textView.text = context.getString(R.string.lbl_part_guaranties)
    }

    override fun getLayoutResId(): Int {
        return R.layout.view_offer_guaranties_view
    }
}
