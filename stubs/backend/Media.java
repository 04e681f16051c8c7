// The backend stand-in: the bytes it serves, made here by hand (solid-colour PNG, short H.264 MP4, the H5 zip).
package backend;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class Media {

    private Media() {
    }

    /** "#RRGGBB" to {r, g, b}. */
    static int[] rgb(String hex) {
        int v = Integer.parseInt(hex.startsWith("#") ? hex.substring(1) : hex, 16);
        return new int[]{(v >> 16) & 0xFF, (v >> 8) & 0xFF, v & 0xFF};
    }

    /** A solid-colour RGB PNG, width x height. */
    static byte[] png(String hex, int width, int height) {
        int[] c = rgb(hex);
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < height; y++) {
            raw.write(0); // filter: none
            for (int x = 0; x < width; x++) {
                raw.write(c[0]);
                raw.write(c[1]);
                raw.write(c[2]);
            }
        }
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(idat, new Deflater(9))) {
            z.write(raw.toByteArray());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        Bytes ihdr = new Bytes().u32(width).u32(height).u8(8).u8(2).u8(0).u8(0).u8(0);
        Bytes out = new Bytes().raw(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        chunk(out, "IHDR", ihdr.toByteArray());
        chunk(out, "IDAT", idat.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(Bytes out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.u32(data.length).raw(t).raw(data).u32((int) crc.getValue());
    }

    /** A zip holding the given files (name, content). */
    static byte[] zip(String[][] files) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (String[] f : files) {
                ZipEntry entry = new ZipEntry(f[0]);
                entry.setTime(315532800000L); // fixed, so the package and its md5 stay the same from run to run
                zip.putNextEntry(entry);
                zip.write(f[1].getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    /**
     * A short solid-colour H.264 (baseline, I_PCM key frame then skipped P frames) video in an MP4
     * container. width and height are rounded up to whole 16-pixel macroblocks.
     */
    static byte[] mp4(String hex, int width, int height, int fps, int seconds) {
        int mbW = (width + 15) / 16;
        int mbH = (height + 15) / 16;
        int w = mbW * 16;
        int h = mbH * 16;
        int[] c = rgb(hex);
        int yv = clamp(16 + (65.481 * c[0] + 128.553 * c[1] + 24.966 * c[2]) / 255.0);
        int cb = clamp(128 + (-37.797 * c[0] - 74.203 * c[1] + 112.0 * c[2]) / 255.0);
        int cr = clamp(128 + (112.0 * c[0] - 93.786 * c[1] - 18.214 * c[2]) / 255.0);

        Bits sps = new Bits();
        sps.u(8, 66).u(8, 0xC0).u(8, 10).ue(0).ue(0).ue(2).ue(1).u(1, 0)
                .ue(mbW - 1).ue(mbH - 1).u(1, 1).u(1, 1).u(1, 0).u(1, 0).trailing();
        Bits pps = new Bits();
        pps.ue(0).ue(0).u(1, 0).u(1, 0).ue(0).ue(0).ue(0).u(1, 0).u(2, 0)
                .se(0).se(0).se(0).u(1, 0).u(1, 0).u(1, 0).trailing();
        byte[] spsNal = nal(0x67, sps.bytes());
        byte[] ppsNal = nal(0x68, pps.bytes());

        int frames = Math.max(1, fps * seconds);
        List<byte[]> samples = new ArrayList<>();
        for (int i = 0; i < frames; i++) {
            Bits s = new Bits();
            if (i == 0) {
                s.ue(0).ue(7).ue(0).u(4, 0).ue(0).u(1, 0).u(1, 0).se(0);
                for (int mb = 0; mb < mbW * mbH; mb++) {
                    s.ue(25); // I_PCM
                    s.align();
                    for (int k = 0; k < 256; k++) s.u(8, yv);
                    for (int k = 0; k < 64; k++) s.u(8, cb);
                    for (int k = 0; k < 64; k++) s.u(8, cr);
                }
            } else {
                s.ue(0).ue(5).ue(0).u(4, i % 16).u(1, 0).u(1, 0).u(1, 0).se(0);
                s.ue(mbW * mbH); // every macroblock skipped
            }
            s.trailing();
            byte[] n = nal(i == 0 ? 0x65 : 0x61, s.bytes());
            samples.add(new Bytes().u32(n.length).raw(n).toByteArray());
        }

        int timescale = 1000;
        int delta = timescale / Math.max(1, fps);
        int duration = delta * frames;

        byte[] avcC = box("avcC", new Bytes().u8(1).u8(66).u8(0xC0).u8(10).u8(0xFF).u8(0xE1)
                .u16(spsNal.length).raw(spsNal).u8(1).u16(ppsNal.length).raw(ppsNal).toByteArray());
        byte[] compressor = new byte[32];
        byte[] avc1 = box("avc1", new Bytes().zeros(6).u16(1).u16(0).u16(0).zeros(12).u16(w).u16(h)
                .u32(0x00480000).u32(0x00480000).u32(0).u16(1).raw(compressor).u16(0x18).u16(0xFFFF)
                .raw(avcC).toByteArray());
        byte[] stsd = full("stsd", 0, new Bytes().u32(1).raw(avc1).toByteArray());
        byte[] stts = full("stts", 0, new Bytes().u32(1).u32(frames).u32(delta).toByteArray());
        byte[] stss = full("stss", 0, new Bytes().u32(1).u32(1).toByteArray());
        byte[] stsc = full("stsc", 0, new Bytes().u32(1).u32(1).u32(frames).u32(1).toByteArray());
        Bytes sizes = new Bytes().u32(0).u32(frames);
        int dataSize = 0;
        for (byte[] sample : samples) {
            sizes.u32(sample.length);
            dataSize += sample.length;
        }
        byte[] stsz = full("stsz", 0, sizes.toByteArray());

        byte[] ftyp = box("ftyp", new Bytes().ascii("isom").u32(512).ascii("isom").ascii("iso2")
                .ascii("avc1").ascii("mp41").toByteArray());
        // stco needs the mdat offset, which depends on the moov size: build once with 0, then again.
        byte[] moov = moov(w, h, timescale, duration, stsd, stts, stss, stsc, stsz, 0);
        int offset = ftyp.length + moov.length + 8;
        moov = moov(w, h, timescale, duration, stsd, stts, stss, stsc, stsz, offset);

        Bytes mdat = new Bytes().u32(8 + dataSize).ascii("mdat");
        for (byte[] sample : samples) mdat.raw(sample);
        return new Bytes().raw(ftyp).raw(moov).raw(mdat.toByteArray()).toByteArray();
    }

    private static byte[] moov(int w, int h, int timescale, int duration, byte[] stsd, byte[] stts,
                               byte[] stss, byte[] stsc, byte[] stsz, int offset) {
        byte[] stco = full("stco", 0, new Bytes().u32(1).u32(offset).toByteArray());
        byte[] stbl = box("stbl", cat(stsd, stts, stss, stsc, stsz, stco));
        byte[] dref = full("dref", 0, new Bytes().u32(1).raw(full("url ", 1, new byte[0])).toByteArray());
        byte[] dinf = box("dinf", dref);
        byte[] vmhd = full("vmhd", 1, new Bytes().zeros(8).toByteArray());
        byte[] minf = box("minf", cat(vmhd, dinf, stbl));
        byte[] hdlr = full("hdlr", 0, new Bytes().u32(0).ascii("vide").zeros(12).ascii("VideoHandler").u8(0).toByteArray());
        byte[] mdhd = full("mdhd", 0, new Bytes().u32(0).u32(0).u32(timescale).u32(duration).u16(0x55C4).u16(0).toByteArray());
        byte[] mdia = box("mdia", cat(mdhd, hdlr, minf));
        byte[] tkhd = full("tkhd", 3, matrix(new Bytes().u32(0).u32(0).u32(1).u32(0).u32(duration).zeros(8)
                .u16(0).u16(0).u16(0).u16(0)).u32(w << 16).u32(h << 16).toByteArray());
        byte[] trak = box("trak", cat(tkhd, mdia));
        byte[] mvhd = full("mvhd", 0, matrix(new Bytes().u32(0).u32(0).u32(timescale).u32(duration)
                .u32(0x00010000).u16(0x0100).zeros(10)).zeros(24).u32(2).toByteArray());
        return box("moov", cat(mvhd, trak));
    }

    private static Bytes matrix(Bytes b) {
        return b.u32(0x10000).u32(0).u32(0).u32(0).u32(0x10000).u32(0).u32(0).u32(0).u32(0x40000000);
    }

    private static int clamp(double v) {
        return Math.max(1, Math.min(254, (int) Math.round(v)));
    }

    private static byte[] cat(byte[]... parts) {
        Bytes b = new Bytes();
        for (byte[] p : parts) b.raw(p);
        return b.toByteArray();
    }

    private static byte[] box(String type, byte[] payload) {
        return new Bytes().u32(8 + payload.length).ascii(type).raw(payload).toByteArray();
    }

    private static byte[] full(String type, int flags, byte[] payload) {
        return box(type, new Bytes().u32(flags).raw(payload).toByteArray());
    }

    /** NAL unit: header byte, then the RBSP with emulation-prevention bytes inserted. */
    private static byte[] nal(int header, byte[] rbsp) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(header);
        int zeros = 0;
        for (byte b : rbsp) {
            int v = b & 0xFF;
            if (zeros >= 2 && v <= 3) {
                out.write(3);
                zeros = 0;
            }
            out.write(v);
            zeros = v == 0 ? zeros + 1 : 0;
        }
        return out.toByteArray();
    }

    private static final class Bytes {
        private final ByteArrayOutputStream out = new ByteArrayOutputStream();

        Bytes u8(int v) {
            out.write(v & 0xFF);
            return this;
        }

        Bytes u16(int v) {
            return u8(v >> 8).u8(v);
        }

        Bytes u32(int v) {
            return u16(v >>> 16).u16(v);
        }

        Bytes zeros(int n) {
            for (int i = 0; i < n; i++) out.write(0);
            return this;
        }

        Bytes ascii(String s) {
            return raw(s.getBytes(StandardCharsets.US_ASCII));
        }

        Bytes raw(byte[] b) {
            out.write(b, 0, b.length);
            return this;
        }

        byte[] toByteArray() {
            return out.toByteArray();
        }
    }

    /** Big-endian bit writer with Exp-Golomb codes. */
    private static final class Bits {
        private final ByteArrayOutputStream out = new ByteArrayOutputStream();
        private int cur;
        private int n;

        Bits bit(int b) {
            cur = (cur << 1) | (b & 1);
            if (++n == 8) {
                out.write(cur);
                cur = 0;
                n = 0;
            }
            return this;
        }

        Bits u(int bits, int v) {
            for (int i = bits - 1; i >= 0; i--) bit(v >> i);
            return this;
        }

        Bits ue(int v) {
            int x = v + 1;
            int len = 32 - Integer.numberOfLeadingZeros(x);
            for (int i = 0; i < len - 1; i++) bit(0);
            return u(len, x);
        }

        Bits se(int v) {
            return ue(v <= 0 ? -2 * v : 2 * v - 1);
        }

        Bits align() {
            while (n != 0) bit(0);
            return this;
        }

        Bits trailing() {
            bit(1);
            return align();
        }

        byte[] bytes() {
            return out.toByteArray();
        }
    }
}
