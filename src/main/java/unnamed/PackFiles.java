package unnamed;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.StandardCopyOption;

/**
 * Opens a file of the app's assets as a real file, copied into the cache folder, so that a ZipFile can read it.
 */
public class PackFiles {
    public static FileHandle open(String name) throws IOException {
        File file = new File(((Context) Gdx.app).getCacheDir(), name);
        try (InputStream in = Gdx.files.internal(name).read()) {
            java.nio.file.Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        return new FileHandle(file);
    }
}
