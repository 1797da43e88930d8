// Stand-in screen for the TuSDK photo editor (not rebuilt): says the editor is not available here.
package org.lasque.tusdk.modules.components;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class TuEditUnavailableActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("图片编辑器在这里不可用");
        text.setGravity(Gravity.CENTER);
        setContentView(text);
    }
}
