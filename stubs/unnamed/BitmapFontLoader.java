// Stand-in for the engine's bitmap font loader: reads a .fnt file and its page through a resolver.
package unnamed;

public class BitmapFontLoader implements AssetLoader<BitmapFont> {
    private final FileHandleResolver resolver;

    public BitmapFontLoader(FileHandleResolver resolver) {
        this.resolver = resolver;
    }

    @Override
    public BitmapFont load(String fileName) {
        return new BitmapFont(resolver.resolve(fileName), resolver);
    }
}
