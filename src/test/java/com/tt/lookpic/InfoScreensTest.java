/*
 * Checks the feedback, about, guide and statement screens. Feedback is sent and cleared only while
 * a network is active. The about screen shows the version, the guide loads its bundled HTML page,
 * and the statement screen closes from its title bar.
 */
package com.tt.lookpic;

import android.content.Context;
import android.net.ConnectivityManager;
import android.webkit.WebView;
import android.widget.EditText;

import com.tt.lookpic.activity.AboutActivity;
import com.tt.lookpic.activity.FeedBackActivity;
import com.tt.lookpic.activity.HandbookActivity;
import com.tt.lookpic.activity.NoteBookActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 意见反馈、关于、配图指南、相册声明 */
public class InfoScreensTest extends AppTest {

    @Test
    public void feedbackIsSentOnlyWithANetwork() {
        FeedBackActivity feedback = start(FeedBackActivity.class);
        EditText text = feedback.findViewById(R.id.feedback_et);
        text.setText("很好用");
        click(feedback.findViewById(R.id.titlebar_right));
        assertEquals("您已提交成功！", toast());
        // A successful send empties the input field.
        assertEquals("", text.getText().toString());

        text.setText("再来一条");
        // Removing the active network makes the same click show the no-network toast and leave the
        // text in place.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        click(feedback.findViewById(R.id.titlebar_right));
        assertEquals("没有网络了！", toast());
        assertEquals("再来一条", text.getText().toString());
    }

    @Test
    public void aboutShowsTheVersionAndTheGuideAndStatementOpen() throws Exception {
        AboutActivity about = start(AboutActivity.class);
        assertEquals("1.5", text(about, R.id.about_code));
        HandbookActivity guide = start(HandbookActivity.class);
        WebView web = guide.findViewById(R.id.handbook_web);
        assertEquals("file:///android_asset/handbook.html", shadowOf(web).getLastLoadedUrl());
        // Opening the asset confirms that handbook.html is really packaged, not just referenced by
        // the URL.
        guide.getAssets().open("handbook.html").close();
        NoteBookActivity statement = start(NoteBookActivity.class);
        click(statement.findViewById(R.id.titlebar_left));
        // The left title-bar button finishes the statement screen.
        assertTrue(statement.isFinishing());
    }
}
