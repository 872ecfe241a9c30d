package com.mapbox.mapboxsdk.maps;

/**
 * Stand-in for a type of the Mapbox map renderer, which cannot run here. MapAnnotation only
 * stores it; no member is called.
 */
public class m_2 {
}
