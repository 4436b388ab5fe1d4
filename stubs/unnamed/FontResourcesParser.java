// Stands in for AndroidX FontResourcesParserCompat: holder of the font family entry type (no members are used).
package unnamed;

public final class FontResourcesParser {
    public static final class FontFamilyFilesEntry {
    }
}
