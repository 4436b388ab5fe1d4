// Stand-in for the engine's sound loader: a sound for the resolved file.
package unnamed;

public class SoundLoader implements AssetLoader<Sound> {
    private final FileHandleResolver resolver;

    public SoundLoader(FileHandleResolver resolver) {
        this.resolver = resolver;
    }

    @Override
    public Sound load(String fileName) {
        return new Sound(resolver.resolve(fileName));
    }
}
