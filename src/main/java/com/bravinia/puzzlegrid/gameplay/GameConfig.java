/*
 * Global constants and mutable settings: world size, camera pan limits derived from the screen
 * size, start positions, board offset and the win count.
 */
package com.bravinia.puzzlegrid.gameplay;

import com.badlogic.gdx.Gdx;

public class GameConfig
{
    private GameConfig() {}
    //Debug mode
    public static final boolean DEBUG = false;
    //Audio
    public static boolean musicOn = true;
    //Game world screen
    public static final float WORLD_WIDTH = 15;
    public static final float WORLD_HEIGHT = 16;
    /**
     * Read from Gdx.graphics when the class loads, so it must not be touched before the libGDX
     * application is running.
     */
    public static final float WIDTH = Gdx.graphics.getWidth();
    public static final float HEIGHT = Gdx.graphics.getHeight();
    /**
     * Pixels per world unit across the width, which turns screen height into the world height the
     * camera shows. For a 1500x1200 screen, ppu is 100 and CAMERA_HEIGHT is 12.
     */
    private static final float ppu = WIDTH/WORLD_WIDTH;
    private static final float CAMERA_HEIGHT = HEIGHT/ppu;
    //Camera limits
    static final float CAMERA_MAX = WORLD_HEIGHT-(CAMERA_HEIGHT/2);
    static final float CAMERA_MIN = CAMERA_HEIGHT/2;
    //Initial positions
    public static final int initialxB = 10;
    public static final int initialyB = 5;
    public static final int initialxA = 5;
    public static final int initialyA = 10;
    //Difficulty
    public static Difficulty difficulty = Difficulty.HARD;
    //Board offset
    public static final int offsetX = 3;
    public static final int offsetY = 3;
    //Win counter
    public static final int winCounter = 9;
}
