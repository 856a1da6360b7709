/*
 * Dagger factory for ContractUseCase. It keeps a ContractUseCaseFactory and three providers. get
 * draws one local data source, one remote data source and one services availability use case from
 * them, then the static provide has the factory assemble the use case.
 */
package app.factory2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.contract.usecase.ContractUseCase;
import app.proof.ContractRemoteDataSource;
import local2.ContractLocalDataSource;

public final class ComponentProvider implements Factory<ContractUseCase> {
   private final ContractUseCaseFactory factory;
   private final Provider<ContractLocalDataSource> localDataSourceProvider;
   private final Provider<ContractRemoteDataSource> remoteDataSourceProvider;
   private final Provider<ServicesAvailabilityUseCase> servicesAvailabilityUseCaseProvider;

   /**
    * Only stores the references; no provider is called until get.
    */
   public ComponentProvider(ContractUseCaseFactory factory, Provider<ContractLocalDataSource> localDataSourceProvider, Provider<ContractRemoteDataSource> remoteDataSourceProvider, Provider<ServicesAvailabilityUseCase> servicesAvailabilityUseCaseProvider) {
      this.factory = factory;
      this.localDataSourceProvider = localDataSourceProvider;
      this.remoteDataSourceProvider = remoteDataSourceProvider;
      this.servicesAvailabilityUseCaseProvider = servicesAvailabilityUseCaseProvider;
   }

   @Override
   public ContractUseCase get() {
      // Arguments are evaluated left to right, so the providers are asked in the order local,
      // remote, services availability, each once per get call.
      return provide(factory, localDataSourceProvider.get(), remoteDataSourceProvider.get(), servicesAvailabilityUseCaseProvider.get());
   }

   /**
    * Nothing is cached here, so every call asks the factory again. The factory's result is passed
    * through Preconditions.checkNotNullFromProvides.
    */
   public static ContractUseCase provide(ContractUseCaseFactory factory, ContractLocalDataSource localDataSource, ContractRemoteDataSource remoteDataSource, ServicesAvailabilityUseCase servicesAvailabilityUseCase) {
      return Preconditions.checkNotNullFromProvides(factory.provideContractUseCase(localDataSource, remoteDataSource, servicesAvailabilityUseCase));
   }
}
