package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.l.p_2;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.util.ListenerSet;

public final class l0_2 implements p_2.a_2, ListenerSet.Event {
    public final Object target;
    public final Object payload;
    public final int type;

    @Override
    public final void invoke(Object listener) {
        switch (this.type) {
            case 0:
                a_2.E((b_2.a_2) this.target, (String) this.payload, (b_2) listener);
                break;
            // The payload goes to b before M is called, so the listener sees them in that order.
            // This branch leaves target unused.
            case 1:
                DecoderCounters value = (DecoderCounters) this.payload;
                ((l3.b_2) listener).b(value);
                ((l3.b_2) listener).M();
                break;
            default:
                ((l3.b_2) listener).R();
                break;
        }
    }

    public l0_2(Object target, Object payload, int type) {
        this.type = type;
        this.target = target;
        this.payload = payload;
    }
}
