// Stand-in for the shrunk SDK type com.applovin.exoplayer2.an: a value passed to a_2.M, with its nested value a_2.
package com.applovin.exoplayer2;

public final class an {
    public static final class a_2 {
    }
}
