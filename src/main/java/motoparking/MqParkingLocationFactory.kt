package motoparking

/** The moto quote's parking location factory: a flow target that the app's injector fills. */
class MqParkingLocationFactory
