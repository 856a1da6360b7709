package synchronization

/**
 * An object that callers synchronize on, one per guarded state (see [LocaleLockProvider]).
 */
class Lock

object LocaleLockProvider {
    fun create(): Lock = Lock()
}
