// Stand-in for the shrunk ExoPlayer type k3.i_2: a value restored from a Bundle by an i_2.a_2.
package k3;

import android.os.Bundle;

public interface i_2 {
    interface a_2 {
        i_2 fromBundle_2(Bundle bundle);
    }
}
