// Stand-in for the shrunk ExoPlayer type k3.v1_2 (the package-private StreamVolumeManager): only the
// minimum and maximum volume that k0_2.j0 reads.
package k3;

public final class v1_2 {
    public final int minVolume;
    public final int maxVolume;

    public v1_2(int minVolume, int maxVolume) {
        this.minVolume = minVolume;
        this.maxVolume = maxVolume;
    }
}
