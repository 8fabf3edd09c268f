// Stand-in for the shrunk ExoPlayer type k3.a2_2: an i_2 holding two strings, restored by c.
package k3;

public final class a2_2 implements i_2 {
    public static final String KEY_A = "a";
    public static final String KEY_B = "b";
    public static final i_2.a_2 c = bundle -> new a2_2(bundle.getString(KEY_A), bundle.getString(KEY_B));

    public final String a;
    public final String b;

    public a2_2(String a, String b) {
        this.a = a;
        this.b = b;
    }
}
