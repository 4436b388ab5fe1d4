// Stand-in for the engine's sound effect: plays nothing, but counts its plays and keeps the file it came from.
package unnamed;

public class Sound {
    public final FileHandle file;
    private long plays;

    public Sound(FileHandle file) {
        this.file = file;
    }

    /** Returns the id of this play. */
    public long play() {
        return ++plays;
    }
}
