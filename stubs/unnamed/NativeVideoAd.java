// Stand-in for an AdMob native video ad: every load fills at once with a blank ad, which has nothing to open.
package unnamed;

import android.app.Activity;
import android.content.Context;

public class NativeVideoAd {
    public final String adUnitId;
    private Sprite sprite;

    public NativeVideoAd(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void load(Activity activity, boolean option) {
        sprite = new Sprite(new TextureRegion());
    }

    /** The ad's image, or null before an ad is loaded. */
    public Sprite getSprite() {
        return sprite;
    }

    public void show(Activity activity) {
    }
}
