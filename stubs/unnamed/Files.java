// Stand-in for the engine's file access: internal files are the Android assets.
package unnamed;

public class Files {
    private final android.content.res.AssetManager assets;

    public Files(android.content.res.AssetManager assets) {
        this.assets = assets;
    }

    public FileHandle internal(String path) {
        return new FileHandle(path, assets);
    }
}
