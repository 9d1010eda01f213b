/*
 * File paths for the managed assets, package-private so code outside util reaches them through
 * AssetDescriptors.
 */
package com.bravinia.puzzlegrid.util;

class AssetPaths {
    static final String MUSIC = "sounds/bravewormshort.ogg";
    static final String TEXTURES = "gameplay/PuzzleGrid.atlas";
    static final String SKIN = "ui/uiskin.json";
    static final String BOARD = "gameplay/Board.json";

    private AssetPaths() {
    }
}
