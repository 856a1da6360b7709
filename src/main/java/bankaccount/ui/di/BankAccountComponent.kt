/*
 * Declares a component made by a builder that takes the application, a SavedStateHandle, a
 * Provider of a_2 and a BankAccountConfig, then builds one that exposes a b_2 as ui.
 */
package bankaccount.ui.di

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import javax.inject.Provider
import com.stripe.android.payments.bankaccount.ui.a_2
import com.stripe.android.payments.bankaccount.ui.b_2
import bankaccount.BankAccountContract.BankAccountConfig

interface BankAccountComponent {
    val ui: b_2

    interface Builder {
        fun application(application: Application): Builder

        fun savedStateHandle(savedStateHandle: SavedStateHandle): Builder

        fun subcomponent(subcomponent: Provider<a_2>): Builder

        fun configuration(configuration: BankAccountConfig): Builder

        fun build(): BankAccountComponent
    }
}
