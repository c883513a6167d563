/*
 * Stand-in for the Google Maps v1 add-on's MapView (see MapActivity): a type for fields only.
 */
package com.google.android.maps;

/**
 * Not a View here, unlike the add-on's MapView, which is a ViewGroup.
 */
public class MapView {
}
