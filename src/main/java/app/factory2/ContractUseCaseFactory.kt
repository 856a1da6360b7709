/*
 * Builds contract use cases from dependencies the caller supplies and keeps no state of its own,
 * so each call returns a new instance.
 */
package app.factory2

import app.contract.usecase.ContractUseCase
import app.proof.ContractRemoteDataSource
import local2.ContractLocalDataSource
import zalmero.ZalmeRoRepositoryImpl
import documents.reuse.iban.ZalmeRoUseCase

class ContractUseCaseFactory {
    /**
     * Both data sources are passed by position, while the availability use case is passed by name.
     */
    fun provideContractUseCase(
        contractLocalDataSource: ContractLocalDataSource,
        contractRemoteDataSource: ContractRemoteDataSource,
        servicesAvailabilityUseCase: ServicesAvailabilityUseCase
    ) = ContractUseCase(
        contractLocalDataSource,
        contractRemoteDataSource,
        servicesAvailabilityUseCase = servicesAvailabilityUseCase
    )

    fun provideZalmeRoUseCase(
        zalmeRoRepository: ZalmeRoRepositoryImpl
    ) = ZalmeRoUseCase(zalmeRoRepository)
}
