// Stand-in for the engine's streamed music: plays nothing, but keeps its playing, looping and volume state.
package unnamed;

public class Music {
    public final FileHandle file;
    private boolean playing, looping;
    private float volume = 1;

    public Music(FileHandle file) {
        this.file = file;
    }

    public void play() {
        playing = true;
    }

    public void stop() {
        playing = false;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }
}
