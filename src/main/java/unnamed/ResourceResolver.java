package unnamed;

/**
 * Resolves names to the app's internal files (the Android assets).
 */
public class ResourceResolver implements FileHandleResolver {
    @Override
    public FileHandle resolve(String fileName) {
        return Gdx.files.internal(fileName);
    }
}
