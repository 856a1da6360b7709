package permission

/** The answer to a runtime permission request: the permission asked and whether it was granted. */
data class PermissionResult(val permission: String, val isGranted: Boolean)
