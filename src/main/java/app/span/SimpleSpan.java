/*
 * Key parameter flagged public, through SpanBase with false, carrying text, two ints and its own
 * copy of a GF2Matrix; getters return the stored values.
 */
package app.span;

import org.bouncycastle.pqc.math.linearalgebra.GF2Matrix;

public class SimpleSpan extends SpanBase {
   private int flags;
   private int traceFlags;
   private GF2Matrix links;

   /**
    * Parameter order is traceFlags then flags, the reverse of LinkedSimpleSpan's constructor.
    */
   public SimpleSpan(int traceFlags, int flags, GF2Matrix links, String text) {
      super(false, text);
      this.traceFlags = traceFlags;
      this.flags = flags;
      // Wraps links in a new GF2Matrix instead of keeping the caller's instance.
      this.links = new GF2Matrix(links);
   }

   public GF2Matrix getLinks() {
      return this.links;
   }

   public int getFlags() {
      return this.flags;
   }

   public int getTraceFlags() {
      return this.traceFlags;
   }
}
