// Stands in for Glide's GifDecoder: decodes a GIF's bytes and hands out its frames in turn.
package unnamed;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Glide's GifDecoder is an interface whose getNextFrame returns the current frame and whose
 * advance() moves on; this class has no advance, and getNextFrame itself steps to the following
 * frame and wraps to the first.
 */
public class GifDecoder {
    private static final int MAX_CODES = 4096;

    private static final class Frame {
        int x, y, w, h, dispose, transparent;
        boolean interlace;
        int[] table;
        int dataStart;
    }

    private final byte[] data;
    private int pos;
    private final int width;
    private final int height;
    private final List<Frame> frames = new ArrayList<>();
    private final int[] canvas;
    private int next;

    public GifDecoder(byte[] data) {
        this.data = data;
        // Unlike Glide's header parser, which marks data that does not start with "GIF" as a
        // format error, this stub skips the six signature bytes without checking them.
        pos = 6; // "GIF87a" or "GIF89a"
        width = readShort();
        height = readShort();
        int packed = read();
        pos += 2; // background index, aspect ratio
        int[] globalTable = (packed & 0x80) != 0 ? readTable(2 << (packed & 7)) : null;
        canvas = new int[width * height];
        int dispose = 0;
        int transparent = -1;
        while (pos < data.length) {
            int block = read();
            if (block == 0x21) { // extension
                if (read() == 0xF9) { // graphic control
                    read(); // block size
                    int flags = read();
                    // Frame delays are skipped and not kept, so this stub cannot give the
                    // per-frame delays that Glide's decoder reports.
                    pos += 2; // delay
                    int index = read();
                    dispose = (flags >> 2) & 7;
                    transparent = (flags & 1) != 0 ? index : -1;
                }
                skipBlocks();
            } else if (block == 0x2C) { // image
                Frame frame = new Frame();
                frame.x = readShort();
                frame.y = readShort();
                frame.w = readShort();
                frame.h = readShort();
                int flags = read();
                frame.interlace = (flags & 0x40) != 0;
                frame.table = (flags & 0x80) != 0 ? readTable(2 << (flags & 7)) : globalTable;
                frame.dispose = dispose;
                frame.transparent = transparent;
                frame.dataStart = pos;
                pos++; // LZW minimum code size
                skipBlocks();
                frames.add(frame);
                dispose = 0;
                transparent = -1;
            } else { // trailer
                break;
            }
        }
    }

    /** The next frame drawn over the ones before it, or null when the GIF has none; after the last comes the first. */
    public Bitmap getNextFrame() {
        if (frames.isEmpty()) {
            return null;
        }
        if (next == 0) {
            Arrays.fill(canvas, 0);
        }
        Frame frame = frames.get(next);
        int[] saved = frame.dispose == 3 ? canvas.clone() : null;
        int[] indices = decode(frame);
        for (int i = 0; i < frame.h; i++) {
            int row = (frame.y + (frame.interlace ? interlacedRow(i, frame.h) : i)) * width + frame.x;
            for (int j = 0; j < frame.w; j++) {
                int index = indices[i * frame.w + j];
                if (index != frame.transparent) {
                    canvas[row + j] = frame.table[index];
                }
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(canvas, width, height, Bitmap.Config.ARGB_8888);
        if (frame.dispose == 2) { // restore to background
            for (int i = 0; i < frame.h; i++) {
                int row = (frame.y + i) * width + frame.x;
                Arrays.fill(canvas, row, row + frame.w, 0);
            }
        } else if (saved != null) { // restore to previous
            System.arraycopy(saved, 0, canvas, 0, canvas.length);
        }
        next = (next + 1) % frames.size();
        return bitmap;
    }

    /** The frame's colour indices, row by row as stored, from its LZW data. */
    private int[] decode(Frame frame) {
        int[] out = new int[frame.w * frame.h];
        pos = frame.dataStart;
        int minCodeSize = read();
        int clear = 1 << minCodeSize;
        int end = clear + 1;
        int[] prefix = new int[MAX_CODES];
        int[] suffix = new int[MAX_CODES];
        int[] stack = new int[MAX_CODES + 1];
        for (int i = 0; i < clear; i++) {
            suffix[i] = i;
        }
        int codeSize = minCodeSize + 1;
        int available = clear + 2;
        int old = -1;
        int first = 0;
        int bits = 0;
        int datum = 0;
        int blockLeft = 0;
        int n = 0;
        while (n < out.length) {
            while (bits < codeSize) {
                if (blockLeft == 0) {
                    blockLeft = read();
                    if (blockLeft == 0) {
                        return out;
                    }
                }
                datum |= read() << bits;
                bits += 8;
                blockLeft--;
            }
            int code = datum & ((1 << codeSize) - 1);
            datum >>= codeSize;
            bits -= codeSize;
            if (code == clear) {
                codeSize = minCodeSize + 1;
                available = clear + 2;
                old = -1;
                continue;
            }
            if (code == end) {
                break;
            }
            if (old == -1) {
                out[n++] = suffix[code];
                old = code;
                first = code;
                continue;
            }
            int in = code;
            int top = 0;
            if (code >= available) { // the code being defined: old's string plus its first index
                stack[top++] = first;
                code = old;
            }
            while (code >= clear) {
                stack[top++] = suffix[code];
                code = prefix[code];
            }
            first = suffix[code];
            stack[top++] = first;
            if (available < MAX_CODES) {
                prefix[available] = old;
                suffix[available] = first;
                available++;
                if (available == 1 << codeSize && codeSize < 12) {
                    codeSize++;
                }
            }
            while (top > 0 && n < out.length) {
                out[n++] = stack[--top];
            }
            old = in;
        }
        return out;
    }

    /** Where stored row i of an interlaced image goes: rows 0, 8, .. then 4, 12, .. then 2, 6, .. then 1, 3, .. */
    private static int interlacedRow(int i, int h) {
        int[] start = {0, 4, 2, 1};
        int[] step = {8, 8, 4, 2};
        for (int pass = 0; pass < 4; pass++) {
            int rows = (h - start[pass] + step[pass] - 1) / step[pass];
            if (i < rows) {
                return start[pass] + i * step[pass];
            }
            i -= rows;
        }
        return i;
    }

    private int[] readTable(int size) {
        int[] table = new int[size];
        for (int i = 0; i < size; i++) {
            table[i] = 0xFF000000 | read() << 16 | read() << 8 | read();
        }
        return table;
    }

    private void skipBlocks() {
        int size;
        while ((size = read()) > 0) {
            pos += size;
        }
    }

    private int readShort() {
        return read() | read() << 8;
    }

    /**
     * Reading past the end of the data throws ArrayIndexOutOfBoundsException here, whereas Glide's
     * parser records a format error status instead of throwing.
     */
    private int read() {
        return data[pos++] & 0xFF;
    }
}
