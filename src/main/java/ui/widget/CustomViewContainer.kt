/*
 * Wraps a given view in an inflated container layout. The constructor inflates the binding into
 * itself, then clears the container and adds the view.
 */
package ui.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import databinding.ContainerBinding

class CustomViewContainer(
    context: Context,
    customView: View,
) : LinearLayout(context) {

    private lateinit var binding: ContainerBinding

    /**
     * initBinding must run first, because binding is lateinit and reading it earlier throws.
     */
    init {
        initBinding()
        replaceContent(customView)
    }

    private fun replaceContent(view: View) {
        binding.container.removeAllViews()
        binding.container.addView(view)
    }

    fun initBinding() {
        binding = ContainerBinding.inflate(LayoutInflater.from(context), this, true)
    }
}
