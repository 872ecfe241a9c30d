/*
 * Annotations sort by id with the highest id first, and equality and hashing use only that id. The
 * id starts at -1 until setAnnotationId assigns one, so any two annotations without an id count as
 * equal.
 */
package app.annotations;

import com.mapbox.mapboxsdk.maps.l_2;
import com.mapbox.mapboxsdk.maps.m_2;

@Deprecated
public abstract class MapAnnotation implements Comparable<MapAnnotation> {
  private long annotationId = -1;
  protected m_2 manager;

  protected MapAnnotation() {
  }

  public void setManager(m_2 manager) {
    this.manager = manager;
  }

  @Override
  public int compareTo(MapAnnotation another) {
    if (this.annotationId < another.getAnnotationId()) {
      return 1;
    } else if (this.annotationId > another.getAnnotationId()) {
      return -1;
    }
    return 0;
  }

  public long getAnnotationId() {
    return annotationId;
  }

  public void onMapLoaded(l_2 map) {
  }

  protected m_2 getManager() {
    return manager;
  }

  public void setAnnotationId(long annotationId) {
    this.annotationId = annotationId;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || !(o instanceof MapAnnotation)) return false;

    MapAnnotation that = (MapAnnotation) o;

    return annotationId == that.getAnnotationId();
  }

  @Override
  public int hashCode() {
    // Folds the 64-bit id into an int by XOR-ing its upper and lower 32 bits.
    return (int) (getAnnotationId() ^ (getAnnotationId() >>> 32));
  }
}
