package motomanualvehicle

/** The moto quote's manual vehicle flow: a flow target that the app's injector fills. */
class LicensePlateFlow
