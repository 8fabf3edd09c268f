// Stand-in for the shrunk SDK type com.applovin.exoplayer2.ac: a value passed to a_2.V.
package com.applovin.exoplayer2;

public final class ac {
}
