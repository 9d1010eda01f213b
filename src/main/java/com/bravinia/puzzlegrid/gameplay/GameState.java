package com.bravinia.puzzlegrid.gameplay;

/**
 * The outcome of a round. PLAYING means the round is still running.
 */
public enum GameState
{
    WIN,
    LOSE,
    PLAYING;
}
