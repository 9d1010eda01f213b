/*
 * Stage actor that paints the full-world background and, during play, the turns-left and
 * moves-left labels plus two small count images. The screen swaps these regions through the update
 * methods rather than by creating a new actor. The one-argument constructor leaves out the labels,
 * so only the background is drawn.
 */
package com.bravinia.puzzlegrid.gameplay.entities;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.bravinia.puzzlegrid.gameplay.GameConfig;

public class BackgroundObjects extends Actor
{
    private final TextureRegion background;
    private TextureRegion turnsLeft;
    private TextureRegion movesLeft;
    private TextureRegion moves;
    private TextureRegion turns;

    public BackgroundObjects(TextureRegion background)
    {
        this(background, null, null);
    }

    public BackgroundObjects(TextureRegion background, TextureRegion turnsLeft, TextureRegion movesLeft)
    {
        this.background = background;
        this.turnsLeft = turnsLeft;
        this.movesLeft = movesLeft;
    }

    public void updateTurnsAndMovesLeft(TextureRegion turnsLeft, TextureRegion movesLeft)
    {
        this.turnsLeft = turnsLeft;
        this.movesLeft = movesLeft;
    }

    public void updateMoves(TextureRegion moves)
    {
        this.moves = moves;
    }

    public void updateTurns(TextureRegion turns)
    {
        this.turns = turns;
    }

    @Override
    public void draw(Batch batch, float parentAlpha)
    {
        // The background covers the whole world.
        batch.draw(background, 0, 0, GameConfig.WORLD_WIDTH, GameConfig.WORLD_HEIGHT);
        // Labels and counts are drawn only once label regions have been given; both labels share
        // row 13, turns at x 8 and moves at x 3.
        if (turnsLeft != null || movesLeft != null)
        {
            batch.draw(turnsLeft, 8, 13, 3.2f, 0.8f);
            batch.draw(movesLeft, 3, 13, 3.2f, 0.8f);
            // Each count sits just right of its 3.2-wide label: 3 + 3.2 + 0.08 gives 6.28, and 8 +
            // 3.2 + 0.12 gives 11.32.
            if (moves != null)
                batch.draw(moves, 6.28f, 13, 0.56f, 0.56f);
            if (turns != null)
                batch.draw(turns, 11.32f, 13, 0.56f, 0.56f);
        }

        // Drawn last, so anything the base Actor draws goes on top of the background.
        super.draw(batch, parentAlpha);
    }
}
