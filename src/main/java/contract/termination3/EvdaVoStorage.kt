package contract.termination3

/**
 * What each step of the contract termination flow keeps its answers in ([EvdaVoStorages] holds one
 * per step); the step's screens read it as the storage interface of that step.
 */
interface EvdaVoStorage
