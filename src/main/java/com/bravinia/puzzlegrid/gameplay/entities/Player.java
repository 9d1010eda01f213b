/*
 * A touchable piece on the stage with a texture, a random turn count and the direction it last
 * moved. The public turn flag decides each frame whether it takes touches. A touch greys it out
 * and, if no path has been started, seeds the shared SelectedPlayerPositions with a hidden marker
 * at the player's centre, adding it to the stage. reset rolls a new turn count and makes the piece
 * active again.
 */
package com.bravinia.puzzlegrid.gameplay.entities;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;

public class Player extends Actor
{
    public boolean turn;
    public boolean active;
    public boolean lerping;

    private boolean gameOver;
    private int turnsLeft;
    private Positions.Direction lastDirection;
    private final TextureRegion texture;

    public Player(TextureRegion texture, final SelectedPlayerPositions selectedPlayerPositions, Positions.Direction lastDirection)
    {
        active = true;
        lerping = false;
        gameOver = false;
        // MathUtils.random(int, int) includes both ends, so the count is 1 to 6.
        turnsLeft = MathUtils.random(1,6);
        this.texture = texture;

        this.lastDirection = lastDirection;

        setSize(0.75f,0.75f);

        setTouchable(Touchable.enabled);

        addListener(new InputListener()
        {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
            {
                // act re-enables touch on the next frame while turn is true, so this only blocks
                // further touches within the same frame.
                setTouchable(Touchable.disabled);
                active = false;
                // Only the first touch on an empty path adds the hidden starting marker; later
                // touches leave the path as it is.
                if (selectedPlayerPositions.isEmpty())
                {
                    selectedPlayerPositions.addLast(new SelectedPosition(Player.this.texture, getX(Align.center), getY(Align.center),false));
                    getStage().addActor(selectedPlayerPositions.peekLast());
                }
                return super.touchDown(event, x, y, pointer, button);
            }
        });
    }

    @Override
    public void draw(Batch batch, float parentAlpha)
    {
        Color color = batch.getColor().cpy();
        // An inactive player is drawn at half the batch alpha, for example 1.0 becomes 0.5. The
        // saved colour is restored afterwards so later draws are unaffected.
        batch.setColor(new Color(color.r,color.g, color.b,color.a/(active ? 1.0f: 2.0f)));


        batch.draw(texture, getX(), getY(), getWidth(), getHeight());

        batch.setColor(color);
    }

    @Override
    public void act(float delta)
    {
        // Touchability follows turn on every frame, overriding any earlier setTouchable call.
        if (turn)
        {
            setTouchable(Touchable.enabled);
        }
        else
        {
            setTouchable(Touchable.disabled);
        }

        if (gameOver)
        {
            active = false;
            setTouchable(Touchable.disabled);
        }

        super.act(delta);
    }

    public void decreaseTurns() {turnsLeft--;}
    public void increaseTurns() {turnsLeft++;}
    public int getTurnsLeft(){return turnsLeft;}
    public void setLastDirection(Positions.Direction direction) {this.lastDirection = direction;}
    public boolean checkLastDirection(Positions.Direction direction)
    {
        // NULL counts as no previous move, so it never matches, even when NULL is passed in.
        return lastDirection != Positions.Direction.NULL && lastDirection == direction;
    }


    public void reset()
    {
        turnsLeft = MathUtils.random(1,6);
        active = true;
        gameOver = false;
    }

    @Override
    public String toString()
    {
        return super.toString() + ": [position = " + getX(Align.center) + "," + getY(Align.center)
                + "], turnsLeft: [" + turnsLeft
                + "], lastDirection: [" + lastDirection.toString() + "]";
    }
}
