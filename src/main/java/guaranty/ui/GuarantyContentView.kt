/*
 * Builds the body of a guaranty popup: a white rounded card with a title, a subtitle, an action
 * button and a container holding either one detail row per list item or a single styled text
 * block. Assigning config drives everything: updateContent waits until the container has a
 * non-zero width, then clears the old views, binds the header and button, and refills the
 * container. The button first asks the listener to dismiss, then runs the config's completion.
 * totalHeight reports the card height to the popup only once both the card and the content
 * container have been measured.
 */
package guaranty.ui

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import databinding.ViewGuarantyContentBinding
import app.dialog.config.DialogContentSpec
import dialog2.OverlayListener
import app.dialog10.PopupFragment
import shape.ShapeBuilder
import app.text2.dpToPx

/**
 * Контент для попапа гарантии:
 * заголовок + подзаголовок + список GuarantyDetailView или текст + кнопка.
 */
class GuarantyContentView(context: Context) : ConstraintLayout(context), PopupFragment.HeightProvider {

    private lateinit var binding: ViewGuarantyContentBinding
    private val buttons = mutableListOf<Button>()
    /**
     * Read only by the action button's click handler; when null, a click skips the dismiss and
     * only runs the completion.
     */
    var listener: OverlayListener? = null

    /**
     * Each assignment rebuilds the view. Assigning null clears the title and the rows, but the
     * subtitle and button keep their last bound values because bindContent returns early.
     */
    var config: DialogContentSpec? = null
        set(value) {
            field = value
            updateContent()
        }

    init {
        initView(context)
    }

    private fun clearViews() {
        buttons.clear()
        with(binding) {
            tvTitle.text = ""
            // removeAllViews requests a layout; addContentViews then calls
            // removeAllViews before re-adding the rows.
            llContentContainer.removeAllViews()
        }
    }

    /**
     * The row's config is assigned inside apply, so the row renders its text before it is attached
     * to the container.
     */
    private fun addDetailView(detail: GuarantyDetailContent) {
        val detailView = GuarantyDetailView(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            )
            this.config = detail
        }
        binding.llContentContainer.addView(detailView)
    }

    /**
     * The colour field is a colour resource id resolved through ContextCompat.getColor, and the
     * size is applied in sp.
     */
    private fun addTextView(textContent: GuarantyTextContent) {
        val textView = TextView(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setTextColor(ContextCompat.getColor(context, textContent.color))
            typeface = textContent.font
            text = textContent.content
            setTextSize(TypedValue.COMPLEX_UNIT_SP, textContent.size)
        }
        binding.llContentContainer.addView(textView)
    }

    private fun initView(context: Context) {
        binding = ViewGuarantyContentBinding.inflate(LayoutInflater.from(context), this, true)
        applyBackground()
    }

    /**
     * The background goes on the root container, the same view whose height totalHeight reports.
     */
    private fun applyBackground() {
        binding.llRootContainer.background = ShapeBuilder()
            .rectangle()
            .solidColor(Color.WHITE)
            .cornerRadii(40, 40, 40, 40)
            .build()
    }

    /**
     * The when covers both ContentSpec cases; a Details spec with an empty list leaves the
     * container empty.
     */
    private fun addContentViews() {
        val currentConfig = config ?: return
        binding.llContentContainer.removeAllViews()
        when (val contentType = currentConfig.contentType) {
            is ContentSpec.Details -> {
                contentType.guarantyDetails.forEach { addDetailView(it) }
            }

            is ContentSpec.Text -> {
                addTextView(contentType.config)
            }
        }
    }

    /**
     * Each call made while the width is still 0 adds its own one-shot listener. When a listener
     * fires, it re-reads the current config, and it registers again if the width is still 0.
     */
    private fun updateContent() {
        // Пока контейнер не разложен, откладываем заполнение до следующего layout-прохода
        if (binding.llContentContainer.width == 0) {
            viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                    updateContent()
                }
            })
        } else {
            // Clearing runs first so that a config without content still resets the title and rows
            // before the new values are bound.
            clearViews()
            bindContent()
            addContentViews()
        }
    }

    /**
     * Title and subtitle colours in aspect are colour resource ids. The button height is taken as
     * dp, converted with dpToPx and written back through layoutParams so that the new height takes
     * effect.
     */
    private fun bindContent() {
        val currentConfig = config ?: return
        with(binding) {
            tvTitle.text = currentConfig.title
            tvTitle.typeface = currentConfig.aspect.titleFont
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, currentConfig.aspect.titleSize)
            tvTitle.setTextColor(
                ContextCompat.getColor(context, currentConfig.aspect.titleColor)
            )

            tvSubtitle.text = currentConfig.subtitle
            tvSubtitle.typeface = currentConfig.aspect.subtitleFont
            tvSubtitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, currentConfig.aspect.subtitleSize)
            tvSubtitle.setTextColor(
                ContextCompat.getColor(
                    context,
                    currentConfig.aspect.subtitleColor
                )
            )

            btnAction.config = currentConfig.buttonConfig
            val paramsBtn = btnAction.layoutParams
            paramsBtn.height = currentConfig.buttonConfig.height.dpToPx(context)
            btnAction.layoutParams = paramsBtn
            // This replaces any earlier click listener. It captures the config as it was at bind
            // time, and a later config change binds a new one.
            btnAction.setOnClickListener {
                listener?.dismissWithCallback {}
                currentConfig.buttonConfig.completion?.invoke()
            }
        }
    }

    /**
     * The card height is returned only when the content container is measured too. For example,
     * root 600 and container 0 gives 0, while root 600 and container 400 gives 600.
     */
    override val totalHeight: Int get() {
        val h0 = binding.llRootContainer.height
        if (h0 == 0 || binding.llContentContainer.height == 0) return 0
        return h0
    }

    sealed class ContentSpec {
        data class Text(val config: GuarantyTextContent) : ContentSpec()
        data class Details(val guarantyDetails: List<GuarantyDetailContent>) : ContentSpec()
    }
}
