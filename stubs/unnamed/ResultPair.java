// Stand-in for the billing library's internal result holder that MainResultHandler unpacks: a billing result and its message.
package unnamed;

import android.util.Pair;

import com.android.billingclient.api.a;

public class ResultPair extends Pair<a, String> {
    public ResultPair(a result, String message) {
        super(result, message);
    }
}
