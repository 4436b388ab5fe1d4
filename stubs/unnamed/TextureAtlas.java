// Stand-in for the engine's texture atlas: parses the libGDX text atlas format into pages and named regions.
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class TextureAtlas {
    private final Set<Texture> textures = new LinkedHashSet<>();
    private final List<AtlasRegion> regions = new ArrayList<>();

    /** Reads the atlas file; each page image is resolved beside it through the resolver. */
    public TextureAtlas(FileHandle packFile, FileHandleResolver resolver) {
        String path = packFile.path();
        String dir = path.substring(0, path.lastIndexOf('/') + 1);
        Texture page = null;
        AtlasRegion region = null;
        for (String line : packFile.readString().split("\r?\n")) {
            line = line.trim();
            if (line.isEmpty()) {
                // A blank line ends a page: the next name is a new page.
                page = null;
                region = null;
                continue;
            }
            int colon = line.indexOf(':');
            if (colon < 0) {
                if (page == null) {
                    page = new Texture(resolver.resolve(dir + line));
                    textures.add(page);
                } else {
                    region = new AtlasRegion(page, line);
                    regions.add(region);
                }
                continue;
            }
            // Page settings (size, format, filter, repeat, pma) are not needed.
            if (region == null) continue;
            String key = line.substring(0, colon).trim();
            String[] v = line.substring(colon + 1).split(",");
            switch (key) {
                case "rotate":
                    region.rotate = v[0].trim().equals("true");
                    break;
                case "xy":
                    region.x = i(v, 0);
                    region.y = i(v, 1);
                    break;
                case "size":
                    region.packedWidth = i(v, 0);
                    region.packedHeight = i(v, 1);
                    break;
                default:
                    // orig, offset and index: the game draws whole regions, so they are not needed.
                    break;
            }
        }
        for (AtlasRegion atlasRegion : regions) atlasRegion.place();
    }

    private static int i(String[] values, int index) {
        return Integer.parseInt(values[index].trim());
    }

    public Set<Texture> getTextures() {
        return textures;
    }

    /** The first region of that name, or null. */
    public AtlasRegion findRegion(String name) {
        for (AtlasRegion region : regions) if (region.name.equals(name)) return region;
        return null;
    }

    /** A region of the atlas, with its name and packing data. */
    public static class AtlasRegion extends TextureRegion {
        public final String name;
        public boolean rotate;
        public int x, y;
        public int packedWidth, packedHeight;

        AtlasRegion(Texture page, String name) {
            this.texture = page;
            this.name = name;
        }

        /** A rotated region lies on its page turned by 90 degrees, so its page rectangle swaps width and height. */
        void place() {
            setRegion(texture, x, y, rotate ? packedHeight : packedWidth, rotate ? packedWidth : packedHeight);
        }
    }
}
