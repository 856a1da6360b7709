/*
 * Supplies an empty string set, a false flag and the application as its Context.
 */
package bankaccount.ui.di

import android.app.Application
import android.content.Context
import bankaccount.BankAccountContract.BankAccountConfig

object BankAccountModule {
    fun provideEmptySet() = emptySet<String>()

    fun isEnabled() = false

    fun provideContext(
        application: Application,
    ): Context = application

    /**
     * The lambda reads publishableKey from args on each call instead of capturing its value once.
     */
    fun provideArgsSupplier(args: BankAccountConfig): () -> String {
        return { args.publishableKey }
    }
}
