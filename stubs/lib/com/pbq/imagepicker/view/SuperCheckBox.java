// Stand-in for SuperCheckBox of the pbq image picker library (no registry serves it): a plain
// CheckBox usable in layouts.
package com.pbq.imagepicker.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

public class SuperCheckBox extends CheckBox {

    public SuperCheckBox(Context context) {
        super(context);
    }

    public SuperCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
