// Stand-in for the engine's file handle resolver: turns an asset name into a file handle.
package unnamed;

public interface FileHandleResolver {
    FileHandle resolve(String fileName);
}
