// Stand-in for CropImageView of the pbq image picker library (no registry serves it): only the
// crop-shape enum the app passes to ImagePicker.setStyle.
package com.pbq.imagepicker.view;

public class CropImageView {
    public enum Style {RECTANGLE}
}
