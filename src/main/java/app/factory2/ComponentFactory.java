package app.factory2;

import Ra.e_2;
import Ra.h_2;

import documents.reuse.iban.ZalmeRoUseCase;
import zalmero.ZalmeRoRepositoryImpl;

public final class ComponentFactory implements e_2<ZalmeRoUseCase> {
   /**
    * Each call asks the factory for a new use case and passes it through h_2.d.
    */
   public static ZalmeRoUseCase provide(ContractUseCaseFactory factory, ZalmeRoRepositoryImpl repository) {
      return h_2.d(factory.provideZalmeRoUseCase(repository));
   }
}
