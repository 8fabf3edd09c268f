// Stand-in for the shrunk SDK type com.applovin.exoplayer2.e.p_2: converts microseconds to samples at its sample rate.
package com.applovin.exoplayer2.e;

public final class p_2 {
    public final int sampleRate;

    public p_2(int sampleRate) {
        this.sampleRate = sampleRate;
    }

    /** timeUs * sampleRate / 1_000_000, rounded toward zero, split so large times do not overflow. */
    public long a(long timeUs) {
        return timeUs / 1_000_000L * sampleRate + timeUs % 1_000_000L * sampleRate / 1_000_000L;
    }
}
