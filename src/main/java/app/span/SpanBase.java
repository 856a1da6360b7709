package app.span;

public class SpanBase extends Fa0.b_2 {
   private String text;

   /**
    * The recording flag goes to the superclass; text is only stored and read back.
    */
   public SpanBase(boolean recording, String text) {
      super(recording);
      this.text = text;
   }

   public String getText() {
      return this.text;
   }
}
