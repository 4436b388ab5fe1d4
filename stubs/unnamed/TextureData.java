// Stand-in for the engine's texture data: the source a texture uploads, as a pixmap or by itself.
package unnamed;

public interface TextureData {
    enum TextureDataType {
        Pixmap, Custom
    }

    TextureDataType getType();

    boolean isPrepared();

    void prepare();

    Pixmap consumePixmap();

    boolean disposePixmap();

    void consumeCustomData(int target);

    Pixmap.Format getFormat();

    boolean useMipMaps();
}
