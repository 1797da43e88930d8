/*
 * Tests the publish screen end to end: picking and deleting images, the checks run before
 * publishing, the amount field's input rules, the editor button, the picked-image adapter and
 * video publishing. Test videos are generated with ffmpeg and given metadata through Robolectric's
 * retriever shadow. The app compresses and uploads them, and ffprobe reads back the size of the
 * file linked from the server's post page. Every test signs in as user 1 first. The pick helpers
 * pass the picker's result back to the publish screen by hand, because separately started
 * activities are not linked.
 */
package com.tt.lookpic;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;

import com.pbq.imagepicker.bean.ImageItem;
import com.pbq.imagepicker.bean.VideoItem;
import com.pbq.imagepicker.ui.image.ImageGridActivity;
import com.pbq.imagepicker.ui.video.VideoGridActivity;
import com.tt.lookpic.activity.PublishActivity;
import com.tt.lookpic.activity.ShareActivity;
import com.tt.lookpic.adapter.GridImageAdapter;

import org.junit.Before;
import org.junit.Test;
import org.lasque.tusdk.modules.components.TuEditUnavailableActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** 发布图片、发布视频（压缩后上传）、金额输入规则、图片美化 */
public class PublishTest extends AppTest {
    private PublishActivity publish;

    @Before
    public void signInAsUserOne() {
        signIn(1);
    }

    /** 点按钮打开选择器，选中 positions，点“完成”，把结果交回发布页 */
    private void pick(int button, Class<? extends Activity> pickerType, int... positions) {
        click(publish.findViewById(button));
        picked(pickerType, positions);
    }

    /** 在已打开的选择器里选中 positions，点“完成”，把结果交回发布页 */
    private void picked(Class<? extends Activity> pickerType, int... positions) {
        // startNext checks that the publish screen launched pickerType and starts it from that
        // same intent, so its request extras are kept.
        Activity picker = startNext(pickerType);
        GridView grid = find(picker.getWindow().getDecorView(), GridView.class);
        // Each position is clicked once, in order, with the row id equal to the position.
        for (int p : positions) grid.performItemClick(null, p, p);
        // The first Button in the picker's view tree is taken as its done button.
        click(find(picker.getWindow().getDecorView(), Button.class));
        // Delivers the picker's result to the publish screen as if the picker had returned.
        // Passing the launching intent makes the request code match.
        shadowOf(publish).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(),
                shadowOf(picker).getResultIntent());
        idle();
    }

    private void publishWith(String title, String money) {
        ((EditText) publish.findViewById(R.id.publish_title)).setText(title);
        ((EditText) publish.findViewById(R.id.publish_number)).setText(money);
        click(publish.findViewById(R.id.publish_btn));
    }

    private static String fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            // The \\A delimiter makes next() return the whole stream as one token.
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }

    private static File storage(String dir, String name) {
        File folder = new File(Environment.getExternalStorageDirectory(), dir);
        // The folder is created before the path is returned, so Files.copy or ffmpeg can write
        // straight into it.
        folder.mkdirs();
        return new File(folder, name);
    }

    @Test
    public void publishImagesAfterTheChecksOpensTheShareScreen() throws Exception {
        // Two images in separate folders give the picker entries at positions 0 and 1.
        Files.copy(new File("stubs/server/files/sunset.png").toPath(), storage("DCIM", "a.png").toPath());
        Files.copy(new File("stubs/server/files/mountain.png").toPath(), storage("Pictures", "b.png").toPath());
        publish = start(PublishActivity.class);
        pick(R.id.publish_img, ImageGridActivity.class, 0, 1);
        GridView grid = publish.findViewById(R.id.publidh_gridview);
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(2, grid.getAdapter().getCount());
        // Deleting cell 0 twice removes both images. The add-image area then shows again, and
        // publishing with no media is refused.
        click(row(grid, 0, R.id.img_video_del));
        click(row(grid, 0, R.id.img_video_del));
        assertEquals(View.VISIBLE, publish.findViewById(R.id.publidh_img_video).getVisibility());
        click(publish.findViewById(R.id.publish_btn));
        assertEquals("请选择上传的资源", toast());

        // 选一张，再点格子选一张，删掉后选的
        pick(R.id.publish_img, ImageGridActivity.class, 0);
        // Clicking grid cell 0 reopens the image picker, and its pick adds to the existing image
        // instead of replacing it.
        grid.performItemClick(null, 0, 0);
        picked(ImageGridActivity.class, 1);
        assertEquals(2, grid.getAdapter().getCount());
        // Deleting row 1 keeps only the first image, which the server page confirms later.
        click(row(grid, 1, R.id.img_video_del));
        assertEquals(1, grid.getAdapter().getCount());
        // The checks run in order: title first, then a minimum amount of 0.01.
        publishWith("", "");
        assertEquals("请输入标题", toast());
        publishWith("新图", "");
        assertEquals("金额最小为0.01元", toast());
        publishWith("新图", "0.5");
        // On success the screen finishes and launches the share screen with the title, the amount
        // and the images.
        idleUntil(publish::isFinishing);
        ShareActivity share = startNext(ShareActivity.class);
        assertEquals("新图", text(share, R.id.share_title));
        assertEquals("0.5", text(share, R.id.share_number));
        assertEquals(1, ((GridView) share.findViewById(R.id.share_gridview)).getAdapter().getCount());
        // 服务器上的帖子只有留下的那张图
        String page = fetch(share.getIntent().getStringExtra("h5link"));
        // Splitting on <img gives one more piece than there are tags, so 2 means exactly one
        // image.
        assertEquals(2, page.split("<img").length);
    }

    @Test
    public void amountKeepsTwoDecimalsAndNoLeadingZero() {
        publish = start(PublishActivity.class);
        EditText number = publish.findViewById(R.id.publish_number);
        // The text is rewritten as it changes. Extra decimals are cut (12.345 becomes 12.34), a
        // bare point gains a leading zero, and a digit typed after a leading zero is dropped (05
        // becomes 0).
        number.setText("12.345");
        assertEquals("12.34", number.getText().toString());
        number.setText(".");
        assertEquals("0.", number.getText().toString());
        number.setText("05");
        assertEquals("0", number.getText().toString());
    }

    @Test
    public void editorButtonOpensTheFilterScreen() {
        publish = start(PublishActivity.class);
        click(publish.findViewById(R.id.titlebar_right));
        // Only the launched activity's name is checked; that activity is never started.
        assertEquals(TuEditUnavailableActivity.class.getName(), nextStartedName());
    }

    /** 已选图片的 RecyclerView 网格：图片格带删除，末尾是添加格，选满就没有添加格 */
    @Test
    public void pickedImageGridEndsWithAnAddCellUntilFull() {
        List<ImageItem> images = new ArrayList<>();
        for (String name : new String[]{"sunset.png", "mountain.png", "redbox.png"}) {
            ImageItem image = new ImageItem();
            image.path = new File("stubs/server/files", name).getAbsolutePath();
            images.add(image);
        }
        List<String> clicks = new ArrayList<>();
        publish = start(PublishActivity.class);
        // The listener records "type,position" for each click. The assertions show type 1 for a
        // delete and type 0 for the add cell.
        GridImageAdapter adapter = new GridImageAdapter(publish, images, (type, position) -> clicks.add(type + "," + position));
        RecyclerView grid = new RecyclerView(publish);
        // Four columns fit every cell into one row, so getChildCount counts all of them.
        grid.setLayoutManager(new GridLayoutManager(publish, 4));
        grid.setAdapter(adapter);
        // Setting the grid as the content view attaches it to the activity window so it gets laid
        // out.
        publish.setContentView(grid);
        idle();
        // Three image cells plus the trailing add cell make four children.
        assertEquals(4, grid.getChildCount());
        click(grid.getChildAt(1).findViewById(R.id.img_video_del));
        click(grid.getChildAt(3).findViewById(R.id.img_video_i));
        assertEquals(Arrays.asList("1,1", "0,3"), clicks);
        // With a maximum of 3 the grid is full, so the add cell disappears.
        adapter.setSelectMax(3);
        adapter.notifyDataSetChanged();
        idle();
        assertEquals(3, grid.getChildCount());
    }

    /** 2 秒 320x240 的视频，并让 Robolectric 能给它取缩略图 */
    private static File video() throws Exception {
        File clip = storage("Movies", "clip.mp4");
        // ffmpeg renders a real two-second 320x240 test pattern, so compression and ffprobe work
        // on actual frames.
        exec("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "testsrc=duration=2:size=320x240", "-pix_fmt", "yuv420p",
                clip.getPath());
        // The retriever shadow answers only with registered data. Width, height and duration in ms
        // are added here, along with a frame at 1000000 µs (1 s) for the thumbnail.
        ShadowMediaMetadataRetriever.addMetadata(clip.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "320");
        ShadowMediaMetadataRetriever.addMetadata(clip.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "240");
        ShadowMediaMetadataRetriever.addMetadata(clip.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
        ShadowMediaMetadataRetriever.addFrame(clip.getPath(), 1000000, Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888));
        return clip;
    }

    private static String exec(String... command) throws Exception {
        // Merging stderr into stdout means a failing command's output becomes the assertion
        // message.
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        Scanner scanner = new Scanner(process.getInputStream(), "UTF-8").useDelimiter("\\A");
        String out = scanner.hasNext() ? scanner.next().trim() : "";
        // The exit code must be 0; on failure the captured output explains why.
        assertEquals(out, 0, process.waitFor());
        return out;
    }

    /** 选视频、等上传完成、发布；返回服务器上存的视频的尺寸 */
    private String publishVideo() throws Exception {
        pick(R.id.publish_video, VideoGridActivity.class, 0);
        View delete = publish.findViewById(R.id.publish_video_lay_del);
        // The delete button appearing marks the end of compression and upload.
        idleUntil(() -> delete.getVisibility() == View.VISIBLE);
        publishWith("短片", "2");
        idleUntil(publish::isFinishing);
        ShareActivity share = startNext(ShareActivity.class);
        assertEquals(View.VISIBLE, share.findViewById(R.id.share_video_show).getVisibility());
        String page = fetch(share.getIntent().getStringExtra("h5link"));
        // Takes the src attribute from the first video tag on the post page.
        String src = page.substring(page.indexOf("<video")).split("src=\"")[1].split("\"")[0];
        File uploaded = File.createTempFile("uploaded", ".mp4");
        try (InputStream in = new URL(src).openStream()) {
            Files.copy(in, uploaded.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        // csv=s=x:p=0 prints width x height on one line, for example 360x270.
        return exec("ffprobe", "-v", "error", "-select_streams", "v:0", "-show_entries", "stream=width,height",
                "-of", "csv=s=x:p=0", uploaded.getPath());
    }

    @Test
    public void videoIsCompressedWithProgressThenUploadedAndPublished() throws Exception {
        video();
        publish = start(PublishActivity.class);
        // The 320x240 landscape clip is uploaded as 360x270, which keeps the 4:3 ratio.
        assertEquals("360x270", publishVideo());
        // The log tag string itself includes the colon and the trailing space.
        assertFalse(ShadowLog.getLogsForTag("onProgress: ").isEmpty());
    }

    @Test
    public void portraitVideoIsCompressedTo270x360() throws Exception {
        // 竖着拍：画面存为 320x240，旋转 90 度
        ShadowMediaMetadataRetriever.addMetadata(video().getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, "90");
        publish = start(PublishActivity.class);
        // With rotation 90 the same stored frame counts as portrait, and the output size swaps to
        // 270x360.
        assertEquals("270x360", publishVideo());
    }

    @Test
    public void failedUploadSaysSoAndAnotherVideoIsUploadedAlone() throws Exception {
        File clip = video();
        publish = start(PublishActivity.class);
        View delete = publish.findViewById(R.id.publish_video_lay_del);
        // 缩略图存不下（那里是个目录）
        File thumb = new File("/storage/emulated/0/LookPicVideo/compressImg.png");
        // Deleting first clears any leftover file at that path. The directory is removed again in
        // finally so later steps can save thumbnails.
        thumb.delete();
        thumb.mkdirs();
        try {
            pick(R.id.publish_video, VideoGridActivity.class, 0);
            idleUntil(() -> delete.getVisibility() == View.VISIBLE);
        } finally {
            thumb.delete();
        }
        assertEquals("上传失败", toast());
        // 服务器不在：上传失败
        click(delete);
        // Uploading with the server stopped also fails. The server is restarted before the delete
        // click so the next pick can upload normally.
        server.stop();
        pick(R.id.publish_video, VideoGridActivity.class, 0);
        idleUntil(() -> delete.getVisibility() == View.VISIBLE);
        startServer();
        click(delete);
        // 换成竖着拍的：上传、发布的只有它
        ShadowMediaMetadataRetriever.addMetadata(clip.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, "90");
        // Only this last pick reaches the post page; the earlier failed uploads leave no video
        // behind.
        assertEquals("270x360", publishVideo());
    }

    @SuppressWarnings("unchecked")
    private static void setPath(String path) throws Exception {
        Map<String, String> env = System.getenv();
        Field m = env.getClass().getDeclaredField("m");
        m.setAccessible(true);
        ((Map<String, String>) m.get(env)).put("PATH", path);
    }

    @Test
    public void tooLargeVideoIsRefusedAndWithoutFfmpegTheOriginalIsUploaded() throws Exception {
        video();
        String path = System.getenv("PATH");
        // The screen starts while PATH points at an empty folder. The original PATH is restored in
        // finally for the test's own ffmpeg and ffprobe calls.
        setPath(Files.createTempDirectory("no-ffmpeg").toString());
        try {
            publish = start(PublishActivity.class);
        } finally {
            setPath(path);
        }
        click(publish.findViewById(R.id.publish_video));
        VideoItem big = new VideoItem();
        big.path = "/sdcard/Movies/big.mp4";
        // 200 * 1024 * 1024 is 209715200 bytes, which is reported as the item's size.
        big.size = 200L * 1024 * 1024;
        ArrayList<VideoItem> items = new ArrayList<>();
        items.add(big);
        // Result code 1003 and the extra_result_items key are what the publish screen reads as a
        // video pick.
        shadowOf(publish).receiveResult(nextStarted(), 1003, new Intent().putExtra("extra_result_items", items));
        assertEquals("文件太大了！", toast());
        // Without ffmpeg the clip is uploaded at its original 320x240.
        assertEquals("320x240", publishVideo());
    }
}
