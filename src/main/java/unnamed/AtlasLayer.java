package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The atlas's pictures by name, and the textures put in beside them. A name gives the same region and
 * the same drawable on every call, so callers may compare them by identity; sprite gives a new sprite.
 */
public class AtlasLayer {
    public final TextureAtlas atlas;
    public final Map<String, TextureRegion> regions = new HashMap<>();
    public final Map<String, Drawable> drawables = new HashMap<>();

    public AtlasLayer(TextureAtlas atlas) {
        this.atlas = atlas;
    }

    public void put(String name, Texture texture) {
        regions.put(name, new TextureRegion(texture));
    }

    public TextureRegion getRegion(String name) {
        return regions.computeIfAbsent(name, atlas::findRegion);
    }

    public Drawable getDrawable(String name) {
        return drawables.computeIfAbsent(name, key -> new Drawable(getRegion(key)));
    }

    public Sprite sprite(String name) {
        return new Sprite(getRegion(name));
    }

    public Sprite N(String name) { return sprite(name); }
}
