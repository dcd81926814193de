// Stand-in for the app's backend: the image store (uploaded photos, selfies, generated placeholder
// pictures for seed users and opinion cards) that the stand-in serves under /media/.
package stub.backend;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import javax.imageio.ImageIO;

final class Media {
    static {
        System.setProperty("java.awt.headless", "true");
    }

    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final Map<String, String> types = new ConcurrentHashMap<>();
    private final AtomicLong seq = new AtomicLong();
    private volatile String base;

    Media(String base) {
        this.base = base;
    }

    void setBase(String base) {
        this.base = base;
    }

    String base() {
        return base;
    }

    String url(String name) {
        return base + "/media/" + name;
    }

    byte[] get(String name) {
        return files.get(name);
    }

    String type(String name) {
        return types.getOrDefault(name, "application/octet-stream");
    }

    /** Stores uploaded bytes and returns the URL that serves them. */
    String store(String prefix, byte[] data, String contentType) {
        String ext = contentType != null && contentType.contains("png") ? ".png" : ".jpg";
        if (isPng(data)) ext = ".png";
        String name = prefix + "-" + seq.incrementAndGet() + ext;
        files.put(name, data);
        types.put(name, ext.equals(".png") ? "image/png" : "image/jpeg");
        return url(name);
    }

    /** A solid-colour PNG, stored under name; returns its URL. */
    String solid(String name, int rgb, int w, int h) {
        if (!files.containsKey(name)) {
            files.put(name, png(rgb, w, h));
            types.put(name, "image/png");
        }
        return url(name);
    }

    /**
     * The blurred ("hazy") stand-in for a photo: one PNG in the photo's average colour, which is
     * what a very strong blur of it looks like.
     */
    String hazyOf(String photoUrl, String name) {
        int rgb = 0x9e9e9e;
        String prefix = base + "/media/";
        if (photoUrl != null && photoUrl.startsWith(prefix)) {
            byte[] data = files.get(photoUrl.substring(prefix.length()));
            if (data != null) rgb = averageColour(data, rgb);
        }
        files.put(name, png(rgb, 64, 64));
        types.put(name, "image/png");
        return url(name);
    }

    static int averageColour(byte[] data, int def) {
        try {
            BufferedImage img = ImageIO.read(new ByteArrayInputStream(data));
            if (img == null) return def;
            long r = 0, g = 0, b = 0, n = 0;
            int stepX = Math.max(1, img.getWidth() / 32), stepY = Math.max(1, img.getHeight() / 32);
            for (int y = 0; y < img.getHeight(); y += stepY) {
                for (int x = 0; x < img.getWidth(); x += stepX) {
                    int p = img.getRGB(x, y);
                    r += (p >> 16) & 0xff;
                    g += (p >> 8) & 0xff;
                    b += p & 0xff;
                    n++;
                }
            }
            if (n == 0) return def;
            return (int) ((r / n) << 16 | (g / n) << 8 | (b / n));
        } catch (IOException | RuntimeException e) {
            return def;
        }
    }

    static byte[] png(int rgb, int w, int h) {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        int c = new Color(rgb).getRGB();
        for (int y = 0; y < h; y++) for (int x = 0; x < w; x++) img.setRGB(x, y, c);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private static boolean isPng(byte[] d) {
        return d != null && d.length > 8 && (d[0] & 0xff) == 0x89 && d[1] == 'P' && d[2] == 'N' && d[3] == 'G';
    }
}
