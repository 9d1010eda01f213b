/*
 * Half-unit path marker actor centred on a given point, drawn with the player's texture. It can be
 * created hidden, as the starting marker is. A random id tells markers apart when the list is
 * printed.
 */
package com.bravinia.puzzlegrid.gameplay.entities;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;
import com.bravinia.puzzlegrid.gameplay.GameConfig;

public class SelectedPosition extends Actor
{
    private final TextureRegion texture;
    private final double id;

    public SelectedPosition(TextureRegion texture, float x, float y)
    {
        this(texture, x, y, true);
    }

    public SelectedPosition(TextureRegion texture, float x, float y, boolean visible)
    {
        this.texture = texture;
        // MathUtils.random() gives a float in [0, 1), stored here as a double.
        id = MathUtils.random();
        setSize(0.5f,0.5f);
        // x and y give the centre, the same centre that lookups read back with Align.center.
        setPosition(x, y, Align.center);
        setTouchable(Touchable.enabled);
        setVisible(visible);

    }

    @Override
    public void draw(Batch batch, float parentAlpha)
    {
        batch.draw(texture, getX(), getY(), 0.5f, 0.5f);
        super.draw(batch, parentAlpha);
    }

    @Override
    public String toString()
    {
        // Prints board-relative coordinates by subtracting the board offset of 3: a centre of (5,
        // 6) prints as 2.0, 3.0.
        return "(" + id + "): " + (getX(Align.center) - GameConfig.offsetX) + ", " + (getY(Align.center) - GameConfig.offsetY);
    }
}
