/*
 * Lets the user choose up to nine images or one video, enter a title and an amount, and publish
 * them. Image results fill images and a parallel files list, and publishing sends those files
 * directly. A video result is compressed first; the output, or the original if compression fails,
 * is uploaded together with a PNG thumbnail. The upload returns a contentid and sets isOk, and
 * publishing a video then sends only that contentid. The field type, 1 for images and 2 for video,
 * picks the branch when Publish is pressed, and a successful publish opens ShareActivity with the
 * returned h5link and finishes this screen.
 */
package com.tt.lookpic.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.pbq.imagepicker.ImagePicker;
import com.pbq.imagepicker.VideoPicker;
import com.pbq.imagepicker.bean.ImageItem;
import com.pbq.imagepicker.bean.VideoItem;
import com.pbq.imagepicker.ui.image.ImageGridActivity;
import com.pbq.imagepicker.ui.video.VideoGridActivity;
import com.pbq.imagepicker.view.CropImageView;
import com.tt.lookpic.R;
import com.tt.lookpic.adapter.GridViewAddImgesAdpter;
import com.tt.lookpic.entity.Configuration;
import com.tt.lookpic.entity.VideoEntity;
import com.tt.lookpic.net.BaseAPIRequestCallback;
import com.tt.lookpic.net.request.PublishRequest;
import com.tt.lookpic.net.request.PublishVideoRequest;
import com.tt.lookpic.net.request.UpLoadRequest;
import com.tt.lookpic.net.response.PublishResponse;
import com.tt.lookpic.net.response.UpLoadResponse;
import com.tt.lookpic.tools.FilesUtils;
import com.tt.lookpic.tools.GlideImageLoader;
import com.tt.lookpic.tools.ToastUtils;
import com.tt.lookpic.tools.dialog.StytledDialog;
import com.tt.lookpic.tools.editimage.RichEditComponentSample;
import com.tt.lookpic.util.CompressUtil;
import com.tt.lookpic.util.FileUtil;
import com.tt.lookpic.util.PermissionManager;
import com.tt.lookpic.util.VideoUtils;
import com.tt.lookpic.view.CBProgressBar;
import com.tt.lookpic.view.ShareGridView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.lasque.tusdk.core.TuSdk;
import org.lasque.tusdk.core.seles.tusdk.FilterManager;

public class PublishActivity extends BaseActivity {

    @BindView(R.id.titlebar_left)
    ImageView titlebarLeft;
    @BindView(R.id.titlebar_right)
    TextView titlebarRight;
    @BindView(R.id.publish_img)
    LinearLayout publishImg;
    @BindView(R.id.publish_video)
    LinearLayout publishVideo;
    @BindView(R.id.publish_title)
    EditText publishTitle;
    @BindView(R.id.publish_number)
    EditText publishNumber;
    @BindView(R.id.publish_btn)
    Button publishBtn;
    @BindView(R.id.publidh_img_video)
    LinearLayout publidhImgVideo;
    @BindView(R.id.publish_video_show)
    ImageView publishVideoShow;
    @BindView(R.id.img_video_p)
    CBProgressBar imgVideoP;
    @BindView(R.id.publish_video_text)
    TextView publishVideoText;
    @BindView(R.id.publish_video_lay_del)
    LinearLayout publishVideoLayDel;
    @BindView(R.id.publish_video_lay)
    RelativeLayout publishVideoLay;
    @BindView(R.id.publidh_gridview)
    ShareGridView publidhGridview;
    @BindView(R.id.img_video_lay)
    LinearLayout imgVideoLay;
    /**
     * Both pickers are obtained through getInstance, so the settings made in initPicker apply to
     * any screen that uses the same instances.
     */
    private ImagePicker imagePicker;
    private VideoPicker videoPicker;

    /**
     * Picker results are appended here rather than replacing what is already held, so each new
     * image selection adds to the current grid.
     */
    private ArrayList<ImageItem> images = new ArrayList<>();
    private ArrayList<VideoItem> videos = new ArrayList<>();

    /**
     * Kept in step with images, index for index; the grid's remove handler relies on this and
     * deletes the same position from both lists.
     */
    private List<File> files = new ArrayList<>();
    /**
     * Holds the upload payload in a fixed order: the video file first, then its thumbnail PNG. It
     * is cleared by the delete control so that a new video starts from an empty list.
     */
    private List<File> videofiles = new ArrayList<>();
    /**
     * Set only by a successful video upload, and sent by publishVideo in place of the file itself.
     */
    private int contentid;
    /**
     * Path of the video as picked; the thumbnail is always taken from this file, and it is also
     * the fallback upload when compression fails.
     */
    private String path;
    private VideoEntity videoEntity;
    /**
     * setConfiguration overwrites this with the compressor's output path before every compression,
     * and upLoadVideo deletes that file after a successful upload.
     */
    private String currentOutputVideoPath="/mnt/sdcard/out.mp4";
    /**
     * Gates video publishing. It is true only between a successful upload and the next press of
     * the delete control.
     */
    private Boolean isOk=false;
    private Configuration configuration;
    /**
     * Starts at 0, and while it is 0 the Publish button matches neither branch and does nothing.
     * It becomes 1 after images are chosen and 2 after an accepted video.
     */
    private int type;
    private String h5link;
    /**
     * Smallest amount accepted on publish: for example 0.005 is refused, and 0.01 passes.
     */
    private double Min=0.01;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish);
        ButterKnife.bind(this);
        // Permissions and the compressor are set up before the pickers, because compression starts
        // straight from a picker result.
        PermissionManager.getInstance().getStartPermission(this);
        CompressUtil.compressInit(this);
        initPicker();
        initTu();
        // Tapping any grid cell opens the image picker again with request code 100; its result is
        // appended to the images already shown.
        publidhGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(PublishActivity.this, ImageGridActivity.class);
                startActivityForResult(intent, 100);
            }
        });
        publishNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Limits the amount to two decimals and fixes leading zeros. Each setText here fires
            // this watcher again with the corrected text, which then passes the checks.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(".")) {
                    // For example "1.234": the dot is at index 1, and 5-1-1 = 3 digits follow it,
                    // which is more than 2, so the text is cut to indexOf+3 = 4 characters, giving
                    // "1.23".
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        publishNumber.setText(s);
                        publishNumber.setSelection(s.length());
                    }
                }
                // A lone "." becomes "0.", and the cursor is placed after the dot at index 2.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    publishNumber.setText(s);
                    publishNumber.setSelection(2);
                }

                // A leading zero may only be followed by a dot: "05" is cut back to "0", so whole
                // amounts cannot start with zero.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        publishNumber.setText(s.subSequence(0, 1));
                        publishNumber.setSelection(1);
                        return;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private FilterManager.FilterManagerDelegate mFilterManagerDelegate = new FilterManager.FilterManagerDelegate() {
        @Override
        public void onFilterManagerInited(FilterManager manager) {
        }
    };


    /**
     * Registers a delegate whose callback is empty, so the filter manager is checked without any
     * action on completion.
     */
    private void initTu() {
        TuSdk.checkFilterManager(mFilterManagerDelegate);
    }

    private void initPicker() {
        //选择图片
        imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(false);                      //不显示拍照按钮
        imagePicker.setMultiMode(true);
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setSelectLimit(9);    //最多选择9张
        //选择视频
        videoPicker = VideoPicker.getInstance();
        videoPicker.setShowCamera(false);                      //不显示拍照按钮
        videoPicker.setMultiMode(true);
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        videoPicker.setSelectLimit(1);

    }

    /**
     * One handler for the title bar, the two pickers, video delete and publish; each case is
     * chosen by the clicked view id.
     */
    @OnClick({R.id.titlebar_left, R.id.titlebar_right, R.id.publish_img, R.id.publish_video, R.id.publish_video_lay_del, R.id.publish_btn})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.titlebar_left:
                finish();
                break;
            case R.id.titlebar_right:
                RichEditComponentSample richEditComponentSample=new RichEditComponentSample();
                richEditComponentSample.showSample(this);

                break;
            case R.id.publish_img:
                // Request code 100 is matched in onActivityResult together with result code 1004.
                Intent intent = new Intent(PublishActivity.this, ImageGridActivity.class);
                startActivityForResult(intent, 100);
                break;
            case R.id.publish_video:
                // Request code 300 is matched in onActivityResult together with result code 1003.
                Intent videoIntent = new Intent(PublishActivity.this, VideoGridActivity.class);
                startActivityForResult(videoIntent, 300);
                break;
            case R.id.publish_video_lay_del:
                // Returns the screen to the no-media state. videos must be cleared here because
                // the next video result reads videos.get(0), which would otherwise still be the
                // old entry.
                publishVideoShow.setImageBitmap(null);
                publidhImgVideo.setVisibility(View.VISIBLE);
                publishVideoLay.setVisibility(View.GONE);
                videos.clear();
                videofiles.clear();
                isOk=false;

                break;
            case R.id.publish_btn:
                // Checks run in a fixed order, and only the first one that fails shows its toast:
                // media present, then title not empty, then amount at least Min.
                if (type==1){
                    if (images.size() > 0) {
                        if (!publishTitle.getText().toString().isEmpty()) {
                            if (parseMoney(publishNumber.getText().toString())<Min){
                                Toast.makeText(this,"金额最小为0.01元",Toast.LENGTH_SHORT).show();
                            }else {
                                publishImg(files);
                            }
                        } else {
                            Toast.makeText(this,"请输入标题",Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(this,"请选择上传的资源",Toast.LENGTH_SHORT).show();
                    }
                }else if (type ==2){
                    // The video branch first waits for the upload to finish, since publishVideo
                    // needs the contentid that the upload returns.
                    if (isOk){
                        if (videofiles.size() > 0) {
                            if (!publishTitle.getText().toString().isEmpty()) {
                                if (parseMoney(publishNumber.getText().toString())<Min){
                                    Toast.makeText(this,"金额最小为0.01元",Toast.LENGTH_SHORT).show();
                                }else {
                                    publishVideo(contentid);
                                }
                            } else {
                                Toast.makeText(this,"请输入标题",Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(this,"请选择上传的资源",Toast.LENGTH_SHORT).show();
                        }
                    }else {
                        ToastUtils.show("视频还未上传成功，请稍候！");
                    }
                }

                break;
        }
    }

    //金额为空或无法解析时按低于最小金额处理
    private double parseMoney(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * Shows a dialog that cannot be cancelled, and the request callback dismisses it on both
     * success and failure. Title and amount are sent as the raw field text, with 2 as the content
     * type, followed by the uploaded contentid.
     */
    private void publishVideo(int contentid) {
        Dialog dialog=StytledDialog.showProgressDialog(this,"正在发布，请稍候。。",false,false);
        dialog.show();
        PublishVideoRequest publishVideoRequest = new PublishVideoRequest(this, publishTitle.getText().toString(), publishNumber.getText().toString(), null, 2, contentid, new BaseAPIRequestCallback<PublishResponse>() {
            @Override
            protected void onSuccess(PublishResponse publishResponse) {
                super.onSuccess(publishResponse);
                dialog.dismiss();

                // The returned h5link is stored in the field so that toShareActivity can pass it
                // on.
                h5link =publishResponse.getData().getH5link();
                toShareActivity();

            }

            @Override
            public void onFailure(int errorCode, String msg) {
                super.onFailure(errorCode, msg);
                dialog.dismiss();
                ToastUtils.show("上传失败");
            }
        });
        publishVideoRequest.doRequestVideo();

    }

    /**
     * Same flow as publishVideo, but it sends type 1 and the image files themselves instead of a
     * contentid.
     */
    private void publishImg(List<File> files) {
        Dialog dialog=StytledDialog.showProgressDialog(this,"正在发布，请稍候。。",false,false);
        dialog.show();
        PublishRequest publishRequest = new PublishRequest(this, publishTitle.getText().toString(), publishNumber.getText().toString(), null, 1, files, new BaseAPIRequestCallback<PublishResponse>() {
            @Override
            protected void onSuccess(PublishResponse publishResponse) {
                super.onSuccess(publishResponse);
                dialog.dismiss();
                h5link =publishResponse.getData().getH5link();
                toShareActivity();

            }

            @Override
            public void onFailure(int errorCode, String msg) {
                super.onFailure(errorCode, msg);
                dialog.dismiss();
                ToastUtils.show("上传失败");
            }
        });
        publishRequest.doRequestImg();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker screens report their data through result codes 1004 for images and 1003 for
        // video. Each code is also paired with its own request code, so a result from one picker
        // cannot enter the other branch.
        if (resultCode == 1004) {
            //添加图片返回
            if (data != null && requestCode == 100) {
                images.addAll((ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items"));
                // files is rebuilt from the whole images list, so it again matches images index
                // for index. A fresh adapter is then set on the grid.
                if (images.size() > 0) {
                    files.clear();
                    for (int i = 0; i < images.size(); i++) {
                        File f=new File(images.get(i).getPath());
                        files.add(f);
                    }
                    publidhImgVideo.setVisibility(View.GONE);
                    publidhGridview.setVisibility(View.VISIBLE);
                    adapter = new GridViewAddImgesAdpter(images, this, onAddPicClickListener);
                    publidhGridview.setAdapter(adapter);
                    type = 1;
                } else {
                    Toast.makeText(this,"没有数据",Toast.LENGTH_SHORT).show();
                }
            }
        }
        //添加视频返回
        if (resultCode==1003){
            // Any 1003 result that lacks data or has another request code only shows the "no data"
            // toast.
            if (data!=null&&requestCode==300){
                videos.addAll((ArrayList<VideoItem>)data.getSerializableExtra("extra_result_items"));
                Log.e("onActivityResult: ",videos.get(0).path );
                Log.e("onActivityResult: ",""+videos.get(0).getSize() );
                // The size in MiB must be below 100. Otherwise the selection is dropped.
                if (videos.get(0).getSize()/FilesUtils.MB< 100){
                    // An accepted video switches the screen to video mode. Compression, thumbnail
                    // creation and upload then run in sequence, without any further user action.
                    type=2;
                    Glide.with(this).load(videos.get(0).getPath()).into(publishVideoShow);
                    publidhImgVideo.setVisibility(View.GONE);
                    publishVideoLay.setVisibility(View.VISIBLE);
                    // The delete control stays hidden until the upload ends.
                    publishVideoLayDel.setVisibility(View.GONE);
                    publishVideoText.setVisibility(View.GONE);
                    Log.e("onSelectSuccess: ",videos.get(0).getPath());
                    // path is stored here because both compression callbacks later read it to
                    // build the thumbnail.
                    path=videos.get(0).getPath();
                    videoEntity=new VideoEntity();
                    videoEntity.setFilePath(path);
                    gotoCompress(videoEntity);
                }else {
                    ToastUtils.show("文件太大了！");
                    // Clearing the list means the next selection is again read at index 0.
                    videos.clear();
                }



            }else {
                Toast.makeText(this,"没有数据",Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * Recreated on each image result in onActivityResult; the remove listener below uses whatever
     * instance is current at that moment.
     */
    private GridViewAddImgesAdpter adapter;
    private GridViewAddImgesAdpter.onAddPicClickListener onAddPicClickListener = new GridViewAddImgesAdpter.onAddPicClickListener() {
        @Override
        public void onAddPicClick(int position) {
            // Removes the same index from images and files. When the last image is removed, the
            // empty-state layout returns, and type stays 1, so pressing Publish then shows the
            // "choose a resource" toast.
            images.remove(position);
            files.remove(position);
            adapter.notifyDataSetChanged();
            if (images.size() == 0) {
                publidhImgVideo.setVisibility(View.VISIBLE);
                publidhGridview.setVisibility(View.GONE);

            }
        }
    };

    /**
     * Uploads videofiles, which holds the video and then its thumbnail. Only on success does it
     * store contentid and set isOk; either way the delete control shows.
     */
    private void upLoadVideo(){
        UpLoadRequest upLoadRequest = new UpLoadRequest(this, 2,videofiles, new BaseAPIRequestCallback<UpLoadResponse>() {
            @Override
            protected void onSuccess(UpLoadResponse upLoadResponse) {
                super.onSuccess(upLoadResponse);
                Log.e("onSuccess: ",upLoadResponse.getMessage() );
                // Storing contentid and setting isOk together is what allows the video branch of
                // Publish to go ahead.
                contentid =upLoadResponse.getData().getContentid();
                publishVideoText.setVisibility(View.GONE);
                publishVideoLayDel.setVisibility(View.VISIBLE);
                isOk=true;
                //删除临时输出文件
                File file = new File(currentOutputVideoPath);
                if(file.exists()) file.delete();

            }

            @Override
            public void onFailure(int errorCode, String msg) {
                super.onFailure(errorCode, msg);
                showUploadFailed();
            }

            @Override
            public void onProgress(int progress, long networkSpeed, boolean done) {
                super.onProgress(progress, networkSpeed, done);

            }
        });
        upLoadRequest.doRequest();
    }

    /**
     * The video could not be uploaded: says so and shows the delete control, so that another
     * video can be picked.
     */
    private void showUploadFailed() {
        ToastUtils.show("上传失败");
        publishVideoText.setVisibility(View.GONE);
        publishVideoLayDel.setVisibility(View.VISIBLE);
    }


    /**
     * Writes the bitmap as a PNG to one fixed path and overwrites it each time. The result is true
     * once compress has returned on an opened stream; a file that can't be opened throws.
     */
    public boolean saveMyBitmap(Bitmap bmp) throws IOException {
        File path = new File("/storage/emulated/0/LookPicVideo/");
        // 如果路径不存在
        if (!path.exists()) {
            path.mkdirs();
        }
        File f = new File("/storage/emulated/0/LookPicVideo/compressImg.png");
        FileOutputStream fOut = null;
        f.createNewFile();
        boolean flag=false;
        try {
            fOut = new FileOutputStream(f);
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fOut);
            flag=true;
        } catch (FileNotFoundException e1) {
            e1.printStackTrace();
            throw e1;
        }
        try {
            fOut.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            fOut.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * Configures the compressor, then starts it. Its callbacks choose the file to upload and start
     * the upload, so nothing else needs to call upLoadVideo.
     */
    private void gotoCompress(VideoEntity videoEntity) {
        // Must run before the listener fires, because onSuccess reads currentOutputVideoPath,
        // which setConfiguration sets to the new output path.
        setConfiguration(videoEntity);
        CompressUtil.OnCompressListener onCompressListener = new CompressUtil.OnCompressListener() {
            @Override
            public void onSuccess() {
                // The bar is hidden and set back to 0 so that the next compression starts from an
                // empty bar.
                imgVideoP.setProgress(100);
                imgVideoP.setVisibility(View.GONE);
                publishVideoText.setVisibility(View.VISIBLE);
                imgVideoP.setProgress(0);
                //加入到集合上传接口
                File file=new File(currentOutputVideoPath);
                // The video is added before the thumbnail, which gives the order that the upload
                // expects. If the output file does not exist, only the thumbnail is added.
                if(file.exists()) videofiles.add(file);
                Bitmap bitmap= ThumbnailUtils.createVideoThumbnail(path,MediaStore.Video.Thumbnails.MINI_KIND);
                try {
                    boolean isSave=saveMyBitmap(bitmap);
                    if (isSave){
                        File fileBitmap=new File("/storage/emulated/0/LookPicVideo/compressImg.png");
                        videofiles.add(fileBitmap);
                        upLoadVideo();
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                    // A failure to save the thumbnail is reported just like a failed upload, and
                    // the upload is not started.
                    showUploadFailed();
                }

            }

            @Override
            public void onFail() {
                imgVideoP.setVisibility(View.GONE);
                publishVideoText.setVisibility(View.VISIBLE);
                //没有压缩成功，直接将原文件进行上传操作
                //加入到集合上传接口
                File file=new File(path);
                if(file.exists()) videofiles.add(file);
                Bitmap bitmap= ThumbnailUtils.createVideoThumbnail(path,MediaStore.Video.Thumbnails.MINI_KIND);
                try {
                    boolean isSave=saveMyBitmap(bitmap);
                    if (isSave){
                        File fileBitmap=new File("/storage/emulated/0/LookPicVideo/compressImg.png");
                        videofiles.add(fileBitmap);
                        upLoadVideo();
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                    showUploadFailed();
                }
            }

            @Override
            public void onProgress(int progress) {
                Log.e("onProgress: ",""+progress );
                // The bar is made visible on the first progress report, and onSuccess or onFail
                // hides it again.
                imgVideoP.setVisibility(View.VISIBLE);
                imgVideoP.setProgress(progress);
            }
        };
        CompressUtil.compressExe(PublishActivity.this, configuration, onCompressListener);
    }
    private void setConfiguration(VideoEntity videoEntity) {
        // A new Configuration is built for each video. The output path comes from FileUtil and is
        // copied into currentOutputVideoPath, and the resolution is fixed at 360x270.
        configuration = new Configuration();
        configuration.inputPath = videoEntity.getFilePath();
        configuration.outputPath = FileUtil.createVideoFile();
        currentOutputVideoPath = configuration.outputPath;
        // Orientation is read from the input file so that the compressor knows whether the video
        // is landscape.
        configuration.isLandscape = VideoUtils.isLandscape(videoEntity.getFilePath());
        configuration.resolution = "360x270";
        Log.e("setConfiguration: ",videoEntity.getFilePath() );
    }

    /**
     * Passes the media lists, the amount and title text and h5link to ShareActivity. It then
     * finishes this screen, so going back does not return to a publish that is already done.
     */
    private void toShareActivity(){
        Intent intent=new Intent();
        intent.putExtra("images", images);
        intent.putExtra("videos", videos);
        intent.putExtra("money", publishNumber.getText().toString());
        intent.putExtra("title", publishTitle.getText().toString());
        intent.putExtra("h5link", h5link);
        intent.setClass(this, ShareActivity.class);
        startActivity(intent);
        finish();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the lists and fields that this screen filled: images, the upload list, the title,
        // the progress bar and the amount, which is set to "0".
        images.clear();
        videofiles.clear();
        publishTitle.setText(null);
        imgVideoP.setProgress(0);
        publishNumber.setText("0");
    }
}
