/*
 * Holds one shared, pre-styled DialogManager that must be created by init before use. init builds
 * a dialog from the lottie layout, allows it to attach to a parent, and styles its view through
 * applyBackground once the view exists. Reading loader before init throws.
 */
package app.ui.loader

import android.graphics.Color
import android.view.View
import app.R
import app.databinding.LottieAnimationBinding
import app.dialog.DialogManager
import app.dialog.builder.DialogConfigBuilder
import app.dialog.builder.DialogManagerBuilder
import app.dialog.parent.ParentPolicy
import shape.ShapeBuilder
import app.text2.dpToPx

/**
 * A pre-configured [DialogManager] sharing the same appearance.
 */
object ProgressLoader {
    /**
     * Throws IllegalStateException while loaderField is still null.
     */
    val loader: DialogManager
        get() =
            loaderField ?: throw IllegalStateException("Please init the Loader with function init or initWithConfigurator")

    /**
     * Stays null until init runs; calling init again replaces the manager.
     */
    private var loaderField: DialogManager? = null

    private object LoaderResources {
        val layoutId: Int = R.layout.lottie_animation
    }

    /**
     * Instantiates the loader with the default configuration: the
     * [lottie_animation][R.layout.lottie_animation] layout with a rounded white background.
     */
    fun init() {
        val config = DialogConfigBuilder()
            .layout(LoaderResources.layoutId)
            .parentPolicy(ParentPolicy.AllowParent)
            .onViewCreated { applyBackground(it) }
            .build()
        loaderField = DialogManagerBuilder().config(config).build()
    }

    /**
     * Runs each time the dialog view is created and gives the animation view a white rectangle
     * with 12dp corners, converted to pixels.
     */
    private fun applyBackground(view: View) {
        val binding = LottieAnimationBinding.bind(view)

        val drawable =
            ShapeBuilder()
                .rectangle()
                .cornerRadius(12.0f.dpToPx())
                .solidColor(Color.WHITE)
                .build()

        // The shape is set on the animation view only, not on the whole dialog root.
        binding.animationView.background = drawable
    }
}
