/*
 * Checks that DebugCameraController turns held keys into camera moves: handleInput reads the held
 * keys over a time step, and apply writes the result to the camera.
 */
package com.bravinia.puzzlegrid.util;

import static org.junit.Assert.assertEquals;

import android.view.KeyEvent;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Vector2;
import com.bravinia.puzzlegrid.device.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DebugCameraControllerTest {
    @Test
    public void heldArrowKeysPanAndZAndXZoomTheCamera() {
        Device device = new Device();
        OrthographicCamera camera = new OrthographicCamera();
        DebugCameraController controller = new DebugCameraController(camera, new Vector2(7.5f, 8f));

        device.key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP);
        device.key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Z);
        controller.handleInput(0.5f);
        controller.apply();
        assertEquals(7.5f, camera.position.x, 0.001f);
        // Holding up for 0.5 s takes y from 8 to 18, a speed of 20 world units a second, while Z
        // takes the zoom to 2.
        assertEquals(18f, camera.position.y, 0.001f);
        assertEquals(2f, camera.zoom, 0.001f);

        // Both keys are released first, so that only left and X are held during the second step.
        device.key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_UP);
        device.key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_Z);
        device.key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT);
        device.key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_X);
        controller.handleInput(0.5f);
        controller.apply();
        // Holding left for 0.5 s takes x from 7.5 to -2.5, y stays at 18, and X brings the zoom
        // back to 1.
        assertEquals(-2.5f, camera.position.x, 0.001f);
        assertEquals(18f, camera.position.y, 0.001f);
        assertEquals(1f, camera.zoom, 0.001f);
    }
}
