// Stand-in for the shrunk ExoPlayer type k3.v1_2: a value turned into a u1_2 by k0_2.j0.
package k3;

public final class v1_2 {
}
