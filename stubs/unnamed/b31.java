// Stands in for Room's SQLiteCopyOpenHelper (obfuscated b31): an open helper that keeps the prepackaged database source beside its delegate.
package unnamed;

import android.content.Context;

import java.io.File;

public class b31 implements fd1 {
    public final Context a;
    /** The prepackaged database's asset path, or null. */
    public final String b;
    /** The prepackaged database's file, or null. */
    public final File c;
    public final int d;
    public final fd1 e;

    public b31(Context context, String assetPath, File file, int version, fd1 delegate) {
        a = context;
        b = assetPath;
        c = file;
        d = version;
        e = delegate;
    }
}
