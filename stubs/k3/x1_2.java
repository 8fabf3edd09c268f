// Stand-in for the shrunk ExoPlayer type k3.x1_2: holds the listener c_2 (empty callbacks w and t0).
package k3;

public interface x1_2 {
    interface c_2 {
        default void w(w4.c_2 value) {}

        default void t0(u1_2 value) {}
    }
}
