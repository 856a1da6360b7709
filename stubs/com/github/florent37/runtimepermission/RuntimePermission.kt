// Stand-in for florent37's RuntimePermission (com.github.florent37:runtime-permission), which the
// registry doesn't serve: the calls the app makes. Permissions already granted are accepted at once;
// the others are asked of the system through a headless fragment, and its answer is reported.
package com.github.florent37.runtimepermission

import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class PermissionResult(
    val accepted: List<String>,
    val foreverDenied: List<String>,
    val denied: List<String>,
) {
    val isAccepted: Boolean get() = denied.isEmpty() && foreverDenied.isEmpty()
    fun hasDenied(): Boolean = denied.isNotEmpty()
    fun hasForeverDenied(): Boolean = foreverDenied.isNotEmpty()
}

class RuntimePermission private constructor(
    private val activity: FragmentActivity?,
    private val permissions: List<String>,
) {
    private val acceptedCallbacks = mutableListOf<(PermissionResult) -> Unit>()
    private val deniedCallbacks = mutableListOf<(PermissionResult) -> Unit>()
    private val foreverDeniedCallbacks = mutableListOf<(PermissionResult) -> Unit>()
    private val responseCallbacks = mutableListOf<(PermissionResult) -> Unit>()

    fun onAccepted(callback: (PermissionResult) -> Unit) = apply { acceptedCallbacks += callback }
    fun onDenied(callback: (PermissionResult) -> Unit) = apply { deniedCallbacks += callback }
    fun onForeverDenied(callback: (PermissionResult) -> Unit) = apply { foreverDeniedCallbacks += callback }
    fun onResponse(callback: (PermissionResult) -> Unit) = apply { responseCallbacks += callback }

    fun ask() {
        val activity = activity ?: return
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) {
            onReceived(PermissionResult(permissions, emptyList(), emptyList()))
            return
        }
        val fragment = PermissionFragment()
        fragment.request = missing
        fragment.onResult = { granted ->
            val refused = missing - granted.toSet()
            val forever = refused.filterNot { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }
            onReceived(PermissionResult(permissions - refused.toSet(), forever, refused - forever.toSet()))
        }
        activity.supportFragmentManager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss()
    }

    private fun onReceived(result: PermissionResult) {
        when {
            result.isAccepted -> acceptedCallbacks.forEach { it(result) }
            result.hasForeverDenied() -> foreverDeniedCallbacks.forEach { it(result) }
            else -> deniedCallbacks.forEach { it(result) }
        }
        responseCallbacks.forEach { it(result) }
    }

    /** Asks the system for the permissions once attached, reports the answer, then removes itself. */
    class PermissionFragment : Fragment() {
        var request: List<String> = emptyList()
        var onResult: ((List<String>) -> Unit)? = null

        override fun onResume() {
            super.onResume()
            if (request.isNotEmpty()) {
                @Suppress("DEPRECATION")
                requestPermissions(request.toTypedArray(), REQUEST_CODE)
            }
        }

        @Deprecated("Deprecated in Java")
        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
            if (requestCode != REQUEST_CODE) return
            request = emptyList()
            val granted = permissions.filterIndexed { i, _ -> grantResults.getOrNull(i) == PackageManager.PERMISSION_GRANTED }
            onResult?.invoke(granted)
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }
    }

    companion object {
        private const val TAG = "RuntimePermissionFragment"
        private const val REQUEST_CODE = 23

        @JvmStatic
        fun askPermission(fragment: Fragment, vararg permissions: String) =
            RuntimePermission(fragment.activity, permissions.toList())

        @JvmStatic
        fun askPermission(activity: FragmentActivity, vararg permissions: String) =
            RuntimePermission(activity, permissions.toList())
    }
}
