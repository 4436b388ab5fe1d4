// Stand-in for the engine's disposable: something holding native or GL resources.
package unnamed;

public interface Releasable {
    void release();
}
