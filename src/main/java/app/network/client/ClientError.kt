package app.network.client

/**
 * Errors of the client layer that are not the server's answer, by kind.
 */
sealed class ClientError : Exception() {
    sealed class Mapping : ClientError() {
        /** A contract that can't be turned into the model the caller asked for. */
        data object InvalidContract : Mapping()
    }
}
