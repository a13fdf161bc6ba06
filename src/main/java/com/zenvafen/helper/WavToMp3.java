/*
 * Converts a 16-bit PCM wav file to mp3. encode checks the RIFF/WAVE header and walks the chunks
 * until it reaches "data", keeping the format from "fmt " on the way. It then streams the data
 * bytes through a LameEncoder one PCM buffer at a time, writes each encoded block, and flushes the
 * encoder at the end. The helpers below read wav's little-endian fields through a DataInputStream,
 * which reads big-endian.
 */
package com.zenvafen.helper;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.sound.sampled.AudioFormat;

import de.sciss.jump3r.lowlevel.LameEncoder;

/**
 * Encodes a PCM wav file as mp3 with the LAME encoder (jump3r, its Java port).
 */
final class WavToMp3 {

    /**
     * Passed to LameEncoder as its bit rate argument.
     */
    private static final int BIT_RATE = 64;

    private WavToMp3() {
    }

    static void encode(File wavFile, File mp3File) throws IOException {
        try (DataInputStream in = new DataInputStream(new BufferedInputStream(new FileInputStream(wavFile)));
             OutputStream out = new BufferedOutputStream(new FileOutputStream(mp3File))) {
            if (!"RIFF".equals(readTag(in))) throw new IOException("Not a RIFF file: " + wavFile);
            // The RIFF size field is skipped; the chunk walk relies on each chunk's own length
            // instead.
            readIntLE(in);
            if (!"WAVE".equals(readTag(in))) throw new IOException("Not a wav file: " + wavFile);

            AudioFormat format = null;
            long dataLength = -1;
            // Ends only once a data chunk is found; a file without one runs out and fails with
            // EOFException from readTag or skipFully.
            while (dataLength < 0) {
                String tag = readTag(in);
                // Masked to read the length as unsigned; 0xFFFFFFFF becomes 4294967295 rather than
                // -1, which would otherwise keep the loop going.
                long length = readIntLE(in) & 0xffffffffL;
                if ("fmt ".equals(tag)) {
                    int encoding = readShortLE(in);
                    int channels = readShortLE(in);
                    int sampleRate = readIntLE(in);
                    // Byte rate and block align are skipped; AudioFormat works out the frame size
                    // from channels and bits.
                    readIntLE(in);
                    readShortLE(in);
                    int bits = readShortLE(in);
                    if (encoding != 1 || bits != 16) throw new IOException("Only 16-bit PCM is encoded, not format " + encoding + "/" + bits);
                    // Signed little-endian samples, as 16-bit PCM wav stores them.
                    format = new AudioFormat(sampleRate, bits, channels, true, false);
                    // 16 bytes of the body were read; skip the rest plus the pad byte of an odd
                    // length, e.g. length 18 skips 2 bytes.
                    skipFully(in, length - 16 + (length & 1));
                } else if ("data".equals(tag)) {
                    dataLength = length;
                } else {
                    // Chunks are padded to an even size, so a 5-byte chunk skips 6 bytes.
                    skipFully(in, length + (length & 1));
                }
            }
            // Reached when the data chunk came before any fmt chunk.
            if (format == null) throw new IOException("No format chunk in " + wavFile);

            LameEncoder encoder = new LameEncoder(format, BIT_RATE, LameEncoder.CHANNEL_MODE_AUTO, LameEncoder.QUALITY_MIDDLE, false);
            try {
                byte[] pcm = new byte[encoder.getPCMBufferSize()];
                byte[] mp3 = new byte[encoder.getMP3BufferSize()];
                long left = dataLength;
                int read;
                // Reads no more than the bytes left in the data chunk, so chunks after it are
                // never encoded; it also stops early when the stream ends.
                while (left > 0 && (read = readFully(in, pcm, (int) Math.min(pcm.length, left))) > 0) {
                    left -= read;
                    // Only whole frames are encoded: for stereo 16-bit the frame size is 4, so a
                    // 4099-byte read encodes 4096 bytes.
                    out.write(mp3, 0, encoder.encodeBuffer(pcm, 0, read - read % format.getFrameSize(), mp3));
                }
                // Writes the frames the encoder still holds.
                out.write(mp3, 0, encoder.encodeFinish(mp3));
            } finally {
                // Runs even when a write fails, so the encoder is always closed.
                encoder.close();
            }
        }
    }

    private static String readTag(DataInputStream in) throws IOException {
        byte[] tag = new byte[4];
        in.readFully(tag);
        return new String(tag, "US-ASCII");
    }

    private static int readIntLE(DataInputStream in) throws IOException {
        // readInt is big-endian; reversing the bytes gives the little-endian value wav uses.
        return Integer.reverseBytes(in.readInt());
    }

    private static int readShortLE(DataInputStream in) throws IOException {
        // The mask makes the value unsigned, 0 to 65535.
        return Short.reverseBytes(in.readShort()) & 0xffff;
    }

    private static void skipFully(DataInputStream in, long count) throws IOException {
        while (count > 0) {
            long skipped = in.skip(count);
            // A skip of 0 is treated as the end of the stream; otherwise the loop could spin
            // forever.
            if (skipped <= 0) throw new EOFException();
            count -= skipped;
        }
    }

    /** Reads up to length bytes, fewer only at the end of the stream. */
    private static int readFully(InputStream in, byte[] buffer, int length) throws IOException {
        int total = 0;
        while (total < length) {
            int n = in.read(buffer, total, length - total);
            // At the end of the stream the partial count is returned.
            if (n < 0) break;
            total += n;
        }
        return total;
    }
}
