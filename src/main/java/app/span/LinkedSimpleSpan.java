/*
 * Key parameter holding two ints and its own copy of a GF2Matrix. The false passed up reaches
 * AsymmetricKeyParameter as its private-key flag.
 */
package app.span;

import org.bouncycastle.pqc.math.linearalgebra.GF2Matrix;

public class LinkedSimpleSpan extends SpanFlagBase {
   private int flags;
   private int traceFlags;
   private GF2Matrix links;

   public LinkedSimpleSpan(int flags, int traceFlags, GF2Matrix links) {
      super(false, null);
      this.flags = flags;
      this.traceFlags = traceFlags;
      // Wraps links in a new GF2Matrix rather than keeping the caller's instance.
      this.links = new GF2Matrix(links);
   }

   /**
    * Returns the stored copy itself, so changes made through it affect this object.
    */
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
