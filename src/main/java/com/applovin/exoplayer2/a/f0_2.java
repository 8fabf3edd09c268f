/*
 * Holds two objects and a type code, and dispatches on that code when invoke runs. Type 0 casts
 * target and payload and passes them with the listener to a_2.g0. Every other code calls v0 on the
 * listener and ignores both fields.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.ak;
import com.applovin.exoplayer2.l.p_2;
import com.google.android.exoplayer2.util.ListenerSet;

public final class f0_2 implements p_2.a_2, ListenerSet.Event {
    public final Object target;
    public final Object payload;
    public final int type;

    public f0_2(Object target, Object payload, int type) {
        this.type = type;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void invoke(Object listener) {
        switch (this.type) {
            case 0:
                a_2.g0((b_2.a_2) this.target, (ak) this.payload, (b_2) listener);
                return;
            default:
                ((l3.b_2) listener).v0();
                return;
        }
    }
}
