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
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.dialog.builder.DialogManagerConfig

/**
 * Shows one blocking dialog (the config's layout) over an activity while something there holds
 * it. A fragment gives its screen to the dialog when it is unregistered (it is loading) and takes
 * it back when it registers or pauses (its collectors stop there and give the state again on
 * resume); a view's detach and attach do the same for the fragment it is in; a DialogFragment
 * holds it between show and hide. The dialog goes away when the last holder lets go.
 */
class DialogManager(private val config: DialogManagerConfig) {

    private val holders = LinkedHashMap<Any, Activity>()
    private var shown: Dialog? = null

    fun register(fragment: Fragment) = release(fragment)

    fun unregister(fragment: Fragment) {
        if (fragment.isAdded && !fragment.isStateSaved && hold(fragment, fragment.activity)) fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onPause(owner: LifecycleOwner) = owner.lifecycle.removeObserver(this).also { release(fragment) }
        })
    }

    fun attach(view: View) = register(FragmentManager.findFragment(view))

    fun detach(view: View) = unregister(FragmentManager.findFragment(view))

    fun show(dialog: DialogFragment) {
        hold(dialog, dialog.activity)
    }

    fun hide(dialog: DialogFragment) = release(dialog)

    /**
     * A holder without a live activity has no screen to cover and is ignored; true when it newly
     * holds.
     */
    private fun hold(holder: Any, activity: Activity?): Boolean {
        if (activity == null || activity.isFinishing) return false
        val added = holders.put(holder, activity) == null
        update()
        return added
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
