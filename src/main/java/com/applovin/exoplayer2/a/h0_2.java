package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.c.e;
import com.applovin.exoplayer2.l.p_2;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.util.ListenerSet;

public final class h0_2 implements p_2.a_2, ListenerSet.Event {
    public final Object d;
    public final Object e;
    public final int c;

    public h0_2(Object target, Object payload, int type) {
        this.c = type;
        this.d = target;
        this.e = payload;
    }

    @Override
    public final void invoke(Object listener) {
        // Types 0 and 1 pass the same e-typed payload to a_2.R or a_2.s. Any other type expects d
        // and e to hold other classes, and a mismatch throws ClassCastException.
        switch (this.c) {
            case 0:
                a_2.R((b_2.a_2) this.d, (e) this.e, (b_2) listener);
                return;
            case 1:
                a_2.s((b_2.a_2) this.d, (e) this.e, (b_2) listener);
                return;
            default:
                AnalyticsListener.EventTime eventInfo = (AnalyticsListener.EventTime) this.d;
                MediaLoadData value = (MediaLoadData) this.e;
                ((l3.b_2) listener).K(eventInfo, value);
                return;
        }
    }
}
