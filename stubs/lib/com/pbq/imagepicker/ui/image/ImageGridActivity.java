// Stand-in for ImageGridActivity of the pbq image picker library (no registry serves it): a picker
// screen built in code over the image files found in external storage (DCIM, Pictures, Movies),
// thumbnails through ImagePicker's ImageLoader, selection up to the select limit; "完成" returns
// resultCode 1004 with "extra_result_items", an ArrayList of ImageItem.
package com.pbq.imagepicker.ui.image;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.pbq.imagepicker.ImagePicker;
import com.pbq.imagepicker.bean.ImageItem;
import com.pbq.imagepicker.loader.ImageLoader;
import com.pbq.imagepicker.view.SuperCheckBox;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ImageGridActivity extends Activity {
    public static final String EXTRA_RESULT_ITEMS = "extra_result_items";
    private final List<File> files = new ArrayList<>();
    private final List<File> selected = new ArrayList<>();
    private BaseAdapter adapter;
    private Button done;
    private int size;

    protected String[] extensions() {
        return new String[]{".jpg", ".jpeg", ".png", ".gif", ".bmp", ".webp"};
    }

    protected int selectLimit() {
        return ImagePicker.getInstance().getSelectLimit();
    }

    protected String title() {
        return "选择图片";
    }

    protected void finishWith(List<File> picked) {
        ArrayList<ImageItem> items = new ArrayList<>();
        for (File f : picked) {
            ImageItem item = new ImageItem();
            item.path = f.getAbsolutePath();
            item.size = f.length();
            items.add(item);
        }
        setResult(1004, new Intent().putExtra(EXTRA_RESULT_ITEMS, items));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Images are found by walking DCIM, Pictures and Movies on external storage and matching
        // file extensions; the library's picker reads them from the media store instead.
        String[] dirs = {Environment.DIRECTORY_DCIM, Environment.DIRECTORY_PICTURES, Environment.DIRECTORY_MOVIES};
        for (String dir : dirs) {
            scan(new File(Environment.getExternalStorageDirectory(), dir));
        }
        // 新文件在前
        Collections.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        size = getResources().getDisplayMetrics().widthPixels / 3;

        LinearLayout bar = new LinearLayout(this);
        TextView titleView = new TextView(this);
        titleView.setText(title());
        titleView.setTextSize(18);
        titleView.setGravity(Gravity.CENTER_VERTICAL);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        done = new Button(this);
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWith(selected);
            }
        });
        bar.addView(done);

        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        adapter = new GridAdapter();
        grid.setAdapter(adapter);
        // A tap toggles selection within the limit, whatever multi mode or crop style ImagePicker
        // holds. The library instead opens a preview in multi mode, and in single mode it returns
        // or crops at once. It also shows a camera cell when asked, which this stub never shows.
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                File f = files.get(position);
                if (selected.contains(f)) {
                    selected.remove(f);
                } else if (selected.size() < selectLimit()) {
                    selected.add(f);
                } else {
                    Toast.makeText(ImageGridActivity.this, "最多选择" + selectLimit() + "个", Toast.LENGTH_SHORT).show();
                }
                updateDone();
                adapter.notifyDataSetChanged();
            }
        });
        TextView empty = new TextView(this);
        empty.setText("没有找到文件");
        empty.setGravity(Gravity.CENTER);
        grid.setEmptyView(empty);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(bar);
        root.addView(empty, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        updateDone();
    }

    private void scan(File dir) {
        File[] list = dir.listFiles();
        if (list == null) {
            return;
        }
        for (File f : list) {
            if (f.getName().startsWith(".")) {
                continue;
            }
            if (f.isDirectory()) {
                scan(f);
                continue;
            }
            for (String ext : extensions()) {
                if (f.getName().toLowerCase().endsWith(ext)) {
                    files.add(f);
                    break;
                }
            }
        }
    }

    private void updateDone() {
        done.setText("完成(" + selected.size() + "/" + selectLimit() + ")");
        done.setEnabled(selected.size() > 0);
    }

    private class GridAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return files.size();
        }

        @Override
        public Object getItem(int position) {
            return files.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                FrameLayout cell = new FrameLayout(ImageGridActivity.this);
                ImageView image = new ImageView(ImageGridActivity.this);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                cell.addView(image, new FrameLayout.LayoutParams(size, size));
                SuperCheckBox check = new SuperCheckBox(ImageGridActivity.this);
                check.setClickable(false);
                check.setFocusable(false);
                cell.addView(check, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));
                convertView = cell;
            }
            File f = files.get(position);
            ImageLoader loader = ImagePicker.getInstance().getImageLoader();
            if (loader != null) {
                loader.displayImage(ImageGridActivity.this, f.getAbsolutePath(),
                        (ImageView) ((ViewGroup) convertView).getChildAt(0), size, size);
            }
            ((SuperCheckBox) ((ViewGroup) convertView).getChildAt(1)).setChecked(selected.contains(f));
            return convertView;
        }
    }
}
