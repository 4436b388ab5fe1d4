/*
 * Exercises small Android helpers under Robolectric, where work posted to the main looper runs
 * only when the test idles or advances that looper. Each test builds its inputs in place, drives
 * the helper, then idles the looper so queued messages and runnables run at a known point. The
 * typeface tests pair a readable font file with one that cannot be opened, so a non-null result
 * shows which candidate was picked. The application instance and the font file constant are the
 * only state the tests share.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Binder;
import android.os.Looper;
import android.text.Editable;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AndroidHelpersTest {
    /**
     * The Robolectric application supplies the context, resources and cache directory that the
     * typeface loader is given.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void mainResultHandlerHandsResultsToItsListenerOnTheMainLooper() {
        List<String> results = new ArrayList<>();
        com.android.billingclient.api.a ok = new com.android.billingclient.api.a(0, "");
        // The listener appends the response code and then the token, so a delivered result with
        // code 0 and token "t1" reads "0t1".
        new MainResultHandler((result, token) -> results.add(result.getResponseCode() + token))
                .obtainMessage(1, new ResultPair(ok, "t1")).sendToTarget();
        // This handler has no listener, and the final assertion expects only the first handler's
        // result, so the null listener adds nothing.
        new MainResultHandler(null).obtainMessage(1, new ResultPair(ok, "t2")).sendToTarget();
        // sendToTarget only queues the messages, and they wait in the main looper's queue until
        // the test idles it.
        assertTrue(results.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("0t1"), results);
    }

    @Test
    public void remoteServiceHolderTakesLocalOrRemoteBinders() {
        // A null binder gives a null holder, not a holder around null.
        assertNull(RemoteServiceHolder.fromBinder(null));
        Binder remote = new Binder();
        // A plain Binder with no local interface attached gets wrapped, and the wrapper's asBinder
        // hands back that same object.
        assertSame(remote, RemoteServiceHolder.fromBinder(remote).service.asBinder());
        Binder local = new Binder();
        RemoteService service = () -> local;
        // attachInterface registers the service under the descriptor, so fromBinder is expected to
        // find it and return it unwrapped.
        local.attachInterface(service, RemoteService.DESCRIPTOR);
        assertSame(service, RemoteServiceHolder.fromBinder(local).service);
    }

    @Test
    public void mainThreadExecutorQueuesAndClockMeasures() {
        List<String> ran = new ArrayList<>();
        // execute posts the runnable instead of running it on the calling thread, hence the empty
        // list on the next line.
        new MainThreadExecutor().execute(() -> ran.add("run"));
        assertTrue(ran.isEmpty());
        long start = ElapsedClock.realtimeNanos();
        // idleFor advances the shadow clock by 5 ms and runs the due runnable, and the clock
        // helper reads the same simulated time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5));
        assertEquals(1, ran.size());
        // The elapsed time comes out at 5.0 ms within a 0.001 tolerance because no real time
        // enters the measurement.
        assertEquals(5.0, ElapsedClock.elapsedMillisSince(start), 0.001);
    }

    @Test
    public void changeWatcherFactoryMakesWatcherEditables() {
        Editable.Factory factory = ChangeWatcherFactory.getInstance();
        // getInstance is expected to return one shared factory on every call.
        assertSame(factory, ChangeWatcherFactory.getInstance());
        Editable text = factory.newEditable("beads");
        assertEquals("beads", text.toString());
        // The watcher class is compared by name, as the nested ChangeWatcher of the platform's
        // DynamicLayout.
        assertEquals("android.text.DynamicLayout$ChangeWatcher",
                ((WatcherSpannable) text).watcherClass.getName());
    }

    @Test
    public void typefaceLoaderLoadsThroughATempFileAndPicksTheClosestFont() {
        TypefaceLoader loader = new TypefaceLoader();
        // The test expects a typeface from these four bytes and then an empty cache directory, so
        // the temporary file written for the stream is deleted again.
        assertNotNull(loader.createFromStream(app, new ByteArrayInputStream(new byte[] {0, 1, 0, 0})));
        assertEquals(0, app.getCacheDir().list().length);
        InputStream broken = new InputStream() {
            public int read() throws IOException { throw new IOException("gone"); }
        };
        // A stream that throws on its first read makes the loader return null instead of passing
        // the IOException on.
        assertNull(loader.createFromStream(app, broken));
        // An id with no resource behind it also gives null.
        assertNull(loader.createFromResource(app, app.getResources(), 0x7f7f0000, null, 0));
        // Three candidates: weight 400 upright, 600 italic and 700 upright.
        FontsProvider.FontInfo[] fonts = {new FontsProvider.FontInfo(null, 400, false),
                new FontsProvider.FontInfo(null, 600, true), new FontsProvider.FontInfo(null, 700, false)};
        // For BOLD_ITALIC the expected pick is the 700 upright file, not the 600 italic one.
        assertSame(fonts[2], loader.findBestFontFile(fonts, Typeface.BOLD_ITALIC));
        // NORMAL picks the 400 upright file.
        assertSame(fonts[0], loader.findBestFontFile(fonts, Typeface.NORMAL));
        FontsProvider.FontInfo italic = new FontsProvider.FontInfo(null, 400, true);
        // With two files of weight 400, ITALIC picks the italic one, so slant decides when the
        // weights tie.
        assertSame(italic, loader.findBestFontFile(new FontsProvider.FontInfo[] {fonts[0], italic}, Typeface.ITALIC));
    }

    /** A real font; the other candidate of each pair can't be opened, so only the right pick loads. */
    static final File BOLD_FONT = new File("/usr/share/fonts/truetype/dejavu/DejaVuSans-Bold.ttf");

    @Test
    public void typefaceLoaderOpensTheFontFileThatFitsTheStyle() {
        // The first entry points at a file that does not exist; only the 700 entry opens.
        FontsProvider.FontInfo[] files = {new FontsProvider.FontInfo(Uri.fromFile(new File("missing.ttf")), 400, false),
                new FontsProvider.FontInfo(Uri.fromFile(BOLD_FONT), 700, false)};
        // BOLD selects the 700 entry, which loads.
        assertNotNull(new TypefaceLoader().createFromFontFiles(app, null, files, Typeface.BOLD));
        // NORMAL selects the missing 400 file, and the result is null rather than the bold font.
        assertNull(new TypefaceLoader().createFromFontFiles(app, null, files, Typeface.NORMAL));
    }

    @Test
    public void typefaceLoaderLoadsTheFamilyEntryThatFitsTheStyle() {
        // Serves raw resource id 2 from the bold font and every other id from a missing file, so a
        // wrong pick ends in an exception.
        Resources res = new Resources(app.getAssets(), null, null) {
            @Override
            public InputStream openRawResource(int id) {
                try {
                    return new FileInputStream(id == 2 ? BOLD_FONT : new File("missing.ttf"));
                } catch (FileNotFoundException e) {
                    // Converted to Resources.NotFoundException, the exception openRawResource
                    // declares for an absent resource.
                    throw new NotFoundException(e.getMessage());
                }
            }
        };
        // regular.ttf has weight 400 and resource id 1, which cannot be opened; bold.ttf has
        // weight 700 and id 2, which can.
        FontResourcesParser.FontFamilyFilesEntry family = new FontResourcesParser.FontFamilyFilesEntry(
                new FontResourcesParser.FontFileEntry[] {new FontResourcesParser.FontFileEntry("regular.ttf", 400, false, 1),
                        new FontResourcesParser.FontFileEntry("bold.ttf", 700, false, 2)});
        assertNotNull(new TypefaceLoader().createFromFontInfo(app, family, res, Typeface.BOLD));
        // NORMAL picks id 1, whose failure comes back as null.
        assertNull(new TypefaceLoader().createFromFontInfo(app, family, res, Typeface.NORMAL));
    }
}
