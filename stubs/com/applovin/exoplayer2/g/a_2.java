// Stand-in for the shrunk SDK type com.applovin.exoplayer2.g.a_2: a value passed to a_2.d0.
package com.applovin.exoplayer2.g;

public final class a_2 {
}
