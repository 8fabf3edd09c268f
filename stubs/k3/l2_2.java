// Stand-in for the shrunk ExoPlayer type k3.l2_2: only its nested d_2, an i_2 whose e(...) stores its arguments.
package k3;

public final class l2_2 {
    public static final class d_2 implements i_2 {
        /** The default uid t0_2 passes to e. */
        public static final Object t = new Object();
        public static final String v = "v";
        public static final String w = "w";
        public static final String x = "x";
        public static final String y = "y";
        public static final String z = "z";
        public static final String A = "A";
        public static final String B = "B";
        public static final String C = "C";
        public static final String D = "D";
        public static final String E = "E";
        public static final String F = "F";
        public static final String G = "G";
        public static final String H = "H";

        public Object uid;
        public b1_2 item;
        public Object extra;
        public long timeW;
        public long timeX;
        public long timeY;
        public boolean flagZ;
        public boolean flagA;
        public b1_2.f_2 config;
        public long timeD;
        public long timeE;
        public int intF;
        public int intG;
        public long timeH;
        public boolean m;

        public void e(Object uid, b1_2 item, Object extra, long timeW, long timeX, long timeY,
                boolean flagZ, boolean flagA, b1_2.f_2 config, long timeD, long timeE, int intF,
                int intG, long timeH) {
            this.uid = uid;
            this.item = item;
            this.extra = extra;
            this.timeW = timeW;
            this.timeX = timeX;
            this.timeY = timeY;
            this.flagZ = flagZ;
            this.flagA = flagA;
            this.config = config;
            this.timeD = timeD;
            this.timeE = timeE;
            this.intF = intF;
            this.intG = intG;
            this.timeH = timeH;
        }
    }
}
