/*
 * Creates a fresh builder for an Android ad services topics request.
 */
package unnamed;

import android.adservices.topics.GetTopicsRequest;

public final class TopicsRequests {
  public static GetTopicsRequest.Builder newTopicsRequestBuilder() {
    return new GetTopicsRequest.Builder();
  }
}
