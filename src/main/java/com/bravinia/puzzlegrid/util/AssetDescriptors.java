/*
 * Typed handles that pair each path in AssetPaths with its asset class, used both to queue loads
 * and to fetch loaded assets from the AssetManager.
 */
package com.bravinia.puzzlegrid.util;

import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.bravinia.puzzlegrid.gameplay.entities.Board;

public class AssetDescriptors {
    public static final AssetDescriptor<Music> Music =
            new AssetDescriptor<Music>(AssetPaths.MUSIC, Music.class);
    public static final AssetDescriptor<TextureAtlas> Textures =
            new AssetDescriptor<TextureAtlas>(AssetPaths.TEXTURES, TextureAtlas.class);
    public static final AssetDescriptor<Skin> Skin = new AssetDescriptor<Skin>(AssetPaths.SKIN, Skin.class);
    /**
     * libGDX has no built-in loader for Board, so this descriptor loads only once a BoardLoader is
     * set for Board on the manager.
     */
    public static final AssetDescriptor<Board> Board =
            new AssetDescriptor<Board>(AssetPaths.BOARD, Board.class, new BoardLoader.BoardParameter());

    private AssetDescriptors() {

    }

}
