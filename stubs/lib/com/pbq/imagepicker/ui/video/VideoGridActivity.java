// Stand-in for VideoGridActivity of the pbq image picker library (no registry serves it): the same
// picker screen as ImageGridActivity over the video files, limit from VideoPicker; "完成" returns
// resultCode 1003 with "extra_result_items", an ArrayList of VideoItem.
package com.pbq.imagepicker.ui.video;

import android.content.Intent;

import com.pbq.imagepicker.VideoPicker;
import com.pbq.imagepicker.bean.VideoItem;
import com.pbq.imagepicker.ui.image.ImageGridActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class VideoGridActivity extends ImageGridActivity {

    @Override
    protected String[] extensions() {
        return new String[]{".mp4", ".3gp", ".mkv", ".webm", ".mov", ".avi"};
    }

    @Override
    protected int selectLimit() {
        return VideoPicker.getInstance().getSelectLimit();
    }

    @Override
    protected String title() {
        return "选择视频";
    }

    @Override
    protected void finishWith(List<File> picked) {
        ArrayList<VideoItem> items = new ArrayList<>();
        for (File f : picked) {
            VideoItem item = new VideoItem();
            item.path = f.getAbsolutePath();
            item.size = f.length();
            items.add(item);
        }
        setResult(1003, new Intent().putExtra(EXTRA_RESULT_ITEMS, items));
        finish();
    }
}
