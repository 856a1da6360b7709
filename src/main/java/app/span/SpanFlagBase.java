package app.span;

public class SpanFlagBase extends Fa0.b_2 {
   /**
    * Only the recording flag reaches the superclass; contextHolder is not stored.
    */
   public SpanFlagBase(boolean recording, SpanContextHolder contextHolder) {
      super(recording);
   }
}
