/*
 * Static helpers for the screens: clearing the frame, easing a float toward a whole-number target,
 * and outlining the world area for debugging.
 */
package com.bravinia.puzzlegrid.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.bravinia.puzzlegrid.gameplay.GameConfig;

public class Utility {
    public static void glClear() {
        // Only the colour buffer is cleared, to an opaque dark grey.
        Gdx.gl.glClearColor(0.2f, 0.2f, 0.2f, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
    }

    public static float lerp(float variable, int endValue, float speed) {
        float difference = variable - endValue;
        if (difference != 0) {
            // Moves by ten times speed times the gap: with variable 5, endValue 0 and speed 0.01,
            // the gap is 5 and the result is 4.5. The snap below tests the gap measured before
            // this step.
            variable -= speed *difference * 10;
            if (Math.abs(difference) < 0.01) {
                variable = endValue;
            }
        }
        return variable;
    }

    public static void renderViewportWorld(ShapeRenderer shapeRenderer, Viewport viewport) {
        if (viewport == null || shapeRenderer == null) throw new IllegalArgumentException("ShapeRenderer and Viewport are required.");

        viewport.apply();
        // Copied because the calls below overwrite the renderer's colour, which is restored after
        // end.
        Color originalColor = shapeRenderer.getColor().cpy();

        shapeRenderer.setProjectionMatrix(viewport.getCamera().combined);

        // begin throws if the renderer is already between begin and end, so call this outside
        // other shape drawing.
        shapeRenderer.begin(ShapeRenderer.ShapeType.Line);

        shapeRenderer.setColor(Color.BLACK);
        shapeRenderer.rect(0, 0, GameConfig.WORLD_WIDTH, GameConfig.WORLD_HEIGHT);

        shapeRenderer.setColor(Color.RED);
        shapeRenderer.line(0, 0, GameConfig.WORLD_WIDTH, 0);

        shapeRenderer.setColor(Color.BLUE);
        shapeRenderer.line(0, 0, 0, GameConfig.WORLD_HEIGHT);

        shapeRenderer.end();
        shapeRenderer.setColor(originalColor);
    }

    private Utility() {
    }

}
