// Stand-in for the shrunk SDK type com.applovin.exoplayer2.ak: a value passed to a_2.g0.
package com.applovin.exoplayer2;

public final class ak {
}
