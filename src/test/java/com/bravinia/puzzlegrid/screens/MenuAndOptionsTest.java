/*
 * Tests the menu and options screens by tapping their table widgets through Device, then checking
 * which screen is shown, the button labels, the static GameConfig settings and the music. Each
 * test starts on the menu once the Device constructor's frame and two more have run. widgets() is
 * public and static so that other tests can find the shown screen's buttons by index.
 */
package com.bravinia.puzzlegrid.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.SnapshotArray;
import com.bravinia.puzzlegrid.MainGame;
import com.bravinia.puzzlegrid.device.Device;
import com.bravinia.puzzlegrid.gameplay.Difficulty;
import com.bravinia.puzzlegrid.gameplay.GameConfig;
import com.bravinia.puzzlegrid.util.AssetDescriptors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuAndOptionsTest {
    private Device device;

    @Before
    public void start() {
        device = new Device();
        device.frames(2);
    }

    /**
     * GameConfig's fields are static and outlive a test, and the options test changes them, so
     * they go back to HARD with music on before the next test runs.
     */
    @After
    public void resetSettings() {
        GameConfig.difficulty = Difficulty.HARD;
        GameConfig.musicOn = true;
    }

    /** The buttons and labels of the shown screen's table, in the order they were added. */
    public static SnapshotArray<Actor> widgets() {
        // Casts the input processor straight to Stage, so this throws ClassCastException on a
        // screen whose input processor is something else, such as an InputMultiplexer.
        return ((Table) ((Stage) Gdx.input.getInputProcessor()).getActors().first()).getChildren();
    }

    @Test
    public void menuPlayOpensTheGame() {
        device.tap(widgets().get(1));
        assertTrue(device.screen() instanceof GameScreen);
    }

    @Test
    public void menuSettingsOpensTheOptions() {
        device.tap(widgets().get(2));
        assertTrue(device.screen() instanceof OptionsScreen);
    }

    @Test
    public void menuBackQuits() {
        device.key(KeyEvent.KEYCODE_BACK);
        // Back on the menu finishes the activity rather than changing screen.
        assertTrue(device.activity().isFinishing());
    }

    @Test
    public void optionsSwitchDifficultyAndMusicThenBackToANewMenu() {
        Screen menu = device.screen();
        device.tap(widgets().get(2));
        // On the options table, the difficulty toggle is at index 1 and the music toggle at index
        // 3.
        TextButton difficulty = (TextButton) widgets().get(1);
        TextButton music = (TextButton) widgets().get(3);
        Music track = ((MainGame) Gdx.app.getApplicationListener()).getAssetManager().get(AssetDescriptors.Music);
        assertEquals("HARD", difficulty.getText().toString());

        device.tap(difficulty);
        assertEquals("EASY", difficulty.getText().toString());
        assertEquals(Difficulty.EASY, GameConfig.difficulty);
        device.tap(difficulty);
        assertEquals("HARD", difficulty.getText().toString());
        assertEquals(Difficulty.HARD, GameConfig.difficulty);

        device.tap(music);
        assertEquals("Off", music.getText().toString());
        assertFalse(track.isPlaying());
        device.tap(music);
        assertEquals("On", music.getText().toString());
        assertTrue(track.isPlaying());

        device.key(KeyEvent.KEYCODE_BACK);
        assertTrue(device.screen() instanceof MenuScreen);
        // Back builds a new MenuScreen instead of showing the earlier instance again.
        assertNotSame(menu, device.screen());
    }
}
