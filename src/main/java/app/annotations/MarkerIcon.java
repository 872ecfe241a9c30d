/*
 * Pairs a marker id with a bitmap, handing the bitmap out in ARGB_8888 format. It also gives its
 * density scale relative to the default density and its raw pixel bytes. Equality and hashing
 * combine both fields.
 */
package app.annotations;

import android.graphics.Bitmap;
import android.util.DisplayMetrics;

import java.nio.ByteBuffer;
import java.util.Objects;

@Deprecated
public class MarkerIcon {
  private String markerId;
  private Bitmap icon;

  public MarkerIcon(String markerId, Bitmap icon) {
    this.markerId = markerId;
    this.icon = icon;
  }

  public Bitmap getIcon() {
    // A bitmap in any other config is replaced by an immutable ARGB_8888 copy, so the conversion
    // happens only once.
    if (icon != null && icon.getConfig() != Bitmap.Config.ARGB_8888) {
      icon = icon.copy(Bitmap.Config.ARGB_8888, false);
    }
    return icon;
  }

  public String getMarkerId() {
    return markerId;
  }

  public float getScale() {
    if (icon == null) {
      throw new IllegalStateException("Required to set a Icon before calling getScale");
    }

    float iconScale = icon.getDensity();
    // A density of zero falls back to the default, giving a scale of 1.0.
    if (iconScale == 0.0f) {
      iconScale = DisplayMetrics.DENSITY_DEFAULT;
    }

    // For example, a density of twice DENSITY_DEFAULT gives a scale of 2.0.
    return iconScale / DisplayMetrics.DENSITY_DEFAULT;
  }

  public byte[] toPixelBytes() {
    if (icon == null) {
      throw new IllegalStateException("Required to set a Icon before calling toBytes");
    }

    // Sized as rowBytes times height, which holds every row including any row padding.
    ByteBuffer buffer = ByteBuffer.allocate(icon.getRowBytes() * icon.getHeight());
    icon.copyPixelsToBuffer(buffer);
    return buffer.array();
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }

    if (obj == null || MarkerIcon.class != obj.getClass()) {
      return false;
    }

    MarkerIcon markerIcon = (MarkerIcon) obj;
    return Objects.equals(icon, markerIcon.icon) && Objects.equals(markerId, markerIcon.markerId);
  }

  @Override
  public int hashCode() {
    int result = icon != null ? icon.hashCode() : 0;
    result = markerId != null ? 31 * result + markerId.hashCode() : result;
    return result;
  }
}
