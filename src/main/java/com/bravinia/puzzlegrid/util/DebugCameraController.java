/*
 * Moves and zooms a camera from the keyboard for debugging. handleInput changes the shared
 * position vector and the zoom field, and apply then pushes both into the camera, so call
 * handleInput before apply each frame.
 */
package com.bravinia.puzzlegrid.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Logger;

public class DebugCameraController {

    private final Logger logger = new Logger(DebugCameraController.class.getSimpleName(), Logger.DEBUG);
    private final OrthographicCamera camera;
    private final Vector2 position;
    private float zoom = 1.0f;

    public DebugCameraController(OrthographicCamera camera, Vector2 position) {
        this.camera = camera;
        // The vector is kept by reference, so the caller's vector moves as well.
        this.position = position;
    }

    public void apply() {
        camera.position.set(position, 0);
        camera.zoom = zoom;
        camera.update();
    }

    public void handleInput(float delta) {
        // Rates are per second: 20 units of pan and 2 of zoom, scaled by the frame time.
        float deltaX = delta * 20;
        float deltaY = delta * 20;
        float deltaZoom = delta * 2;

        if (Gdx.input.isKeyPressed(Input.Keys.LEFT)) {
            position.set(position.x - deltaX, position.y);
        }
        if (Gdx.input.isKeyPressed(Input.Keys.RIGHT)) {
            position.set(position.x + deltaX, position.y);
        }
        if (Gdx.input.isKeyPressed(Input.Keys.UP)) {
            position.set(position.x, position.y + deltaY);
        }
        if (Gdx.input.isKeyPressed(Input.Keys.DOWN)) {
            position.set(position.x, position.y - deltaY);
        }

        if (Gdx.input.isKeyPressed(Input.Keys.Z)) {
            zoom += deltaZoom;
        }
        // Zoom-in stops before zoom can reach zero. With delta 0.016, deltaZoom is 0.032, so a
        // zoom of 0.03 is no longer reduced.
        if (Gdx.input.isKeyPressed(Input.Keys.X) && zoom > deltaZoom) {
            zoom -= deltaZoom;
        }

        if (Gdx.input.isKeyPressed(Input.Keys.C)) {
            logger.debug("Camera's position and zoom are" + position.toString() + " " + zoom);
        }
    }
}
