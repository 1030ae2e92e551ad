/*
 * Declares the custom permission name string this app package defines.
 */
package com.belnorex.PixelWeather;

public final class Manifest {
  public static final class permission {
    public static final String TT_PANGOLIN = "com.rwk0.cz2.y43mz.openadsdk.permission.TT_PANGOLIN";
  }
}
