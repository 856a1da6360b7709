/*
 * Shows a bottom-sheet dialog whose content and rounded background come from an optional
 * Configurator given before display. onCreateView inflates the binding, sets the window to resize
 * for the keyboard and registers a show listener that expands the sheet over a transparent frame.
 * onStart, on its first run only, builds the rounded background and inserts a DialogFactory as
 * content. Content implementing SheetAttachListener receives this fragment before the content view
 * is added.
 */
package sheet

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.page.DialogFactory
import androidx.core.view.doOnPreDraw
import app.databinding.BottomSheetBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import shape.ShapeBuilder
import java.util.UUID

class BottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Read in onStart; without it, a 50 px radius and white background are used and no view type
     * is set on the content.
     */
    data class Configurator(
        val radiusPx: Int,
        val backgroundColor: Int,
        val viewType: DialogFactory.PageViewType
    )

    private var _binding: BottomSheetBinding? = null
    /**
     * Throws if read while _binding is null, so it is usable only after onCreateView.
     */
    val binding get() = _binding!!

    private val uuid = UUID.randomUUID().toString()

    private var config: Configurator? = null
    private var behavior: BottomSheetBehavior<FrameLayout>? = null
    /**
     * onStart runs each time the fragment starts again, so this flag keeps background and content
     * from being rebuilt.
     */
    private var started = false

    // -------------------------
    // PUBLIC API
    // -------------------------

    fun setConfigurator(configurator: Configurator?) {
        // Takes effect only if called before the first onStart, since the UI is built once there.
        config = configurator
    }

    // -------------------------
    // LIFECYCLE
    // -------------------------

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BottomSheetBinding.inflate(inflater, container, false)
        setupWindow()
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        if (!started) {
            started = true
            context?.let { ctx ->
                applyBackground(ctx)
                attachContent(ctx)
            }
        }
    }

    // -------------------------
    // PRIVATE HELPERS
    // -------------------------

    private fun setupWindow() {
        dialog?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )
        // The listener runs after the dialog is shown, when the Material sheet container exists in
        // the window.
        dialog?.setOnShowListener { onDialogShown(it) }
    }

    private fun onDialogShown(dialog: DialogInterface) {
        val d = dialog as? Dialog ?: return
        val sheet = d.window?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as? FrameLayout
        sheet?.let {
            it.setBackgroundColor(Color.TRANSPARENT)
            behavior = BottomSheetBehavior.from(it).apply {
                state = BottomSheetBehavior.STATE_EXPANDED
                // MATCH_PARENT is -1, the same value BottomSheetBehavior uses for an automatic
                // peek height.
                peekHeight = ViewGroup.LayoutParams.MATCH_PARENT
            }
        }
    }

    private fun applyBackground(context: Context) {
        if (binding.backgroundView.width == 0) {
            // Wait until the view is laid out so its width is known
            binding.backgroundView.doOnPreDraw {
                // Re-runs the whole method once width is known, so the radius cap below never
                // divides a zero width.
                applyBackground(context)
            }
            return
        }

        // With a 300 px wide view and no config, radius is min(50, 150) = 50; with a 60 px view it
        // is capped at 30.
        val radius = (config?.radiusPx ?: 50)
            .coerceAtMost(binding.backgroundView.width / 2)

        // The configured value is a color resource id, resolved here to a color.
        val backgroundColor = config?.backgroundColor?.let {
            ContextCompat.getColor(context, it)
        } ?: Color.WHITE

        val drawable: Drawable = ShapeBuilder()
            .rectangle()
            .solidColor(backgroundColor)
            .cornerRadii(radius, radius, 0, 0)
            .build()

        binding.backgroundView.background = drawable
        // The same drawable instance serves as both background and mask.
        binding.maskView.drawableMask = drawable
    }

    private fun attachContent(context: Context) {
        val content = DialogFactory(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // Content fragments are managed by this sheet's child fragment manager, so they follow
            // its lifecycle.
            setFragmentManager(childFragmentManager)
            config?.let {
                setViewType(it.viewType)
            }
        }
// Attach after content is set
        val viewType = config?.viewType
        when (viewType) {
            is DialogFactory.PageViewType.FragmentViewType ->
                (viewType.fragment as? SheetAttachListener)?.attachTo(this)

            is DialogFactory.PageViewType.ViewInstanceType ->
                (viewType.view as? SheetAttachListener)?.attachTo(this)

            // Statement form; without a config no listener is called.
            null -> null
        }


        // Clearing first keeps a single content view in the container.
        binding.contentContainer.removeAllViews()
        binding.contentContainer.addView(content)
    }
}
