package ixdafen

/** The add-a-household-member flow's target that the app's injector fills. */
class ContractCoordinator
