/*
 * Tests pieces of an image-loading stack: a loader for media content URIs, a target with a fixed
 * size, listener lifecycle dispatch and a frame decoder for GIF data. Each piece is built and
 * called directly, with no looper or stage involved. Most refused cases differ from an accepted
 * one in a single input, so each assertion pins down one condition. The GIF bytes are assembled by
 * a local helper that puts the text header first.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageLoadingTest {
    @Test
    public void uriStreamLoaderServesVideoThumbnailsOfTheDefaultFrame() {
        ModelLoader<Uri, InputStream> loader = new UriStreamLoader.UriStreamLoaderFactory(
                RuntimeEnvironment.getApplication()).build(new MultiModelLoaderFactory());
        Uri video = Uri.parse("content://media/external/video/media/7");
        // Only video content URIs are handled; an image content URI and a file URI are not.
        assertTrue(loader.handles(video));
        assertFalse(loader.handles(Uri.parse("content://media/external/images/media/7")));
        assertFalse(loader.handles(Uri.parse("file:///sdcard/video/7.mp4")));
        Options frame = new Options().set(VideoDecoder.TARGET_FRAME, -1L);
        // With target frame -1, a 512 x 384 request is accepted and keyed by the URI itself.
        assertEquals(new ObjectKey(video), loader.buildLoadData(video, 512, 384, frame).sourceKey);
        // One pixel wider, 513 x 384, is refused.
        assertNull(loader.buildLoadData(video, 513, 384, frame));
        assertNull(loader.buildLoadData(video, Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL, frame));
        // Without a target frame option, or with frame 0, there is no load data either.
        assertNull(loader.buildLoadData(video, 96, 96, new Options()));
        assertNull(loader.buildLoadData(video, 96, 96, new Options().set(VideoDecoder.TARGET_FRAME, 0L)));
    }

    @Test
    public void sizedTargetReportsItsSizeAndRefusesBadOnes() {
        int[] size = new int[2];
        // getSize hands the stored width and height to the callback.
        new SizedTarget<Bitmap>(100, 50) {}.getSize((w, h) -> { size[0] = w; size[1] = h; });
        assertArrayEquals(new int[] {100, 50}, size);
        // The no-argument constructor reports SIZE_ORIGINAL for both sides.
        new SizedTarget<Bitmap>() {}.getSize((w, h) -> { size[0] = w; size[1] = h; });
        assertArrayEquals(new int[] {Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL}, size);
        // A width of zero and a height of -2 are both rejected at construction.
        assertThrows(IllegalArgumentException.class, () -> new SizedTarget<Bitmap>(0, 50) {});
        assertThrows(IllegalArgumentException.class, () -> new SizedTarget<Bitmap>(50, -2) {});
    }

    @Test
    public void lifecycleManagerTellsStateAndSurvivesSelfRemoval() {
        LifecycleManager manager = new LifecycleManager();
        List<String> events = new ArrayList<>();
        LifecycleCallback listener = new LifecycleCallback() {
            public void onStart() { events.add("start"); }
            public void onStop() { events.add("stop"); }
            // The listener removes itself while destroy is being dispatched to it.
            public void onDestroy() { events.add("destroy"); manager.removeListener(this); }
        };
        manager.addListener(listener);
        manager.start();
        manager.stop();
        manager.destroy();
        manager.start();
        manager.addListener(listener);
        // Adding to a fresh manager reports stop at once; start, stop and destroy each notify;
        // after the self-removal the later start reaches nobody, and adding to the destroyed
        // manager reports destroy straight away.
        assertEquals(Arrays.asList("stop", "start", "stop", "destroy", "destroy"), events);
    }

    @Test
    public void gifFrameDecoderYieldsTheFramesInTurn() {
        // 2 x 1 GIF, palette red/blue: frame 1 is red|blue, frame 2 blue|red.
        byte[] gif = bytes("GIF89a", 2, 0, 1, 0, 0x80, 0, 0, 255, 0, 0, 0, 0, 255,
                0x2C, 0, 0, 0, 0, 2, 0, 1, 0, 0, 2, 2, 0x44, 0x0A, 0,
                0x2C, 0, 0, 0, 0, 2, 0, 1, 0, 0, 2, 2, 0x0C, 0x0A, 0, 0x3B);
        GifFrameResourceDecoder decoder = new GifFrameResourceDecoder(new BitmapPool() {});
        GifDecoder source = new GifDecoder(gif);
        assertTrue(decoder.handles(source, new Options()));
        int[][] expected = {{Color.RED, Color.BLUE}, {Color.BLUE, Color.RED}, {Color.RED, Color.BLUE}};
        // One decoder reads three frames from the same source, which moves on a frame per decode
        // and comes back to the first after the last.
        for (int[] pixels : expected) {
            Bitmap frame = ((BitmapResource) decoder.decode(source, 2, 1, new Options())).bitmap;
            assertArrayEquals(pixels, new int[] {frame.getPixel(0, 0), frame.getPixel(1, 0)});
        }
        // This shorter input decodes to null rather than throwing.
        assertNull(decoder.decode(new GifDecoder(bytes("GIF89a", 1, 0, 1, 0, 0, 0, 0, 0x3B)), 1, 1, new Options()));
    }

    private static byte[] bytes(String header, int... rest) {
        // copyOf pads with zeros up to the full length, so header.length() counts bytes only for a
        // single-byte header such as this one.
        byte[] out = Arrays.copyOf(header.getBytes(), header.length() + rest.length);
        for (int i = 0; i < rest.length; i++) {
            // The cast keeps the low eight bits, so 255 is stored as byte -1.
            out[header.length() + i] = (byte) rest[i];
        }
        return out;
    }
}
