/*
 * Two style names, Red and Black, held as shared constants; never instantiated.
 */
package com.bravinia.puzzlegrid.util;

class SkinStyle {
    public static final String RED = "Red";
    public static final String BLACK = "Black";

    private SkinStyle() {
    }
}
