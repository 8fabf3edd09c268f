// Stand-in for the shrunk ExoPlayer type k3.k0_2: only the static j0 that turns a v1_2 into a u1_2.
package k3;

public final class k0_2 {
    public static u1_2 j0(v1_2 source) {
        return new u1_2(source);
    }
}
