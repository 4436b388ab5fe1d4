/*
 * Receives messages on the main thread, because it is bound to the main looper. Messages with code
 * 1 carry a ResultPair whose two parts go to the listener.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class MainResultHandler extends Handler {


  public final ResultListener listener;

  public MainResultHandler( ResultListener listener) {
    super(Looper.getMainLooper());
    this.listener = listener;
  }

  @Override
  public void handleMessage( Message message) {
    switch (message.what) {
      case 1:
        // With no listener, a code-1 message is dropped.
        if (listener != null) {
           ResultPair purchaseResultWrapper = (ResultPair) message.obj;
          listener.onResult(purchaseResultWrapper.first, purchaseResultWrapper.second);
          return;
        }
        return;
      default:
        // Any other code gets the default Handler handling.
        super.handleMessage(message);
        return;
    }
  }
}
