// Stands in for Room's SQLiteCopyOpenHelper: an open helper that keeps the prepackaged database source beside its delegate.
package unnamed;

import android.content.Context;

import java.io.File;

public class SQLiteCopyOpenHelper implements SupportSQLiteOpenHelper {
    public final Context context;
    /** The prepackaged database's asset path, or null. */
    public final String copyFromAssetPath;
    /** The prepackaged database's file, or null. */
    public final File copyFromFile;
    public final int databaseVersion;
    public final SupportSQLiteOpenHelper delegate;

    public SQLiteCopyOpenHelper(Context context, String assetPath, File file, int version, SupportSQLiteOpenHelper delegate) {
        this.context = context;
        copyFromAssetPath = assetPath;
        copyFromFile = file;
        databaseVersion = version;
        this.delegate = delegate;
    }
}
