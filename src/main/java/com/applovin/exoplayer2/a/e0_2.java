/*
 * Wraps one listener call as an object. The constructor stores a target, a payload and a type
 * code, and invoke later uses the code to pick what to call on the listener it receives. Type 0
 * forwards to a_2.V, type 1 calls D0 then i0, and any other code calls u0.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.ac;
import com.applovin.exoplayer2.l.p_2;
import com.google.android.exoplayer2.util.ListenerSet;

public final class e0_2 implements p_2.a_2, ListenerSet.Event {
    public final Object target;
    public final Object payload;
    public final int type;

    @Override
    public final void invoke(Object listener) {
        // Only type 0 reads target and payload, so the other codes can be built with any values in
        // those fields.
        switch (this.type) {
            case 0:
                a_2.V((b_2.a_2) this.target, (ac) this.payload, (b_2) listener);
                break;
            case 1:
                ((l3.b_2) listener).D0();
                ((l3.b_2) listener).i0();
                break;
            default:
                ((l3.b_2) listener).u0();
                break;
        }
    }

    public e0_2(Object target, Object payload, int type) {
        this.type = type;
        this.target = target;
        this.payload = payload;
    }
}
