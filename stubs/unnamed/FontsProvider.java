// Stands in for AndroidX FontsContractCompat: holder of the FontInfo that TypefaceLoader matches and loads.
package unnamed;

import android.net.Uri;

public final class FontsProvider {
    public static class FontInfo {
        private final Uri uri;
        private final int weight;
        private final boolean italic;

        public FontInfo(Uri uri, int weight, boolean italic) {
            this.uri = uri;
            this.weight = weight;
            this.italic = italic;
        }

        public Uri getUri() {
            return uri;
        }

        public int getWeight() {
            return weight;
        }

        public boolean isItalic() {
            return italic;
        }
    }
}
