/*
 * Names of regions in the texture atlas, passed to findRegion, so each string must match an atlas
 * region name exactly or the lookup yields null. The Red and Black variants come in pairs,
 * including one pair for each digit from zero to nine.
 */
package com.bravinia.puzzlegrid.util;

public class Region {
    /**
     * Every screen looks up its background by this name.
     */
    public static final String Background = "Background";
    public static final String Grid = "Grid";
    public static final String PlayerRed = "Player_Red";
    public static final String PlayerBlack = "Player_Black";
    public static final String PlaceRed = "Place_Red";
    public static final String PlaceBlack = "Place_Black";
    public static final String TurnsLeftRed = "TurnsLeft_Red";
    public static final String TurnsLeftBlack = "TurnsLeft_Black";
    public static final String MovesLeftRed = "MovesLeft_Red";
    public static final String MovesLeftBlack = "MovesLeft_Black";
    /**
     * The digit names are spelled out because Java identifiers cannot start with a digit, while
     * the region names do.
     */
    public static final String oneRed = "1_Red";
    public static final String oneBlack = "1_Black";
    public static final String twoRed = "2_Red";
    public static final String twoBlack = "2_Black";
    public static final String threeRed = "3_Red";
    public static final String threeBlack = "3_Black";
    public static final String fourRed = "4_Red";
    public static final String fourBlack = "4_Black";
    public static final String fiveRed = "5_Red";
    public static final String fiveBlack = "5_Black";
    public static final String sixRed = "6_Red";
    public static final String sixBlack = "6_Black";
    public static final String sevenRed = "7_Red";
    public static final String sevenBlack = "7_Black";
    public static final String eightRed = "8_Red";
    public static final String eightBlack = "8_Black";
    public static final String nineRed = "9_Red";
    public static final String nineBlack = "9_Black";
    public static final String zeroRed = "0_Red";
    public static final String zeroBlack = "0_Black";
}
