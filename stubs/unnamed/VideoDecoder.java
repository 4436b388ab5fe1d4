// Stands in for Glide's VideoDecoder: holder of the TARGET_FRAME option (frame time in microseconds, -1 = default frame).
package unnamed;

public final class VideoDecoder {
    public static final Option<Long> TARGET_FRAME = new Option<>("unnamed.VideoDecoder.TargetFrame");
}
