package app.authent.login

import kotlin.Result

interface AuthFlowStarter {

    /**
     * The outcome comes back as a Result that carries no value on success.
     */
    suspend fun requestLogin(
        workflow: AuthFlow.Workflow,
        promptLogin: Boolean,
        requirePasswordForLogin: Boolean,
        additionalParams: Map<String, String>
    ): Result<Unit>

}
