// Stand-in for the shrunk ExoPlayer type n3.e: a value passed to l3.b_2.b.
package n3;

public final class e {
}
