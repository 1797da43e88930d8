// Stand-in for SystemBarTintManager of the pbq image picker library (no registry serves it): the
// app only declares a field of this type.
package com.pbq.imagepicker.view;

public class SystemBarTintManager {
}
