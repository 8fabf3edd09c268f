/*
 * Holds a source, an exception and a type code. On invoke it passes both stored values and the
 * listener to a_2.K for type 0, or to a_2.x for any other code.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.l.p_2;

public final class n implements p_2.a_2 {
    public final b_2.a_2 source;
    public final Exception exc;
    public final int type;

    public n(b_2.a_2 source, Exception exc, int type) {
        this.type = type;
        this.source = source;
        this.exc = exc;
    }

    @Override
    public final void invoke(Object listener) {
        switch (this.type) {
            case 0:
                a_2.K(this.source, this.exc, (b_2) listener);
                return;
            default:
                a_2.x(this.source, this.exc, (b_2) listener);
                return;
        }
    }
}
