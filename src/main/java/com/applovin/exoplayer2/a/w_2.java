/*
 * Uses one target object and a type code both as a time-conversion callback and as a listener
 * event. timeUsToTargetTime ignores the type code and delegates to the target's a method, treating
 * the target as an e.p_2. invoke dispatches on the code, and each branch reads target as a
 * different class.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.l.p_2;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.ListenerSet;

import k3.v1_2;

public final class w_2 implements p_2.a_2, com.applovin.exoplayer2.e.a_2.d_2, ListenerSet.Event {
    public final Object target;
    public final int type;

    public w_2(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final long timeUsToTargetTime(long timeUs) {
        return ((com.applovin.exoplayer2.e.p_2) this.target).a(timeUs);
    }

    @Override
    public final void invoke(Object listener) {
        // Only 0 and 2 use target, as a b_2.a_2 or a v1_2. Type 1 and all other codes call J0.
        switch (this.type) {
            case 0:
                a_2.P((b_2.a_2) this.target, (b_2) listener);
                return;
            case 2:
                v1_2 source = (v1_2) this.target;
                ((Player.Listener) listener).onDeviceInfoChanged(k3.k0_2.j0(source));
                return;
            default:
                ((l3.b_2) listener).J0();
                return;
        }
    }
}
