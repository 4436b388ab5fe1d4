package unnamed;

/**
 * Told how a rewarded video ended.
 */
public interface RewardCallback {
    void onCompleted(boolean skipped);

    void onFailed();
}
