// Stands in for AppCompat's ActionMode (obfuscated p1) and its Callback (p1.a), the types c5 names.
package unnamed;

public abstract class p1 {
    public interface a {
    }
}
