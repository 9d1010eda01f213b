/*
 * Two difficulty levels; GameConfig.difficulty holds the current one.
 */
package com.bravinia.puzzlegrid.gameplay;

public enum Difficulty
{
    EASY,
    HARD;
}
