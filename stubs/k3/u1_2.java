// Stand-in for the shrunk ExoPlayer type k3.u1_2: a value built by k0_2.j0 from the v1_2 it keeps.
package k3;

public final class u1_2 {
    public final v1_2 source;

    public u1_2(v1_2 source) {
        this.source = source;
    }
}
