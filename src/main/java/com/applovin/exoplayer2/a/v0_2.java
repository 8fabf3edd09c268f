/*
 * Carries target and arg for two callback shapes. The two-argument invoke casts them to a_2 and an
 * and forwards them, with the listener and options, to a_2.M. The one-argument invoke ignores both
 * fields and calls t0.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.an;
import com.applovin.exoplayer2.l.m_2;
import com.applovin.exoplayer2.l.p_2;
import com.google.android.exoplayer2.util.ListenerSet;

public final class v0_2 implements p_2.b_2, ListenerSet.Event {
    public final Object target;
    public final Object arg;

    public v0_2(Object target, Object arg) {
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void invoke(Object listener, m_2 options) {
        a_2.M((a_2) this.target, (an) this.arg, (b_2) listener, options);
    }

    @Override
    public final void invoke(Object listener) {
        ((l3.b_2) listener).t0();
    }
}
