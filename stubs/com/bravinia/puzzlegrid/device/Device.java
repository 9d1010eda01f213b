/*
 * Stand-in for the phone that Robolectric lacks: its GL thread and its 1920 x 1080 landscape
 * screen. It sets up AndroidLauncher, gives the music media info, calls the renderer's surface
 * callbacks, draws frames about 60 times a second and dispatches touches and keys to the view.
 */
package com.bravinia.puzzlegrid.device;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.bravinia.puzzlegrid.AndroidLauncher;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL10;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;

public class Device {
    public static final int WIDTH = 1920;
    public static final int HEIGHT = 1080;
    private static final long FRAME_NANOS = 16_000_000L;
    private static final GL10 GL = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[]{GL10.class},
            (proxy, method, args) -> method.getName().equals("glGetString") ? "OpenGL ES 2.0" : null);

    private final AndroidLauncher activity;
    private final AndroidGraphics graphics;
    private final View view;
    private long lastFrame;

    public Device() {
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
        activity = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
        graphics = (AndroidGraphics) Gdx.graphics;
        view = graphics.getView();
        graphics.onSurfaceCreated(GL, null);
        graphics.onSurfaceChanged(GL, WIDTH, HEIGHT);
        frames(1);
    }

    public AndroidLauncher activity() { return activity; }

    public Screen screen() { return ((Game) Gdx.app.getApplicationListener()).getScreen(); }

    /** Draws n frames, each about 16 ms after the last, and runs what the frame posted to the main thread. */
    public void frames(int n) {
        for (int i = 0; i < n; i++) {
            long wait = lastFrame + FRAME_NANOS - System.nanoTime();
            if (wait > 0) {
                try { Thread.sleep(wait / 1_000_000L, (int) (wait % 1_000_000L)); } catch (InterruptedException e) { throw new RuntimeException(e); }
            }
            graphics.onDrawFrame(GL);
            lastFrame = System.nanoTime();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Sends one touch action; xy holds x and y of each pointer, in screen pixels. */
    public void touch(int action, float... xy) {
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            if (xy[2 * i] < 0 || xy[2 * i] >= WIDTH || xy[2 * i + 1] < 0 || xy[2 * i + 1] >= HEIGHT) {
                throw new IllegalArgumentException("A finger can't touch (" + xy[2 * i] + ", " + xy[2 * i + 1] + "), off the screen");
            }
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
            coords[i].pressure = 1;
        }
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** A finger goes down on one frame and up on the next. */
    public void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        frames(1);
        touch(MotionEvent.ACTION_UP, x, y);
        frames(1);
    }

    /** Taps the point (x, y) of a stage, given in the stage's own units. */
    public void tap(Stage stage, float x, float y) {
        Vector2 screen = stage.stageToScreenCoordinates(new Vector2(x, y));
        tap(screen.x, screen.y);
    }

    /** Taps the centre of an actor on the shown stage, once a frame has laid it out. */
    public void tap(Actor actor) {
        frames(1);
        Vector2 centre = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
        tap(actor.getStage(), centre.x, centre.y);
    }

    /** Sends one key action (KeyEvent.ACTION_DOWN or ACTION_UP). */
    public void key(int action, int keyCode) {
        view.dispatchKeyEvent(new KeyEvent(action, keyCode));
    }

    /** A key goes down and up, and a frame follows. */
    public void key(int keyCode) {
        key(KeyEvent.ACTION_DOWN, keyCode);
        key(KeyEvent.ACTION_UP, keyCode);
        frames(1);
    }
}
