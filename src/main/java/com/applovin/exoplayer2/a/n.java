package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.l.p_2;

public final class n implements p_2.a_2 {
    public final b_2.a_2 d;
    public final Exception e;
    public final int c;

    public n(b_2.a_2 source, Exception exc, int type) {
        this.c = type;
        this.d = source;
        this.e = exc;
    }

    @Override
    public final void invoke(Object listener) {
        // Both branches forward the same source and exception. Code 0 chooses K, and anything else
        // chooses x.
        switch (this.c) {
            case 0:
                a_2.K(this.d, this.e, (b_2) listener);
                return;
            default:
                a_2.x(this.d, this.e, (b_2) listener);
                return;
        }
    }
}
