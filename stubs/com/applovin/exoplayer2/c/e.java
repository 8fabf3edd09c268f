// Stand-in for the shrunk SDK type com.applovin.exoplayer2.c.e: a value passed to a_2.R and a_2.s.
package com.applovin.exoplayer2.c;

public final class e {
}
