/*
 * Adds to the nested-scroll parent an entry point for reporting consumed and unconsumed scroll
 * distances.
 */
package unnamed;

import android.view.View;

public interface NestedScrollDispatcher extends NestedScrollParent {
    void dispatchNestedScroll(
        View target,
        int dxConsumed,
        int dyConsumed,
        int dxUnconsumed,
        int dyUnconsumed,
        int   type,
        int[]   consumption
    );
}
