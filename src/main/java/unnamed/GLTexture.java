package unnamed;

/**
 * Base class for a GL texture object bound to a texture target.
 */
public abstract class GLTexture implements Releasable {

    public int handle;
    public final int target;

    public Texture.TextureFilter minFilter =Texture.TextureFilter.Nearest;
    public Texture.TextureFilter magFilter =Texture.TextureFilter.Nearest;

    public Texture.TextureWrap uWrap = Texture.TextureWrap.ClampToEdge;
    public Texture.TextureWrap vWrap = Texture.TextureWrap.ClampToEdge;

    /**
     * Generates a new GL texture handle.
     *
     * @param glTarget the GL target
     */
    public GLTexture(int glTarget) {
        // The handle comes from glGenTexture, so this constructor needs a current GL context.
        this(glTarget, Gdx.gl.glGenTexture());
    }


    /**
     * Wraps the given GL texture handle.
     */
    public GLTexture(int glTarget, int glHandle) {
        this.target = glTarget;
        this.handle = glHandle;
    }

    public static void upload (int target, TextureData textureData) {
        uploadLevel(target, textureData, 0);
    }

    /**
     * Null data is ignored and unprepared data is prepared first. Custom data uploads itself to
     * the target, and no pixmap is touched.
     */
    public static void uploadLevel (int target, TextureData textureData, int level) {
        if (textureData == null) return;
        if (!textureData.isPrepared()) textureData.prepare();
        if (textureData.getType() == TextureData.TextureDataType.Custom) {
            textureData.consumeCustomData(target);
            return;
        }
        Pixmap pixmap = textureData.consumePixmap();
        boolean disposePixmap = textureData.disposePixmap();
        // On a format mismatch the pixels are copied into a new pixmap of the requested format.
        // The original is released only if the data says to, and the copy is always released since
        // it was created here.
        if (textureData.getFormat() != pixmap.getFormat()) {
            Pixmap tmp = new Pixmap(pixmap.getWidth(), pixmap.getHeight(), textureData.getFormat());
            // Without blending, source pixels, alpha included, replace the empty target rather
            // than being blended onto it.
            tmp.setBlending(Pixmap.Blending.None);
            tmp.drawPixmap(pixmap, 0, 0, 0, 0, pixmap.getWidth(), pixmap.getHeight());
            if (textureData.disposePixmap()) pixmap.release();
            pixmap = tmp;
            disposePixmap = true;
        }

        // GL_UNPACK_ALIGNMENT
        Gdx.gl.glPixelStorei(3317, 1);
        // When mipmaps are generated, the level argument is not passed on.
        if (textureData.useMipMaps()) {
            MipMapGenerator.generateMipMap(target, pixmap, pixmap.getWidth(), pixmap.getHeight());
        } else
            Gdx.gl.glTexImage2D(target, level, pixmap.getGLInternalFormat(), pixmap.getWidth(), pixmap.getHeight(), 0, pixmap.getGLFormat(),
                    pixmap.getGLType(), pixmap.getPixels());

        if (disposePixmap) pixmap.release();
    }


    /**
     * Binds first because glTexParameteri acts on whatever texture is bound to target.
     */
    public void setWrap(Texture.TextureWrap u, Texture.TextureWrap v) {
        this.uWrap = u;
        this.vWrap = v;
        bind();
        // GL_TEXTURE_WRAP_S, GL_TEXTURE_WRAP_T
        Gdx.gl.glTexParameteri(target, 10242, u.getGLEnum());
        Gdx.gl.glTexParameteri(target, 10243, v.getGLEnum());
    }

    /**
     * Sets the TextureFilter for minification and magnification.
     */
    public void setFilter(Texture.TextureFilter minFilter, Texture.TextureFilter magFilter) {
        this.minFilter = minFilter;
        this.magFilter = magFilter;
        bind();
        // GL_TEXTURE_MIN_FILTER, GL_TEXTURE_MAG_FILTER
        Gdx.gl.glTexParameteri(target, 10241, minFilter.getGLEnum());
        Gdx.gl.glTexParameteri(target, 10240, magFilter.getGLEnum());
    }

    /**
     * A null filter leaves that filter unchanged. Without force, the GL call is skipped when the
     * cached field already matches, so the fields must mirror GL state. Unlike the two-argument
     * overload, this does not bind, so the caller must bind first.
     */
    public void setFilter(Texture.TextureFilter minFilter, Texture.TextureFilter magFilter, boolean force) {
        if (minFilter != null && (force || this.minFilter != minFilter)) {
            Gdx.gl.glTexParameteri(target, 10241, minFilter.getGLEnum());
            this.minFilter = minFilter;
        }
        if (magFilter != null && (force || this.magFilter != magFilter)) {
            Gdx.gl.glTexParameteri(target, 10240, magFilter.getGLEnum());
            this.magFilter = magFilter;
        }
    }

    /** Sets the wrap mode for this texture on the u (x) and v (y) axis.
     *
     * @param u the wrap mode for the u axis (x)
     * @param v the wrap mode for the v axis (y)
     * @param force True to always set the values, even if they are the same as the current values. */
    public void setWrap (Texture.TextureWrap u, Texture.TextureWrap v, boolean force) {
        // Same rules as the filter overload: null skips, unchanged values skip unless forced, and
        // no bind happens here.
        if (u != null && (force || uWrap != u)) {
            Gdx.gl.glTexParameteri(target, 10242, u.getGLEnum());
            uWrap = u;
        }
        if (v != null && (force || vWrap != v)) {
            Gdx.gl.glTexParameteri(target, 10243, v.getGLEnum());
            vWrap = v;
        }
    }

    @Override
    public void release() {
        deleteTexture();

    }

    /**
     * A handle of 0 marks the texture as deleted, so repeated release calls do nothing.
     */
    public void deleteTexture() {
        if (handle == 0)
            return;
        Gdx.gl.glDeleteTexture(handle);
        handle = 0;
    }

    public Texture.TextureFilter getMagFilter() {
        return magFilter;
    }

    public Texture.TextureFilter getMinFilter() {
        return minFilter;
    }

    public void bind() {
        Gdx.gl.glBindTexture(target, handle);
    }

    /**
     * @return the OpenGL texture object handle
     */
    public int getHandle() {
        return this.handle;
    }

    /**
     * @return the wrap mode for this texture's u coordinate
     */
    public Texture.TextureWrap getWrapS() {
        return uWrap;
    }

    /**
     * @return the wrap mode for this texture's v coordinate
     */
    public Texture.TextureWrap getWrapT() {
        return vWrap;
    }

}
