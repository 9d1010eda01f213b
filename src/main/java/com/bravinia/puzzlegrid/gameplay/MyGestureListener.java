/*
 * Turns touch gestures into camera moves for a stage: dragging scrolls the view up and down, and
 * pinching zooms between 0.8 and 1.0. Both handlers write straight into the stage viewport's
 * orthographic camera and call update. Pan clamps the camera centre to the limits in GameConfig,
 * so the view stays inside the world. The remaining gestures are left unhandled.
 */
package com.bravinia.puzzlegrid.gameplay;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Stage;

public class MyGestureListener implements GestureDetector.GestureListener
{
    private final OrthographicCamera camera;

    public MyGestureListener(Stage stage)
    {
        camera = (OrthographicCamera) stage.getViewport().getCamera();
    }

    @Override
    public boolean pan(float x, float y, float deltaX, float deltaY)
    {
        float delta = Gdx.graphics.getDeltaTime();
        //Vertical panning only
        if (camera.zoom <= 1)
        {
            // Movement scales with zoom and frame time, so a zoomed-in view scrolls more slowly.
            // Horizontal drag is ignored.
            camera.translate(0, camera.zoom * deltaY * delta);
        }

        // Runs even when the pan was skipped, so the centre is forced back inside the limits on
        // every pan.
        if (camera.position.y > GameConfig.CAMERA_MAX)
        {
            camera.position.y = GameConfig.CAMERA_MAX;
        }
        else if (camera.position.y < GameConfig.CAMERA_MIN)
        {
            camera.position.y = GameConfig.CAMERA_MIN;
        }
        camera.update();

        // Reports the pan as unhandled, so the detector does not treat it as consumed.
        return false;
    }

    @Override
    public boolean zoom(float initialDistance, float distance)
    {
        float delta = Gdx.graphics.getDeltaTime();
        // Spreading the fingers makes the ratio fall below 1, which zooms in; the clamp stops it
        // at 0.8 and at 1.0.
        float ratio = initialDistance / distance;
        float zoom = MathUtils.clamp(ratio, 0.8f, 1.0f);
        // Eases only part of the way each frame. With a delta of 0.016, pow3Out gives
        // 1-(1-0.016)^3, about 0.047, so the zoom closes roughly 4.7% of the gap.
        camera.zoom = Interpolation.pow3Out.apply(camera.zoom, zoom, delta);
        camera.update();

        return true;
    }

    @Override
    public boolean touchDown(float x, float y, int pointer, int button) {return false;}
    @Override
    public boolean tap(float x, float y, int count, int button){return false;}
    @Override
    public boolean longPress(float x, float y){return false;}
    @Override
    public boolean fling(float velocityX, float velocityY, int button){
        return false;
    }
    @Override
    public boolean panStop(float x, float y, int pointer, int button){return false;}
    @Override
    public boolean pinch(Vector2 initialPointer1, Vector2 initialPointer2, Vector2 pointer1, Vector2 pointer2){return false;}
    @Override
    public void pinchStop(){}

}
