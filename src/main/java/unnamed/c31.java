package unnamed;

import java.io.File;

public class c31 implements fd1.c {

    public final String a;

    public final File b;

    public final fd1.c c;

    public c31(String path, File file, fd1.c factory) {
        a = path;
        b = file;
        c = factory;
    }

    /**
     * Each call first gets an fd1 from c, then wraps it in a b31.
     */
    @Override
    public fd1 a(fd1.b configuration) {
        return new b31(configuration.a, a, b, configuration.c.a, c.a(configuration));
    }

}
