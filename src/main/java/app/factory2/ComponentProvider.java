package app.factory2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.contract.usecase.ContractUseCase;
import app.proof.ContractRemoteDataSource;
import local2.ContractLocalDataSource;

public final class ComponentProvider implements Factory<ContractUseCase> {
   /**
    * Nothing is cached here, so every call asks the factory again. The factory's result is passed
    * through Preconditions.checkNotNullFromProvides.
    */
   public static ContractUseCase provide(ContractUseCaseFactory factory, ContractLocalDataSource localDataSource, ContractRemoteDataSource remoteDataSource, ServicesAvailabilityUseCase servicesAvailabilityUseCase) {
      return Preconditions.checkNotNullFromProvides(factory.provideContractUseCase(localDataSource, remoteDataSource, servicesAvailabilityUseCase));
   }
}
