/*
 * Builds Typeface objects from streams, resources and font lists. Each source is first copied into
 * a temporary file, because Typeface.createFromFile needs a path, and that file is deleted
 * afterwards. Choosing a font turns a style into a target weight and italic flag and picks the
 * entry with the lowest mismatch penalty. Failures give null rather than throwing.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.CancellationSignal;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ConcurrentHashMap;

public class TypefaceLoader {

    @SuppressLint("BanConcurrentHashMap")
    public ConcurrentHashMap<Long, FontResourcesParser.FontFamilyFilesEntry> fontCache = new ConcurrentHashMap<>();

    /**
     * Lets one selection routine read weight and italic from different font entry types.
     */
    public interface FontMatcher<T> {
        int weightOf(T font);
        boolean isItalic(T font);
    }

    public Typeface createFromStream(Context context, InputStream stream) {
        Typeface typeface;
        File tmpFont = TypefaceFiles.getTempFile(context);
        try {
            // A missing temp file or a failed copy returns null; the finally block still deletes
            // any file that was created.
            if (tmpFont == null || !TypefaceFiles.copyStreamToFile(tmpFont, stream)) return null;
            typeface = Typeface.createFromFile(tmpFont.getPath());
        } catch (RuntimeException e) {
            return null;
        } finally {
            // Runs on every path, so no temporary font file is left behind whether loading worked
            // or not.
            if (tmpFont != null) {
                tmpFont.delete();
            }
        }
        return typeface;
    }

    public Typeface createFromResource(Context context, Resources resources, int id, String path, int cookie) {
        Typeface typeface;
        File tmpFont = TypefaceFiles.getTempFile(context);
        try {
            if (tmpFont == null || !TypefaceFiles.copyResourceToFile(tmpFont, resources, id)) return null;
            typeface = Typeface.createFromFile(tmpFont.getPath());
        } catch (RuntimeException e) {
            return null;
        } finally {
            if (tmpFont != null) {
                tmpFont.delete();
            }
        }
        return typeface;
    }

    public FontsProvider.FontInfo findBestFontFile(FontsProvider.FontInfo[] fonts, int style) {
        return selectBestFont(fonts, style, new FontMatcher<FontsProvider.FontInfo>() {
            @Override
            public int weightOf(FontsProvider.FontInfo font) {
                return font.getWeight();
            }

            @Override
            public boolean isItalic(FontsProvider.FontInfo font) {
                return font.isItalic();
            }
        });
    }

    public Typeface createFromFontInfo(Context context, FontResourcesParser.FontFamilyFilesEntry info, Resources res, int style) {
        FontResourcesParser.FontFileEntry best = selectBestFont(info.getEntries(), style, new FontMatcher<FontResourcesParser.FontFileEntry>() {
            @Override
            public int weightOf(FontResourcesParser.FontFileEntry font) {
                return font.getWeight();
            }

            @Override
            public boolean isItalic(FontResourcesParser.FontFileEntry font) {
                return font.isItalic();
            }
        });
        // No entries means no best match, so no typeface.
        if (best == null) return null;
        return createFromResource(context, res, best.getResourceId(), best.getFileName(), 0);
    }

    /** Loads the font that best fits style from the content resolver; null when none fits or it can't be opened. */
    public Typeface createFromFontFiles(Context context, CancellationSignal signal, FontsProvider.FontInfo[] files, int style) {
        FontsProvider.FontInfo best = findBestFontFile(files, style);
        if (best == null) return null;
        // The try block closes the stream after the copy, and an IOException from opening it gives
        // null.
        try (InputStream stream = context.getContentResolver().openInputStream(best.getUri())) {
            return createFromStream(context, stream);
        } catch (IOException e) {
            return null;
        }
    }

    public static <T> T findClosestFont(T[] fonts, int weight, boolean italic, FontMatcher<T> matcher) {
        T bestMatch = null;
        int minPenalty = Integer.MAX_VALUE;
        for (T f : fonts) {
            // Weight distance counts double and an italic mismatch adds 1, so weight dominates.
            // With a target of 700 italic, a 400 italic font scores 600 and a 700 upright font
            // scores 1, so the upright one is chosen.
            int penalty = Math.abs(matcher.weightOf(f) - weight) * 2
                    + (matcher.isItalic(f) == italic ? 0 : 1);
            // The strict comparison keeps the earlier font on a tie; an empty array returns null.
            if (bestMatch == null || minPenalty > penalty) {
                bestMatch = f;
                minPenalty = penalty;
            }
        }
        return bestMatch;
    }

    public static <T> T selectBestFont(T[] fonts, int style, FontMatcher<T> matcher) {
        // Bit 1 of the style selects bold (700) and bit 2 selects italic, so a style of 3 asks for
        // 700 italic and 0 asks for 400 upright.
        final int targetWeight = ((style & 1) == 0) ? 400 : 700;
        final boolean targetItalic = ((style & 2) != 0);
        return findClosestFont(fonts, targetWeight, targetItalic, matcher);
    }
}
