package app.span;

public class SimpleSpan extends SpanBase {
   private int flags;
   private int traceFlags;
   private fb0.a_2 links;

   public SimpleSpan(int traceFlags, int flags, fb0.a_2 links, String text) {
      // This span type is always non-recording.
      super(false, text);
      this.traceFlags = traceFlags;
      this.flags = flags;
      // Wraps links in a new fb0.a_2 instead of keeping the caller's instance.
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
