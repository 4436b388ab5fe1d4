// Stands in for AndroidX FontsContractCompat: holder of the FontInfo that TypefaceLoader matches.
package unnamed;

public final class FontsProvider {
    public static class FontInfo {
        private final int weight;
        private final boolean italic;

        public FontInfo(int weight, boolean italic) {
            this.weight = weight;
            this.italic = italic;
        }

        public int getWeight() {
            return weight;
        }

        public boolean isItalic() {
            return italic;
        }
    }
}
