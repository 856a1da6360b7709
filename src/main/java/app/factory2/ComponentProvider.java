package app.factory2;

import Ra.e_2;
import Ra.h_2;

import app.contract.usecase.ContractUseCase;
import app.proof.ContractRemoteDataSource;
import local2.ContractLocalDataSource;

public final class ComponentProvider implements e_2<ContractUseCase> {
   /**
    * Nothing is cached here, so every call asks the factory again. The factory's result is passed
    * through h_2.d.
    */
   public static ContractUseCase provide(ContractUseCaseFactory factory, ContractLocalDataSource localDataSource, ContractRemoteDataSource remoteDataSource, ServicesAvailabilityUseCase servicesAvailabilityUseCase) {
      return h_2.d(factory.provideContractUseCase(localDataSource, remoteDataSource, servicesAvailabilityUseCase));
   }
}
