package app.span;

import fb0.h_2;
import fb0.i_2;
import fb0.k_2;

public class RecordSpan extends SpanBase {
   private fb0.a_2 links;
   private i_2[] elements;
   private int flags;
   private i_2 parent;
   private int traceFlags;
   private fb0.b_2 spanContext;
   private h_2 state;

   /**
    * Derives links from spanContext and parent with fb0.c_2.a, then delegates to the full
    * constructor.
    */
   public RecordSpan(int traceFlags, int flags, fb0.b_2 spanContext, i_2 parent, h_2 state, String text) {
      this(traceFlags, flags, spanContext, parent, fb0.c_2.a(spanContext, parent), state, text);
   }

   public RecordSpan(int traceFlags, int flags, fb0.b_2 spanContext, i_2 parent, fb0.a_2 links, h_2 state, String text) {
      // This span type always passes recording = true to the base.
      super(true, text);
      this.traceFlags = traceFlags;
      this.flags = flags;
      this.spanContext = spanContext;
      this.parent = parent;
      this.links = links;
      this.state = state;
      // Computed once from spanContext and parent. No setter exists, so it never changes and no
      // getter exposes it.
      this.elements = (new k_2(spanContext, parent)).c();
   }

   public fb0.b_2 getSpanContext() {
      return this.spanContext;
   }

   public i_2 getParent() {
      return this.parent;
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

   public h_2 getState() {
      return this.state;
   }
}
