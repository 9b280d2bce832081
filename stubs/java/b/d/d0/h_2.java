// Stand-in for the crash-report SDK (not the real library): told whether a feature is enabled.
package b.d.d0;

public interface h_2 {
    void a(boolean enabled);
}
