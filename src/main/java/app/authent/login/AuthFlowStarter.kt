package app.authent.login

/**
 * Starts the sign-in (or registration) of the user: promptLogin shows the login page, otherwise the
 * session already held goes on. The result fails with the sign-in's error.
 */
interface AuthFlowStarter {

    suspend fun requestLogin(
        workflow: AuthentUseCase.Workflow,
        promptLogin: Boolean,
        requirePasswordForLogin: Boolean = false,
        additionalParams: Map<String, String> = emptyMap(),
    ): Result<Unit>
}
