package app.span;

import fb0.h_2;
import fb0.i_2;
import fb0.k_2;

public class LinkedSpan extends SpanFlagBase {
   private int flags;
   private i_2[] elements;
   private int traceFlags;
   private fb0.a_2 links;
   private i_2 parent;
   private fb0.b_2 spanContext;
   private h_2 state;
   private h_2 linkState;
   private fb0.a_2 derivedLinks;

   /**
    * Parameter order is traceFlags then flags, the reverse of LinkedSimpleSpan's constructor.
    */
   public LinkedSpan(int traceFlags, int flags, fb0.b_2 spanContext, i_2 parent, h_2 state, h_2 linkState, fb0.a_2 links) {
      // Always recording, and always passes a null context holder.
      super(true, null);
      this.flags = flags;
      this.traceFlags = traceFlags;
      this.spanContext = spanContext;
      this.parent = parent;
      this.links = links;
      this.state = state;
      this.linkState = linkState;
      // Derived from spanContext and parent, separately from the links argument. getLinks returns
      // the argument, not this value.
      this.derivedLinks = fb0.c_2.a(spanContext, parent);
      // Computed once at construction; no getter exposes it.
      this.elements = (new k_2(spanContext, parent)).c();
   }

   public fb0.b_2 getSpanContext() {
      return this.spanContext;
   }

   public i_2 getParent() {
      return this.parent;
   }

   public int getFlags() {
      return this.flags;
   }

   public int getTraceFlags() {
      return this.traceFlags;
   }

   public h_2 getState() {
      return this.state;
   }

   public h_2 getLinkState() {
      return this.linkState;
   }

   public fb0.a_2 getLinks() {
      return this.links;
   }
}
