// Stand-in for the crash-report SDK (not the real library): a report request; c_2 receives its response.
package b.d;

public final class m {
    private m() {
    }

    public interface c_2 {
        void a(q response);
    }
}
