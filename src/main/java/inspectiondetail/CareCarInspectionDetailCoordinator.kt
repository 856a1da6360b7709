package inspectiondetail

/** The care car inspection detail flow: the target that the app's injector fills. */
class CareCarInspectionDetailCoordinator
