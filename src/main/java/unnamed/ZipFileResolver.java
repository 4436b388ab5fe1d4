/*
 * Serves named file handles whose contents are read from entries of one already open ZipFile. The
 * entry is looked up only when read is called, so a missing name surfaces at read time and not in
 * resolve.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipFile;

/**
 * Resolves names to the entries of a zip file.
 */
public class ZipFileResolver implements FileHandleResolver {
    public final ZipFile zipFile;

    public ZipFileResolver(ZipFile zipFile) {
        this.zipFile = zipFile;
    }

    @Override
    public FileHandle resolve(final String fileName) {
        return new FileHandle(fileName) {
            @Override
            public InputStream read() {
                try {
                    // getEntry gives null for an unknown name, which getInputStream rejects with
                    // NullPointerException rather than the wrapped exception below.
                    return zipFile.getInputStream(zipFile.getEntry(fileName));
                } catch (IOException e) {
                    // An IOException is rethrown unchecked, carrying the entry and zip names,
                    // because this read override declares no checked exception.
                    throw new RuntimeException("Error reading " + fileName + " from " + zipFile.getName(), e);
                }
            }
        };
    }
}
