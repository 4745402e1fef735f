/*
 * Builds, detects and strips 44-byte WAV headers, and reads 16-bit samples from WAV files. The
 * channel count is chosen once, when the class loads: two channels on devices that isNezhaPlatform
 * matches, one otherwise. That count sets the channel, byte-rate and block-align fields of every
 * header built here.
 */
package app.audio;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;
import java.util.Arrays;

public abstract class WavUtils {
    private static short channelCount;

    static {
        if (SoundTriggerProperties.isNezhaPlatform()) {
            channelCount = (short) 2;
        } else {
            channelCount = (short) 1;
        }
    }

    /**
     * Builds a 44-byte 16 kHz, 16-bit PCM WAV header.
     */
    public static byte[] createWavHeader(long dataSize, long riffSize) {
        short s = channelCount;
        // 256000 is 16000 samples per second times 16 bits, so the byte rate is 32000 for mono and
        // 64000 for stereo; block align below is 2 or 4 bytes.
        long byteRate = 256000 * s / 8;
        // Multi-byte fields are written least significant byte first, and only the low 32 bits of
        // dataSize and riffSize are kept. riffSize is written exactly as passed and is not derived
        // from dataSize.
        return new byte[]{82, 73, 70, 70, (byte) (riffSize & 255), (byte) ((riffSize >> 8) & 255), (byte) ((riffSize >> 16) & 255), (byte) ((riffSize >> 24) & 255), 87, 65, 86, 69, 102, 109, 116, 32, 16, 0, 0, 0, 1, 0, (byte) s, 0, (byte) (16000 & 255), (byte) ((16000 >> 8) & 255), (byte) ((16000 >> 16) & 255), (byte) ((16000 >> 24) & 255), (byte) (byteRate & 255), (byte) ((byteRate >> 8) & 255), (byte) ((byteRate >> 16) & 255), (byte) ((byteRate >> 24) & 255), (byte) (s * 16 / 8), 0, 16, 0, 100, 97, 116, 97, (byte) (dataSize & 255), (byte) ((dataSize >> 8) & 255), (byte) ((dataSize >> 16) & 255), (byte) ((dataSize >> 24) & 255)};
    }

    private static boolean isWavHeader(byte[] bArr) {
        // Checks only the two 4-byte tags at offsets 0 and 8, not the format chunk or the sizes.
        if (bArr.length < 12) {
            return false;
        }
        return bArr[0] == 82 && bArr[1] == 73 && bArr[2] == 70 && bArr[3] == 70 && bArr[8] == 87 && bArr[9] == 65 && bArr[10] == 86 && bArr[11] == 69;
    }

    public static ShortBuffer readWavSamples(String path) throws IOException {
        File file = new File(path);
        try (RandomAccessFile randomAccessFile = new RandomAccessFile(file, "r")) {
            // The header is skipped as exactly 44 bytes, without being parsed.
            randomAccessFile.skipBytes(44);
            long length = randomAccessFile.length();
            int intLength = (int) length;
            if (intLength == length) {
                // The sample count is the payload bytes divided by two and rounded down, so a
                // trailing odd byte is ignored: a 1044-byte file gives 1000 / 2 = 500 shorts.
                short[] samples = new short[(intLength - 44) / 2];
                for (int index = 0; index < samples.length; index++) {
                    if (ByteOrder.LITTLE_ENDIAN == ByteOrder.nativeOrder()) {
                        // readShort reads big-endian, so swapping the two bytes gives the
                        // little-endian WAV sample: bytes 0x34 0x12 are read as 0x3412 and become
                        // 0x1234.
                        short readShort = randomAccessFile.readShort();
                        samples[index] = (short) (samples[index] + ((short) ((readShort & 255) << 8)));
                        samples[index] = (short) (samples[index] + ((short) ((readShort & 65280) >> 8)));
                    } else {
                        samples[index] = randomAccessFile.readShort();
                    }
                }
                // After put, the buffer's position is at its end, so callers need flip or rewind
                // before reading from it.
                ShortBuffer buffer = ShortBuffer.allocate(samples.length);
                buffer.put(samples);
                return buffer;
            }
            throw new IOException("File size >= 2 GB");
        }
    }

    public static byte[] stripWavHeader(byte[] bArr) {
        // Returns the same array when it is null, no longer than 44 bytes, or has no header, so
        // callers may get their input back unchanged; a 44-byte header alone is not emptied.
        return (bArr == null || bArr.length <= 44 || !isWavHeader(bArr)) ? bArr : Arrays.copyOfRange(bArr, 44, bArr.length);
    }
}
