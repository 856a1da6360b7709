package app.closeable;

public final class ClosableRegistry {
   private static final AttachmentUploadUseCase NOOP = new ContractComponent(null);
   /**
    * Set to NOOP during class initialization, so get never returns null.
    */
   private static volatile AttachmentUploadUseCase instance;

   static {
      instance = NOOP;
   }

   public static AttachmentUploadUseCase get() {
      return instance;
   }
}
