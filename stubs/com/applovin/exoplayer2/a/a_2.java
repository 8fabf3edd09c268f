// Stand-in for the shrunk SDK type com.applovin.exoplayer2.a.a_2: static helpers that forward each event to the b_2 listener.
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.ac;
import com.applovin.exoplayer2.ak;
import com.applovin.exoplayer2.an;
import com.applovin.exoplayer2.h.j_2;
import com.applovin.exoplayer2.h.m_2;
import com.applovin.exoplayer2.m.o_2;

public final class a_2 {
    public static void V(b_2.a_2 eventTime, ac value, b_2 listener) {
        listener.V(eventTime, value);
    }

    public static void g0(b_2.a_2 eventTime, ak value, b_2 listener) {
        listener.g0(eventTime, value);
    }

    public static void u(b_2.a_2 eventTime, an.a_2 value, b_2 listener) {
        listener.u(eventTime, value);
    }

    public static void R(b_2.a_2 eventTime, com.applovin.exoplayer2.c.e value, b_2 listener) {
        listener.R(eventTime, value);
    }

    public static void s(b_2.a_2 eventTime, com.applovin.exoplayer2.c.e value, b_2 listener) {
        listener.s(eventTime, value);
    }

    public static void d0(b_2.a_2 eventTime, com.applovin.exoplayer2.g.a_2 value, b_2 listener) {
        listener.d0(eventTime, value);
    }

    public static void c(b_2.a_2 eventTime, String value, b_2 listener) {
        listener.c(eventTime, value);
    }

    public static void E(b_2.a_2 eventTime, String value, b_2 listener) {
        listener.E(eventTime, value);
    }

    public static void o(b_2.a_2 eventTime, Exception error, b_2 listener) {
        listener.o(eventTime, error);
    }

    public static void K(b_2.a_2 eventTime, Exception error, b_2 listener) {
        listener.K(eventTime, error);
    }

    public static void x(b_2.a_2 eventTime, Exception error, b_2 listener) {
        listener.x(eventTime, error);
    }

    public static void v(b_2.a_2 eventTime, o_2 value, b_2 listener) {
        listener.v(eventTime, value);
    }

    public static void r(b_2.a_2 eventTime, j_2 first, m_2 second, b_2 listener) {
        listener.r(eventTime, first, second);
    }

    public static void J(b_2.a_2 eventTime, j_2 first, m_2 second, b_2 listener) {
        listener.J(eventTime, first, second);
    }

    public static void Z(b_2.a_2 eventTime, int value, b_2 listener) {
        listener.Z(eventTime, value);
    }

    public static void X(b_2.a_2 eventTime, int value, b_2 listener) {
        listener.X(eventTime, value);
    }

    public static void H(b_2.a_2 eventTime, String key, long startMs, long endMs, b_2 listener) {
        listener.H(eventTime, key, startMs, endMs);
    }

    public static void c0(b_2.a_2 eventTime, b_2 listener) {
        listener.c0(eventTime);
    }

    public static void p(b_2.a_2 eventTime, b_2 listener) {
        listener.p(eventTime);
    }

    public static void P(b_2.a_2 eventTime, b_2 listener) {
        listener.P(eventTime);
    }

    public static void i0(b_2 listener, com.applovin.exoplayer2.l.m_2 options) {
        listener.i0(options);
    }

    public static void M(a_2 collector, an value, b_2 listener, com.applovin.exoplayer2.l.m_2 options) {
        listener.M(collector, value, options);
    }
}
