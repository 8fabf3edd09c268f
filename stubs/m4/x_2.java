// Stand-in for the shrunk ExoPlayer type m4.x_2: a value passed to l3.b_2.K.
package m4;

public final class x_2 {
}
