/*
 * Key parameter flagged private, through SpanBase with true, carrying text, two ints, a GF2mField,
 * a polynomial, a permutation and a GF2Matrix. The full constructor computes the polynomial ring's
 * square-root matrix once. The short constructor derives the matrix instead of taking it.
 */
package app.span;

import org.bouncycastle.pqc.math.linearalgebra.GF2Matrix;
import org.bouncycastle.pqc.math.linearalgebra.GF2mField;
import org.bouncycastle.pqc.math.linearalgebra.GoppaCode;
import org.bouncycastle.pqc.math.linearalgebra.Permutation;
import org.bouncycastle.pqc.math.linearalgebra.PolynomialGF2mSmallM;
import org.bouncycastle.pqc.math.linearalgebra.PolynomialRingGF2m;

public class RecordSpan extends SpanBase {
   private GF2Matrix links;
   private PolynomialGF2mSmallM[] elements;
   private int flags;
   private PolynomialGF2mSmallM parent;
   private int traceFlags;
   private GF2mField spanContext;
   private Permutation state;

   /**
    * Derives links from spanContext and parent with GoppaCode.createCanonicalCheckMatrix, then delegates to the full
    * constructor.
    */
   public RecordSpan(int traceFlags, int flags, GF2mField spanContext, PolynomialGF2mSmallM parent, Permutation state, String text) {
      this(traceFlags, flags, spanContext, parent, GoppaCode.createCanonicalCheckMatrix(spanContext, parent), state, text);
   }

   /**
    * Here links precedes state, and traceFlags precedes flags, as in the short form.
    */
   public RecordSpan(int traceFlags, int flags, GF2mField spanContext, PolynomialGF2mSmallM parent, GF2Matrix links, Permutation state, String text) {
      // text goes to SpanBase and is readable through getText.
      super(true, text);
      this.traceFlags = traceFlags;
      this.flags = flags;
      this.spanContext = spanContext;
      this.parent = parent;
      // The caller's instance is kept, not copied.
      this.links = links;
      this.state = state;
      this.elements = (new PolynomialRingGF2m(spanContext, parent)).getSquareRootMatrix();
   }

   public GF2mField getSpanContext() {
      return this.spanContext;
   }

   public PolynomialGF2mSmallM getParent() {
      return this.parent;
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

   public Permutation getState() {
      return this.state;
   }
}
