// Stand-in for the shrunk ExoPlayer type k3.b1_2: a media item (id and uri) restored by n, default h; nested f_2 likewise.
package k3;

public final class b1_2 implements i_2 {
    public static final String KEY_ID = "id";
    public static final String KEY_URI = "uri";
    public static final i_2.a_2 n = bundle -> new b1_2(bundle.getString(KEY_ID, ""), bundle.getString(KEY_URI));
    public static final b1_2 h = new b1_2("", null);

    public final String id;
    public final String uri;

    public b1_2(String id, String uri) {
        this.id = id;
        this.uri = uri;
    }

    public static final class f_2 implements i_2 {
        public static final String KEY_A = "a";
        public static final String KEY_B = "b";
        public static final i_2.a_2 m = bundle -> new f_2(bundle.getString(KEY_A), bundle.getString(KEY_B));

        public final String a;
        public final String b;

        public f_2(String a, String b) {
            this.a = a;
            this.b = b;
        }
    }
}
