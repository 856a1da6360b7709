package app.span;

public class LinkedSimpleSpan extends SpanFlagBase {
   private int flags;
   private int traceFlags;
   private fb0.a_2 links;

   /**
    * Parameter order is flags then traceFlags, the reverse of the other span constructors.
    */
   public LinkedSimpleSpan(int flags, int traceFlags, fb0.a_2 links) {
      super(false, null);
      this.flags = flags;
      this.traceFlags = traceFlags;
      // Wraps links in a new fb0.a_2 rather than keeping the caller's instance.
      this.links = new fb0.a_2(links);
   }

   public fb0.a_2 getLinks() {
      return this.links;
   }

   public int getFlags() {
      return this.flags;
   }

   public int getTraceFlags() {
      return this.traceFlags;
   }
}
