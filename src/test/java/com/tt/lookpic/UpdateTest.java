/*
 * Covers the update check in three cases. When the server reports a higher version code,
 * MainActivity offers the update, downloads it and installs it. With the unchanged seed, the user
 * centre's manual check reports no newer version. The third case covers the FilesUtils directory
 * helpers.
 */
package com.tt.lookpic;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.tt.lookpic.activity.MainActivity;
import com.tt.lookpic.activity.UserActivity;
import com.tt.lookpic.tools.FilesUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 版本更新：有新版本时下载并安装，没有时提示 */
public class UpdateTest extends AppTest {

    @Test
    public void newerVersionDownloadsAndInstalls() throws Exception {
        // 服务器上的新版本：种子里的版本号改为 7（files/ 与原种子同目录）
        File seed = new File("stubs/server/seed-update.json");
        // The replace only takes effect if the seed holds exactly the text "code": 6 with one
        // space; otherwise the copy matches the original and no update dialog appears.
        Files.write(seed.toPath(), new String(Files.readAllBytes(new File("stubs/server/seed.json").toPath()),
                StandardCharsets.UTF_8).replace("\"code\": 6", "\"code\": 7").getBytes(StandardCharsets.UTF_8));
        try {
            // The server started for every test is stopped first, so startServer can run a new one
            // over the modified seed.
            server.stop();
            startServer(seed);
            start(MainActivity.class);
            idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("有更新了！", shadowOf(dialog).getTitle().toString());
            // The update dialog has a neutral button, but it is hidden.
            assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getVisibility());
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // A one-element array lets the polling lambda hand out the intent it finds, since a
            // lambda can only capture effectively final locals.
            Intent[] install = new Intent[1];
            idleUntil(() -> (install[0] = nextStarted()) != null);
            assertEquals(Intent.ACTION_VIEW, install[0].getAction());
            assertEquals("application/vnd.android.package-archive", install[0].getType());
            // The downloaded file must match the APK in stubs/server/files byte for byte, which
            // shows the whole response body was written to the path in the intent's data URI.
            assertArrayEquals(Files.readAllBytes(new File("stubs/server/files/lookpic.apk").toPath()),
                    Files.readAllBytes(new File(install[0].getData().getPath()).toPath()));
            NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication()
                    .getSystemService(Context.NOTIFICATION_SERVICE);
            // 下载进度在通知栏 110 上
            assertNotNull(shadowOf(nm).getNotification(110));
        } finally {
            // Deleting in finally keeps the modified seed from lingering, even when an assertion
            // fails.
            seed.delete();
        }
    }

    @Test
    public void sameVersionIsTheNewest() {
        // The server runs the unchanged seed here, so the manual check started from user_updata
        // finds no newer version.
        signIn(1);
        UserActivity user = start(UserActivity.class);
        click(user.findViewById(R.id.user_updata));
        idleUntil(() -> "已经是最新版本啦！".equals(toast()));
    }

    /** 更新包用的文件工具：删除、移动目录时连目录本身一起 */
    @Test
    public void directoriesAreDeletedAndMovedWhole() throws Exception {
        // Creates d/sub/x.txt and m/sub/x.txt under the data path. Deleting d must remove the d
        // directory itself, and moving m to n must leave no m while the nested file arrives at
        // n/sub/x.txt.
        FilesUtils files = FilesUtils.getInstance(RuntimeEnvironment.getApplication());
        for (String dir : new String[]{"d", "m"}) {
            files.creatDataDirectory(dir + "/sub");
            files.creatDataFile(dir + "/sub/x.txt");
        }
        assertTrue(files.deleteDataDirectory("d"));
        assertFalse(new File(files.getDataPath(), "d").exists());
        assertTrue(files.moveDataFilesTo("m", "n"));
        assertFalse(new File(files.getDataPath(), "m").exists());
        assertTrue(new File(files.getDataPath(), "n/sub/x.txt").isFile());
    }
}
