// Stand-in for the shrunk ExoPlayer type w4.c_2: a value passed to x1_2.c_2.w.
package w4;

public final class c_2 {
}
