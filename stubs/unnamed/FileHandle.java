// Stand-in for the engine's file handle: a path that reads from an Android asset or a local file. Subclasses may read from elsewhere by overriding read().
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class FileHandle {
    protected final String path;
    protected final File file;
    private final android.content.res.AssetManager assets;

    /** An internal file, read from the app's assets. */
    public FileHandle(String path, android.content.res.AssetManager assets) {
        this.path = path;
        this.file = new File(path);
        this.assets = assets;
    }

    /** A local file. */
    public FileHandle(File file) {
        this.path = file.getPath();
        this.file = file;
        this.assets = null;
    }

    /** A file known by its path alone; a subclass says how to read it. */
    protected FileHandle(String path) {
        this.path = path;
        this.file = new File(path);
        this.assets = null;
    }

    public String path() {
        return path.replace('\\', '/');
    }

    public File file() {
        return file;
    }

    public InputStream read() {
        try {
            return assets != null ? assets.open(path) : new FileInputStream(file);
        } catch (IOException e) {
            throw new RuntimeException("Error reading file: " + path, e);
        }
    }

    public byte[] readBytes() {
        try (InputStream in = read()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
            return out.toByteArray();
        } catch (IOException e) {
            throw new RuntimeException("Error reading file: " + path, e);
        }
    }

    public String readString() {
        return new String(readBytes(), StandardCharsets.UTF_8);
    }

    @Override
    public String toString() {
        return path();
    }
}
