// Stand-in for the shrunk SDK type com.applovin.exoplayer2.e.a_2: holds the time-conversion interface d_2.
package com.applovin.exoplayer2.e;

public interface a_2 {
    interface d_2 {
        long timeUsToTargetTime(long timeUs);
    }
}
