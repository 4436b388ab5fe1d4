// Stands in for AndroidX FontResourcesParserCompat: a font family entry and the font files in it that TypefaceLoader picks from.
package unnamed;

public final class FontResourcesParser {
    public static final class FontFamilyFilesEntry {
        private final FontFileEntry[] entries;

        public FontFamilyFilesEntry(FontFileEntry[] entries) {
            this.entries = entries;
        }

        public FontFileEntry[] getEntries() {
            return entries;
        }
    }

    public static final class FontFileEntry {
        private final String fileName;
        private final int weight;
        private final boolean italic;
        private final int resourceId;

        /**
         * These entries carry no TTC index or variation settings, unlike the AndroidX
         * FontFileEntry, which has both.
         */
        public FontFileEntry(String fileName, int weight, boolean italic, int resourceId) {
            this.fileName = fileName;
            this.weight = weight;
            this.italic = italic;
            this.resourceId = resourceId;
        }

        public String getFileName() {
            return fileName;
        }

        public int getWeight() {
            return weight;
        }

        public boolean isItalic() {
            return italic;
        }

        public int getResourceId() {
            return resourceId;
        }
    }
}
