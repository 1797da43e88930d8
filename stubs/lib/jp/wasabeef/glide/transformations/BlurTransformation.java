// Stand-in for BlurTransformation of the wasabeef glide-transformations library (no registry serves
// it), for Glide 3: shrinks the bitmap by `sampling` and box-blurs its pixels with `radius`.
package jp.wasabeef.glide.transformations;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

public class BlurTransformation implements Transformation<Bitmap> {
    private final BitmapPool pool;
    private final int radius;
    private final int sampling;

    public BlurTransformation(Context context, int radius, int sampling) {
        this.pool = Glide.get(context).getBitmapPool();
        this.radius = radius;
        this.sampling = sampling;
    }

    @Override
    public Resource<Bitmap> transform(Resource<Bitmap> resource, int outWidth, int outHeight) {
        Bitmap source = resource.get();
        int w = Math.max(1, source.getWidth() / sampling);
        int h = Math.max(1, source.getHeight() / sampling);
        int[] pixels = new int[w * h];
        Bitmap.createScaledBitmap(source, w, h, true).getPixels(pixels, 0, w, 0, 0, w, h);
        int[] turned = new int[w * h];
        blurRows(pixels, turned, w, h);  // 横向模糊，结果按列存放
        blurRows(turned, pixels, h, w);  // 再对列模糊，转回原来的方向
        // The library takes its output bitmap from the pool and blurs with a stack blur or
        // RenderScript; this stub allocates a new bitmap on every call, so the blur looks somewhat
        // different.
        return BitmapResource.obtain(Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888), pool);
    }

    // 对每一行做滑动窗口平均（窗口 2*radius+1，边缘像素重复），写入转置后的 out
    private void blurRows(int[] in, int[] out, int w, int h) {
        int window = 2 * radius + 1;
        for (int y = 0; y < h; y++) {
            int[] sum = new int[4];
            for (int i = -radius; i <= radius; i++) {
                add(sum, in[y * w + Math.min(Math.max(i, 0), w - 1)], 1);
            }
            for (int x = 0; x < w; x++) {
                out[x * h + y] = (sum[0] / window) << 24 | (sum[1] / window) << 16
                        | (sum[2] / window) << 8 | sum[3] / window;
                add(sum, in[y * w + Math.max(x - radius, 0)], -1);
                add(sum, in[y * w + Math.min(x + radius + 1, w - 1)], 1);
            }
        }
    }

    private static void add(int[] sum, int color, int sign) {
        for (int c = 0; c < 4; c++) {
            sum[c] += sign * (color >>> (24 - 8 * c) & 0xff);
        }
    }

    @Override
    public String getId() {
        return "BlurTransformation(radius=" + radius + ", sampling=" + sampling + ")";
    }
}
