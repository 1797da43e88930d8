// Stand-in for TuSdkHelperComponent of the TuSDK image-filter renderer (no registry serves it; the
// editor is not rebuilt): presentRichEditComponent opens a screen saying the editor is unavailable.
package org.lasque.tusdk.modules.components;

import android.app.Activity;
import android.content.Intent;

public class TuSdkHelperComponent {
    private final Activity activity;

    public TuSdkHelperComponent(Activity activity) {
        this.activity = activity;
    }

    public void presentRichEditComponent() {
        activity.startActivity(new Intent(activity, TuEditUnavailableActivity.class));
    }
}
