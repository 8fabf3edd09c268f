// Stand-in for the shrunk SDK type com.applovin.exoplayer2.l.p_2: the two event shapes its listeners receive.
package com.applovin.exoplayer2.l;

public interface p_2 {
    interface a_2 {
        void invoke(Object listener);
    }

    interface b_2 {
        void invoke(Object listener, m_2 options);
    }
}
