/*
 * Key parameter marked private, by passing true to AsymmetricKeyParameter, that holds a GF2mField,
 * a polynomial over it, two permutations and a matrix. At construction it derives the canonical
 * Goppa check matrix and the polynomial ring's square-root matrix from the field and polynomial.
 * Getters return the stored references, and none is copied.
 */
package app.span;

import org.bouncycastle.pqc.math.linearalgebra.GF2Matrix;
import org.bouncycastle.pqc.math.linearalgebra.GF2mField;
import org.bouncycastle.pqc.math.linearalgebra.GoppaCode;
import org.bouncycastle.pqc.math.linearalgebra.Permutation;
import org.bouncycastle.pqc.math.linearalgebra.PolynomialGF2mSmallM;
import org.bouncycastle.pqc.math.linearalgebra.PolynomialRingGF2m;

public class LinkedSpan extends SpanFlagBase {
   private int flags;
   private PolynomialGF2mSmallM[] elements;
   private int traceFlags;
   private GF2Matrix links;
   private PolynomialGF2mSmallM parent;
   private GF2mField spanContext;
   private Permutation state;
   private Permutation linkState;
   private GF2Matrix derivedLinks;

   /**
    * traceFlags comes before flags in the parameter list; swapping them at a call site still
    * compiles.
    */
   public LinkedSpan(int traceFlags, int flags, GF2mField spanContext, PolynomialGF2mSmallM parent, Permutation state, Permutation linkState, GF2Matrix links) {
      super(true, null);
      this.flags = flags;
      this.traceFlags = traceFlags;
      this.spanContext = spanContext;
      this.parent = parent;
      // links is kept as given, unlike LinkedSimpleSpan, which copies its matrix.
      this.links = links;
      this.state = state;
      this.linkState = linkState;
      this.derivedLinks = GoppaCode.createCanonicalCheckMatrix(spanContext, parent);
      this.elements = (new PolynomialRingGF2m(spanContext, parent)).getSquareRootMatrix();
   }

   public GF2mField getSpanContext() {
      return this.spanContext;
   }

   public PolynomialGF2mSmallM getParent() {
      return this.parent;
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

   public Permutation getLinkState() {
      return this.linkState;
   }

   public GF2Matrix getLinks() {
      return this.links;
   }
}
