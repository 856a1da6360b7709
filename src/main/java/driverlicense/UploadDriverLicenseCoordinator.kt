package driverlicense

/** The driver licence upload flow's coordinator: a flow target that the app's injector fills. */
class UploadDriverLicenseCoordinator
