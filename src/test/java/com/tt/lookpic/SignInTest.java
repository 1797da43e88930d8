/*
 * Runs the sign-in screen, the user centre and sign-out under Robolectric, and checks what ends up
 * in the SPUtils preferences and how the home feed reacts. UMShareAPI.setAccount decides what the
 * third-party authorisation returns. With no account, sign-in fails with a toast; with one, the
 * nickname, gender and user id are stored. Row 1 of the feed is the probe: its paystate goes from
 * 1 to 2 once the feed reloads for signed-in user 1.
 */
package com.tt.lookpic;

import android.widget.ListView;

import com.tt.lookpic.activity.AboutActivity;
import com.tt.lookpic.activity.FeedBackActivity;
import com.tt.lookpic.activity.HandbookActivity;
import com.tt.lookpic.activity.LoginActivity;
import com.tt.lookpic.activity.MainActivity;
import com.tt.lookpic.activity.NoteBookActivity;
import com.tt.lookpic.activity.PhotoActivity;
import com.tt.lookpic.activity.UserActivity;
import com.tt.lookpic.activity.WalletActivity;
import com.tt.lookpic.net.responseinstance.GetContentInstance;
import com.tt.lookpic.tools.sharedpreferences.SPUtils;
import com.umeng.socialize.UMShareAPI;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** 登录、用户中心、退出登录 */
public class SignInTest extends AppTest {
    /**
     * Preferences over the Robolectric application, read after each flow to see what sign-in or
     * sign-out left behind.
     */
    private final SPUtils sp = SPUtils.getInstance(RuntimeEnvironment.getApplication());

    /**
     * Casts the adapter item at the given row to GetContentInstance and returns its paystate; the
     * tests read row 1 to tell whether the feed was reloaded for user 1.
     */
    private static int paystate(ListView list, int position) {
        return ((GetContentInstance) list.getAdapter().getItem(position)).getPaystate();
    }

    /**
     * Builds the profile map handed to UMShareAPI.setAccount; only the gender varies between
     * tests.
     */
    private static Map<String, String> xiaolin(String gender) {
        Map<String, String> profile = new HashMap<>();
        profile.put("gender", gender);
        profile.put("iconurl", "http://127.0.0.1:8765/files/sunset.png");
        profile.put("name", "小林");
        profile.put("unionid", "wx-union-xiaolin");
        profile.put("openid", "wx-open-xiaolin");
        return profile;
    }

    @Test
    public void signInStoresTheProfileAndReloadsTheFeed() {
        ListView list = feed(start(MainActivity.class));
        assertEquals(1, paystate(list, 1));
        UMShareAPI.setAccount(xiaolin("女"));
        LoginActivity login = start(LoginActivity.class);
        click(login.findViewById(R.id.login));
        idleUntil(login::isFinishing);
        assertEquals("小林", sp.getString("threeparty_usernickname"));
        // The profile gender "女" is stored as the int 0, while the nickname is stored unchanged.
        assertEquals(0, sp.getInt("threeparty_usergender"));
        assertEquals(1, sp.getInt("userinfo_userid"));
        assertTrue(sp.getBoolean("loginscuess"));
        // A successful sign-in goes on to start MainActivity.
        assertEquals(MainActivity.class.getName(), nextStartedName());
        // 自己的作品（远山）变为已付
        idleUntil(() -> list.getAdapter().getCount() == 4 && paystate(list, 1) == 2);
    }

    @Test
    public void signInFailsWithoutAnAccountAndTakesOneWithoutGender() {
        LoginActivity login = start(LoginActivity.class);
        click(login.findViewById(R.id.login));
        // With no account set, authorisation fails: the toast appears and loginscuess stays false.
        assertEquals("授权失败", toast());
        assertFalse(sp.getBoolean("loginscuess"));
        // The handbook link still opens NoteBookActivity after a failed attempt; a later sign-in
        // with an empty gender still succeeds.
        click(login.findViewById(R.id.login_shouce));
        assertEquals(NoteBookActivity.class.getName(), nextStartedName());
        UMShareAPI.setAccount(xiaolin(""));
        click(login.findViewById(R.id.login));
        idleUntil(login::isFinishing);
        assertTrue(sp.getBoolean("loginscuess"));
    }

    @Test
    public void userCentreShowsTheUserOpensEachScreenAndSignsOut() {
        ListView list = feed(start(MainActivity.class));
        signIn(1);
        // The nickname is written straight into the preferences, so the user centre's name field
        // has a known value to show.
        sp.putString("threeparty_usernickname", "小林");
        UserActivity user = start(UserActivity.class);
        assertEquals("小林", text(user, R.id.user_name));
        assertEquals("1.5", text(user, R.id.user_verson));
        // items and screens are parallel arrays: clicking items[i] must start screens[i]; for
        // example, user_wallet opens WalletActivity.
        int[] items = {R.id.user_photo, R.id.user_wallet, R.id.user_yijian, R.id.user_about, R.id.user_zhinan,
                R.id.user_shengming};
        Class<?>[] screens = {PhotoActivity.class, WalletActivity.class, FeedBackActivity.class, AboutActivity.class,
                HandbookActivity.class, NoteBookActivity.class};
        for (int i = 0; i < items.length; i++) {
            click(user.findViewById(items[i]));
            assertEquals(screens[i].getName(), nextStartedName());
        }
        // Signing out clears loginscuess and finishes the user centre; the feed opened at the top
        // of the test then reloads.
        click(user.findViewById(R.id.user_btn));
        assertFalse(sp.getBoolean("loginscuess"));
        assertTrue(user.isFinishing());
        // 首页收到 LOGIN 事件后重新加载（这次带着 userid 1）
        idleUntil(() -> list.getAdapter().getCount() == 4 && paystate(list, 1) == 2);
    }
}
