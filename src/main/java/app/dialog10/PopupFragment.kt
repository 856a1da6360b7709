/*
 * Shows one of several content views, picked by a sealed DialogConfig, inside a transparent,
 * untitled dialog that cannot be cancelled. The caller sets config, and optionally a BackListener,
 * before calling showSafely. onCreate applies the style, and onCreateDialog builds a
 * keyboard-hiding dialog and configures its window. onCreateView inflates the binding and picks a
 * soft input mode. The first onStart sizes the window, inserts the content view and starts the
 * entry animation once layout is done. The content views get this fragment as their listener, and
 * dismiss requests on a visible dialog go through animateOut before the fragment is removed.
 */
package app.dialog10

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams
import android.view.Window
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Interpolator
import android.view.animation.OvershootInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.dialog.config.DialogContentSpec
import app.overlay.OverlayView
import dialog2.DialogContainerContent
import dialog2.DialogContainerView
import dialog2.OverlayListener
import guaranty.ui.GuarantyContentView
import java.util.UUID
import databinding.PopupBinding
import config.OverlayConfig
import ui.animation.TranslationAxis
import app.page.DialogFactory
import warning.WarningSpec
import warningview.WarningView
import impact.ImpactSpec
import impactview.ImpactView
import interpolator.SmoothInterpolator

class PopupFragment : DialogFragment(), OverlayListener {

    /**
     * Set in onCreateView and cleared in onDestroyView, so reading binding outside that span
     * throws.
     */
    private var _binding: PopupBinding? = null
    val binding: PopupBinding
        get() = _binding!!
    /**
     * Read in onCreate, onCreateView and onStart, so it must be assigned before the fragment is
     * shown. If it is null, no style, soft input mode or content view is applied. It is a plain
     * field and is not written to arguments or saved state.
     */
    var config: DialogConfig? = null
    /**
     * Keeps the onStart setup to one run per instance, so coming back to the foreground neither
     * rebuilds the content nor replays the entry animation.
     */
    private var started = false
    private var backListener: BackListener? = null
    /**
     * Random for each instance, so the duplicate check in showSafely only catches this same
     * instance being shown twice.
     */
    private val tag = UUID.randomUUID().toString()
    /**
     * Holds whichever view createContentView last built. Each of those views must implement
     * HeightProvider for the assignment to compile.
     */
    var contentView: HeightProvider? = null

    enum class Edge {
        None,
        Top,
        Bottom,
        Left,
        Right
    }

    enum class Alignment {
        Center,
        Top,
        Bottom
    }

    /**
     * Shared interpolator instances, handed out by role.
     */
    object Interpolators {
        private val overshootInterpolator: Interpolator = OvershootInterpolator(1.5f)
        private val smoothInterpolator: Interpolator = SmoothInterpolator()
        private val accelerateInterpolator: Interpolator = AccelerateDecelerateInterpolator()

        fun dismissInterpolator(): Interpolator = accelerateInterpolator
        fun fullscreenPresentInterpolator(): Interpolator = smoothInterpolator
        fun presentInterpolator(): Interpolator = overshootInterpolator
    }

    /**
     * Each slide pairs a screen edge with the axis it moves along. For example, SlideUp uses
     * Bottom and Y, and SlideLeft uses Right and X.
     */
    enum class Animation(val outFieldPosition: Edge, val axis: TranslationAxis) {
        None(Edge.None, TranslationAxis.None),
        SlideUp(Edge.Bottom, TranslationAxis.Y),
        SlideDown(Edge.Top, TranslationAxis.Y),
        SlideLeft(Edge.Right, TranslationAxis.X),
        SlideRight(Edge.Left, TranslationAxis.X);
    }

    interface HeightProvider {
        val totalHeight: Int
    }

    interface DismissListener {
        fun onDismiss()
    }

    interface BackListener {
        fun onBack()
    }

    data class DialogStyle(
        val style: Int,
        val theme: Int?
    )

    /**
     * The private constructor limits subclasses to the nested ones, and each subclass fixes
     * isFullscreen. Only Page passes true and a DismissListener; every other subclass leaves
     * listener null.
     */
    sealed class DialogConfig private constructor(
        val position: Alignment,
        val animation: Animation,
        val isFullscreen: Boolean,
        val dialogStyle: DialogStyle,
        val listener: DismissListener? = null
    ) {
        data class Warning(
            val config: WarningSpec,
            private val mPosition: Alignment,
            private val mAnimation: Animation,
            private val mDialogStyle: DialogStyle
        ) : DialogConfig(mPosition, mAnimation, false, mDialogStyle)

        data class DocumentConfirmation(
            val config: OverlayConfig,
            private val mPosition: Alignment,
            private val mAnimation: Animation,
            private val mDialogStyle: DialogStyle
        ) : DialogConfig(mPosition, mAnimation, false, mDialogStyle)

        data class Impact(
            val config: ImpactSpec,
            private val mPosition: Alignment,
            private val mAnimation: Animation,
            private val mDialogStyle: DialogStyle
        ) : DialogConfig(mPosition, mAnimation, false, mDialogStyle)

        data class Page(
            val viewType: DialogFactory.PageViewType,
            private val mPosition: Alignment,
            private val mAnimation: Animation,
            private val mListener: DismissListener?,
            private val mDialogStyle: DialogStyle
        ) : DialogConfig(mPosition, mAnimation, true, mDialogStyle, mListener)

        data class Alert(
            val config: DialogContainerContent,
            private val mPosition: Alignment,
            private val mAnimation: Animation,
            private val mDialogStyle: DialogStyle
        ) : DialogConfig(mPosition, mAnimation, false, mDialogStyle)

        data class Guaranty(
            val config: DialogContentSpec,
            private val mPosition: Alignment,
            private val mAnimation: Animation,
            private val mDialogStyle: DialogStyle
        ) : DialogConfig(mPosition, mAnimation, false, mDialogStyle)
    }

    class KeyboardDismissDialog(
        themeContext: Context,
        themeResId: Int
    ) : Dialog(themeContext, themeResId) {

        /**
         * Returns the result of super, so the touch still reaches the dialog's views after the
         * keyboard is hidden.
         */
        override fun dispatchTouchEvent(ev: MotionEvent): Boolean {

            // Any touch hides the soft keyboard of the focused view
            currentFocus?.let {
                // The safe cast yields null instead of throwing, and the hide call below is then
                // skipped.
                val imm =
                    context.getSystemService(
                        Context.INPUT_METHOD_SERVICE
                    ) as? InputMethodManager

                imm?.hideSoftInputFromWindow(
                    it.windowToken,
                    InputMethodManager.HIDE_NOT_ALWAYS
                )
            }

            return super.dispatchTouchEvent(ev)
        }
    }

    /**
     * Only a non-finishing Activity counts as alive. Any other Context makes this false, so
     * showSafely does nothing.
     */
    private fun isActivityAlive(context: Context): Boolean =
        when (context) {
            is FragmentActivity -> !context.isFinishing
            is Activity -> !context.isFinishing
            else -> false
        }

    /**
     * Returns null when config is null; otherwise it builds a new view on every call. A fullscreen
     * config stretches the container to MATCH_PARENT, while any other config reassigns the
     * container's existing params unchanged.
     */
    private fun createContentView(context: Context): View? =
        config?.let { config ->
            binding.container.layoutParams =
                if (config.isFullscreen) ConstraintLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT
                ) else binding.container.layoutParams

            // The when is exhaustive over the sealed class. Every branch stores its view in
            // contentView, and every branch except Page also sets this fragment as the view's
            // listener.
            when (config) {
                is DialogConfig.Alert -> DialogContainerView(context)
                    .also { view ->
                        view.layoutParams = ConstraintLayout.LayoutParams(
                            LayoutParams.MATCH_PARENT,
                            LayoutParams.WRAP_CONTENT
                        )
                        // Alert and Page receive childFragmentManager, so any fragments they host
                        // are nested under this dialog.
                        view.setFragmentManager(childFragmentManager)
                        view.config = config.config
                        view.listener = this@PopupFragment
                        contentView = view
                    }

                is DialogConfig.Warning -> WarningView(context)
                    .also { view ->
                        view.layoutParams = ConstraintLayout.LayoutParams(
                            LayoutParams.MATCH_PARENT,
                            LayoutParams.WRAP_CONTENT
                        )
                        view.config = config.config
                        view.listener = this@PopupFragment
                        contentView = view
                    }

                is DialogConfig.Page -> DialogFactory(context)
                    .also { view ->
                        view.layoutParams = LinearLayout.LayoutParams(
                            LayoutParams.MATCH_PARENT,
                            LayoutParams.MATCH_PARENT
                        )
                        view.setFragmentManager(childFragmentManager)
                        view.setViewType(config.viewType)
                        contentView = view
                    }

                is DialogConfig.Guaranty -> GuarantyContentView(context)
                    .also { view ->
                        view.layoutParams = ConstraintLayout.LayoutParams(
                            LayoutParams.MATCH_PARENT,
                            LayoutParams.WRAP_CONTENT
                        )
                        view.config = config.config
                        view.listener = this@PopupFragment
                        contentView = view
                    }

                is DialogConfig.Impact -> ImpactView(context)
                    .also { view ->
                        view.layoutParams = ConstraintLayout.LayoutParams(
                            LayoutParams.MATCH_PARENT,
                            LayoutParams.WRAP_CONTENT
                        )
                        view.config = config.config
                        view.listener = this@PopupFragment
                        contentView = view
                    }

                is DialogConfig.DocumentConfirmation -> OverlayView(context)
                    .also { view ->
                        view.layoutParams = ConstraintLayout.LayoutParams(
                            LayoutParams.MATCH_PARENT,
                            LayoutParams.WRAP_CONTENT
                        )
                        view.config = config.config
                        view.listener = this@PopupFragment
                        contentView = view
                    }
            }
        }

    /**
     * Hides the popup container first and then waits for a measured view. For example, a first
     * call from onStart with height 0 reschedules itself on pre-draw; the next call sees a height
     * such as 1200 and runs animateIn. If context is null by then, nothing runs and the container
     * stays invisible.
     */
    private fun setupDialogView() {
        this@PopupFragment.binding.dissendiumDialogPopupContainer.visibility = View.INVISIBLE

        // Not measured yet: retry once the view is about to be drawn
        if (view?.height ?: 0 == 0) runOnPreDraw(view, ::setupDialogView)
        else if (context != null) animateIn {
            // This block passed to animateIn calls the config's listener, which only a Page config
            // can have.
            config?.listener?.onDismiss()
        }
    }

    /**
     * Applied to every config, fullscreen or not, and only from the first onStart.
     */
    private fun applyFullscreenLayout() {
        dialog?.window?.setLayout(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
    }

    private fun configureDialogWindow(dialog: Dialog) {
        // Android requires requestFeature before content is set, which is why this runs while the
        // dialog is being created.
        dialog.window?.run {
            requestFeature(Window.FEATURE_NO_TITLE)
            setBackgroundDrawableResource(android.R.color.transparent)
        }

        // The back key is always consumed; the listener is told on key up
        dialog.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // ACTION_DOWN of the back key is consumed too; only ACTION_UP reaches the
                // listener.
                if (event.action == KeyEvent.ACTION_UP) {
                    backListener?.onBack()
                }
                true
            } else false
        }

        // Back presses and outside touches never cancel the dialog, so only the dismiss methods
        // close it.
        isCancelable = false
    }

    /**
     * Still goes through dismissWithCallback and therefore animateOut, just with no extra
     * callback.
     */
    fun dismissImmediately() {
        dismissWithCallback(null)
    }

    fun dismissInternal() {
        // fragmentManager is null before show or after removal, and then nothing happens. Calling
        // super skips the animated override below, so this does not loop back into it.
        if (fragmentManager != null) super.dismissAllowingStateLoss()
    }

    fun setBackListener(listener: BackListener?) {
        this.backListener = listener
    }

    override fun dismiss() {
        // A visible dialog animates out before removal; a hidden one is removed at once.
        if (isVisible) dismissWithCallback { dismissInternal() } else dismissInternal()
    }

    override fun dismissAllowingStateLoss() {
        if (isVisible) dismissWithCallback { dismissInternal() } else dismissInternal()
    }

    fun showSafely(supportFragmentManager: FragmentManager, context: Context) {
        // Skips the show if this instance's tag is already registered or if the activity is
        // finishing or is not an Activity.
        if (supportFragmentManager.findFragmentByTag(tag) == null) {
            if (isActivityAlive(context)) {
                show(supportFragmentManager, tag)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        config?.run {
            // setStyle is only called when a theme is given, and it has to happen here, before
            // onCreateDialog reads theme.
            dialogStyle?.theme?.let {
                setStyle(dialogStyle.style, it)
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // theme is the value setStyle chose. With no context, the default dialog is used and is
        // configured the same way.
        val dialog = context?.let {
            KeyboardDismissDialog(it, theme)
        } ?: super.onCreateDialog(savedInstanceState)

        configureDialogWindow(dialog)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching, because DialogFragment places the root view in the dialog
        // itself.
        _binding = PopupBinding.inflate(inflater, container, false)

        // Fullscreen content pans above the keyboard, while other content resizes.
        config?.let { config ->
            val mode = if (config.isFullscreen) {
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
            } else {
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
            }

            dialog?.window?.setSoftInputMode(mode)
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * The order matters: the window is sized, then the content is inserted, then setupDialogView
     * waits for layout and animates.
     */
    override fun onStart() {
        super.onStart()
        if (!started) {
            applyFullscreenLayout()

            started = true

            context?.let {
                createContentView(it)?.let { view ->
                    binding.container.removeAllViews()
                    binding.container.addView(view)
                }
            }

            setupDialogView()
        }
    }

    /**
     * animateOut(false) runs first; its completion removes the fragment and only then invokes the
     * callback.
     */
    override fun dismissWithCallback(callback: (() -> Unit)?) {
        animateOut(false) {
            dismissInternal()
            callback?.invoke()
        }
    }
}
