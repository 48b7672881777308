// Stand-in for the Google Maps v1 add-on, which no registry serves: the code only names this type.
package com.google.android.maps;

/**
 * Lacks the add-on's point and title.
 */
public class OverlayItem {
}
