/*
 * Launches the app on the simulated phone and checks that, after a few frames, the menu is shown
 * with its title label and its play and settings buttons styled from the loaded skin, and that the
 * music asset is playing.
 */
package com.bravinia.puzzlegrid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.SnapshotArray;
import com.bravinia.puzzlegrid.device.Device;
import com.bravinia.puzzlegrid.screens.MenuAndOptionsTest;
import com.bravinia.puzzlegrid.screens.MenuScreen;
import com.bravinia.puzzlegrid.util.AssetDescriptors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void startShowsTheMenuAndPlaysTheMusic() {
        Device device = new Device();
        device.frames(2);

        assertTrue(device.screen() instanceof MenuScreen);
        AssetManager assets = ((MainGame) Gdx.app.getApplicationListener()).getAssetManager();
        Skin skin = assets.get(AssetDescriptors.Skin);
        // widgets() lists the children of the table on the stage that receives input, in the order
        // they were added: the title first, then play, then settings.
        SnapshotArray<Actor> widgets = MenuAndOptionsTest.widgets();
        assertEquals("Puzzle Grid", ((Label) widgets.get(0)).getText().toString());
        assertEquals(skin.get("play", Button.ButtonStyle.class), ((Button) widgets.get(1)).getStyle());
        assertEquals(skin.get("settings", Button.ButtonStyle.class), ((Button) widgets.get(2)).getStyle());
        assertTrue(assets.get(AssetDescriptors.Music).isPlaying());
    }
}
