package app.factory2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import documents.reuse.iban.ZalmeRoUseCase;
import zalmero.ZalmeRoRepositoryImpl;

public final class ComponentFactory implements Factory<ZalmeRoUseCase> {
   /**
    * Each call asks the factory for a new use case and passes it through Preconditions.checkNotNullFromProvides.
    */
   public static ZalmeRoUseCase provide(ContractUseCaseFactory factory, ZalmeRoRepositoryImpl repository) {
      return Preconditions.checkNotNullFromProvides(factory.provideZalmeRoUseCase(repository));
   }
}
