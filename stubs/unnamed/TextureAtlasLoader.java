// Stand-in for the engine's texture atlas loader: reads the atlas file and its pages through a resolver.
package unnamed;

public class TextureAtlasLoader implements AssetLoader<TextureAtlas> {
    private final FileHandleResolver resolver;

    public TextureAtlasLoader(FileHandleResolver resolver) {
        this.resolver = resolver;
    }

    @Override
    public TextureAtlas load(String fileName) {
        return new TextureAtlas(resolver.resolve(fileName), resolver);
    }
}
