// Stand-in for the billing library's internal result listener that MainResultHandler calls: a PurchaseCallback.
package unnamed;

public interface ResultListener extends PurchaseCallback {
}
