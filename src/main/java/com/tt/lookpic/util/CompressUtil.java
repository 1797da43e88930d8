/*
 * Compresses a video by running an ffmpeg executable in a child process. compressInit finds the
 * binary and stores its path in a static field; compressExe reads that path, runs exec on a new
 * thread and reports the result on the UI thread. exec resizes the input to the configured
 * resolution and turns ffmpeg's Duration and time= output into percent progress. Calling
 * compressExe before compressInit, or when no binary was found, always ends in onFail.
 */
package com.tt.lookpic.util;

import android.app.Activity;
import android.content.Context;

import com.tt.lookpic.entity.Configuration;

import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 用 ffmpeg 可执行文件压缩视频：优先用应用 files 目录里的 ffmpeg，其次 PATH 里的
 */
public class CompressUtil {
    private static final Pattern DURATION = Pattern.compile("Duration: (\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");
    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");
    private static String ffmpegPath;

    public interface OnCompressListener {
        void onSuccess();

        void onFail();

        void onProgress(int progress);
    }

    /**
     * 找 ffmpeg，找不到时 ffmpegPath 为 null，之后压缩直接失败
     */
    public static void compressInit(Context context) {
        ffmpegPath = null;
        File own = new File(context.getFilesDir(), "ffmpeg");
        // The copy in the app's files directory wins over any copy on PATH, and it must be
        // executable, not just present.
        if (own.isFile() && own.canExecute()) {
            ffmpegPath = own.getAbsolutePath();
            return;
        }
        String path = System.getenv("PATH");
        if (path == null) return;
        for (String dir : path.split(File.pathSeparator)) {
            File f = new File(dir, "ffmpeg");
            if (f.isFile() && f.canExecute()) {
                ffmpegPath = f.getAbsolutePath();
                return;
            }
        }
    }

    /**
     * 后台线程压缩，回调都在主线程。进度 = ffmpeg 输出里的 time= / Duration:
     */
    public static void compressExe(final Activity activity, final Configuration configuration, final OnCompressListener listener) {
        // The path is read once here, so a later compressInit does not affect a run already
        // started.
        final String ffmpeg = ffmpegPath;
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean ok = false;
                if (ffmpeg != null) {
                    // Any exception, including a resolution without an x or a process that fails
                    // to start, ends in onFail.
                    try {
                        ok = exec(ffmpeg, activity, configuration, listener);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                final boolean success = ok;
                // Progress callbacks were queued on the UI thread earlier from this same thread,
                // so onSuccess or onFail comes after them.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (success) {
                            listener.onSuccess();
                        } else {
                            listener.onFail();
                        }
                    }
                });
            }
        }).start();
    }

    private static boolean exec(String ffmpeg, Activity activity, Configuration c, final OnCompressListener listener) throws Exception {
        String size = c.resolution;
        //竖屏时宽高对调
        if (!c.isLandscape) {
            String[] wh = size.split("x");
            size = wh[1] + "x" + wh[0];
        }
        // -y overwrites an existing output and -nostdin stops ffmpeg from reading input. stderr is
        // merged into stdout, so one reader drains both and sees the progress text.
        Process process = new ProcessBuilder(ffmpeg, "-y", "-nostdin", "-i", c.inputPath, "-s", size, c.outputPath)
                .redirectErrorStream(true).start();
        Reader reader = new InputStreamReader(process.getInputStream(), "UTF-8");
        StringBuilder line = new StringBuilder();
        double duration = 0;
        int last = -1;
        int ch;
        //ffmpeg 的进度行以 \r 结尾
        while ((ch = reader.read()) != -1) {
            // Characters build up until a \r or \n, then the line is checked; blank lines between
            // separators match nothing and are simply cleared.
            if (ch != '\r' && ch != '\n') {
                line.append((char) ch);
                continue;
            }
            Matcher m = DURATION.matcher(line);
            // Only the first Duration seen is used; time= lines before it are skipped because
            // duration is still 0.
            if (duration == 0 && m.find()) {
                duration = seconds(m);
            }
            m = TIME.matcher(line);
            if (duration > 0 && m.find()) {
                // Example: a duration of 90 s and time=00:00:45.00 give 50; values past the end
                // are capped at 100.
                final int progress = (int) Math.min(100, seconds(m) * 100 / duration);
                if (progress != last) {
                    last = progress;
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            listener.onProgress(progress);
                        }
                    });
                }
            }
            line.setLength(0);
        }
        // Success needs exit code 0 and an output file on disk.
        return process.waitFor() == 0 && new File(c.outputPath).exists();
    }

    private static double seconds(Matcher m) {
        // Example: 01:02:03.5 gives 3600 + 120 + 3.5 = 3723.5 seconds.
        return Integer.parseInt(m.group(1)) * 3600 + Integer.parseInt(m.group(2)) * 60 + Double.parseDouble(m.group(3));
    }
}
