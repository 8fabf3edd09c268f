// Stand-in for the shrunk ExoPlayer type j5.p_2: the event shape its listeners receive.
package j5;

public interface p_2 {
    interface a_2 {
        void invoke(Object listener);
    }
}
