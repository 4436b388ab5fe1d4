// Stand-in for the engine's music loader: a music track for the resolved file.
package unnamed;

public class MusicLoader implements AssetLoader<Music> {
    private final FileHandleResolver resolver;

    public MusicLoader(FileHandleResolver resolver) {
        this.resolver = resolver;
    }

    @Override
    public Music load(String fileName) {
        return new Music(resolver.resolve(fileName));
    }
}
