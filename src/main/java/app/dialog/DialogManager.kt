package app.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.dialog.builder.DialogManagerConfig
import app.util.findActivity

/**
 * Shows one blocking dialog (the config's layout) over an activity while something there holds
 * it. A fragment gives its screen to the dialog when it is unregistered (it is loading) and takes
 * it back when it registers; a view holds it between attach and detach; a DialogFragment between
 * show and hide. The dialog goes away when the last holder lets go.
 */
class DialogManager(private val config: DialogManagerConfig) {

    private val holders = LinkedHashMap<Any, Activity>()
    private var shown: Dialog? = null

    fun register(fragment: Fragment) = release(fragment)

    fun unregister(fragment: Fragment) = hold(fragment, fragment.activity)

    fun attach(view: View) = hold(view, view.context.findActivity())

    fun detach(view: View) = release(view)

    fun show(dialog: DialogFragment) = hold(dialog, dialog.activity)

    fun hide(dialog: DialogFragment) = release(dialog)

    /**
     * A holder without a live activity has no screen to cover and is ignored.
     */
    private fun hold(holder: Any, activity: Activity?) {
        if (activity == null || activity.isFinishing) return
        holders[holder] = activity
        update()
    }

    private fun release(holder: Any) {
        if (holders.remove(holder) != null) update()
    }

    private fun update() {
        holders.entries.removeAll { it.value.isFinishing }
        val activity = holders.values.lastOrNull()
        val current = shown
        if (current != null && (activity == null || current.ownerActivity !== activity)) {
            if (current.isShowing) current.dismiss()
            shown = null
        }
        if (activity != null && shown == null) {
            shown = createDialog(activity).also { it.show() }
        }
    }

    private fun createDialog(activity: Activity): Dialog =
        Dialog(activity).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setOwnerActivity(activity)
            setCancelable(false)
            val view = LayoutInflater.from(activity).inflate(config.layoutId, null)
            setContentView(view)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            config.onViewCreated(view)
        }
}
