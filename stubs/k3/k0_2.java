// Stand-in for the shrunk ExoPlayer type k3.k0_2 (ExoPlayerImpl): only the static j0, its private device-info
// factory, which turns a v1_2 (or null) into a local-playback DeviceInfo with the v1_2's volume range.
package k3;

import com.google.android.exoplayer2.DeviceInfo;

public final class k0_2 {
    public static DeviceInfo j0(v1_2 source) {
        return new DeviceInfo.Builder(DeviceInfo.PLAYBACK_TYPE_LOCAL)
                .setMinVolume(source != null ? source.minVolume : 0)
                .setMaxVolume(source != null ? source.maxVolume : 0)
                .build();
    }
}
