/*
 * Holds one public ChangeListener, assignable through setDelegate or directly.
 */
package unnamed;

public class DelegateHolder {

    public ChangeListener delegate;

    public void setDelegate(ChangeListener delegate) {
        this.delegate = delegate;
    }

}
