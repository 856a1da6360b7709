package permission

import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * Asks for one runtime permission on behalf of a fragment: start() answers at once when the
 * permission is already granted, else shows the system dialog and calls onGranted or onDenied with
 * the answer.
 */
class PermissionRequest private constructor(private val fragment: Fragment, private val permission: String) {

    private var granted: ((PermissionResult?) -> Unit)? = null
    private var denied: ((PermissionResult?) -> Unit)? = null

    fun onGranted(callback: (PermissionResult?) -> Unit) = apply { granted = callback }

    fun onDenied(callback: (PermissionResult?) -> Unit) = apply { denied = callback }

    fun start() {
        if (ContextCompat.checkSelfPermission(fragment.requireContext(), permission) == PackageManager.PERMISSION_GRANTED) {
            deliver(true)
            return
        }
        val requester = RequesterFragment()
        requester.request = this
        fragment.childFragmentManager.beginTransaction().add(requester, TAG).commitNow()
    }

    private fun deliver(isGranted: Boolean) {
        val result = PermissionResult(permission, isGranted)
        if (isGranted) granted?.invoke(result) else denied?.invoke(result)
    }

    /** A fragment without a view that holds the system request and removes itself once answered. */
    class RequesterFragment : Fragment() {
        internal var request: PermissionRequest? = null

        private val launcher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            request?.deliver(isGranted)
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            request?.let { launcher.launch(it.permission) }
        }
    }

    companion object {
        private const val TAG = "PermissionRequest"

        fun request(fragment: Fragment, permission: String) = PermissionRequest(fragment, permission)
    }
}
