/*
 * Dagger factory for ZalmeRoUseCase. On every call, get fetches a repository from its provider and
 * hands it, with the stored ContractUseCaseFactory, to the static provide. Each get therefore
 * yields whatever the factory builds, and nothing is cached.
 */
package app.factory2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import documents.reuse.iban.ZalmeRoUseCase;
import zalmero.ZalmeRoRepositoryImpl;

public final class ComponentFactory implements Factory<ZalmeRoUseCase> {
   private final ContractUseCaseFactory factory;
   private final Provider<ZalmeRoRepositoryImpl> repositoryProvider;

   public ComponentFactory(ContractUseCaseFactory factory, Provider<ZalmeRoRepositoryImpl> repositoryProvider) {
      this.factory = factory;
      this.repositoryProvider = repositoryProvider;
   }

   @Override
   public ZalmeRoUseCase get() {
      // The provider is queried here on each call, not at construction.
      return provide(factory, repositoryProvider.get());
   }

   /**
    * Each call asks the factory for a new use case and passes it through Preconditions.checkNotNullFromProvides.
    */
   public static ZalmeRoUseCase provide(ContractUseCaseFactory factory, ZalmeRoRepositoryImpl repository) {
      return Preconditions.checkNotNullFromProvides(factory.provideZalmeRoUseCase(repository));
   }
}
