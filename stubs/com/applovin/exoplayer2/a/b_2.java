// Stand-in for the shrunk SDK type com.applovin.exoplayer2.a.b_2: the analytics listener a_2's helpers call (empty callbacks).
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.ac;
import com.applovin.exoplayer2.ak;
import com.applovin.exoplayer2.an;
import com.applovin.exoplayer2.m.o_2;

public interface b_2 {
    default void V(a_2 eventTime, ac value) {}

    default void g0(a_2 eventTime, ak value) {}

    default void u(a_2 eventTime, an.a_2 value) {}

    default void R(a_2 eventTime, com.applovin.exoplayer2.c.e value) {}

    default void s(a_2 eventTime, com.applovin.exoplayer2.c.e value) {}

    default void d0(a_2 eventTime, com.applovin.exoplayer2.g.a_2 value) {}

    default void c(a_2 eventTime, String value) {}

    default void E(a_2 eventTime, String value) {}

    default void o(a_2 eventTime, Exception error) {}

    default void K(a_2 eventTime, Exception error) {}

    default void x(a_2 eventTime, Exception error) {}

    default void v(a_2 eventTime, o_2 value) {}

    default void r(a_2 eventTime, com.applovin.exoplayer2.h.j_2 first, com.applovin.exoplayer2.h.m_2 second) {}

    default void J(a_2 eventTime, com.applovin.exoplayer2.h.j_2 first, com.applovin.exoplayer2.h.m_2 second) {}

    default void Z(a_2 eventTime, int value) {}

    default void X(a_2 eventTime, int value) {}

    default void H(a_2 eventTime, String key, long startMs, long endMs) {}

    default void c0(a_2 eventTime) {}

    default void p(a_2 eventTime) {}

    default void P(a_2 eventTime) {}

    default void i0(com.applovin.exoplayer2.l.m_2 options) {}

    default void M(com.applovin.exoplayer2.a.a_2 collector, an value, com.applovin.exoplayer2.l.m_2 options) {}

    /** The event-time value every callback receives first. */
    final class a_2 {
    }
}
