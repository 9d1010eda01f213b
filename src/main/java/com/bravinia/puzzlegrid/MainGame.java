/*
 * Owns the asset manager and sprite batch that every screen shares. On start it registers a loader
 * for board files and queues music, textures, skin and the board. It then blocks until all four
 * are loaded and opens the menu screen, which receives this game so it can reach those shared
 * objects.
 */
package com.bravinia.puzzlegrid;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Logger;
import com.bravinia.puzzlegrid.gameplay.entities.Board;
import com.bravinia.puzzlegrid.screens.MenuScreen;
import com.bravinia.puzzlegrid.util.AssetDescriptors;
import com.bravinia.puzzlegrid.util.BoardLoader;

public class MainGame extends Game
{
    private final Logger logger = new Logger(MainGame.class.getSimpleName(),Application.LOG_DEBUG);
    private AssetManager assetManager;
    private SpriteBatch batch;

    @Override
    public void create()
    {
        assetManager = new AssetManager();
        batch = new SpriteBatch();

        // The Board loader must be registered before the Board descriptor is queued, or the
        // manager has no loader for that type.
        assetManager.setLoader(Board.class, new BoardLoader(new InternalFileHandleResolver()));
        assetManager.load(AssetDescriptors.Music);
        assetManager.load(AssetDescriptors.Textures);
        assetManager.load(AssetDescriptors.Skin);
        assetManager.load(AssetDescriptors.Board);
        // Loading is synchronous, so screens created after this line can fetch any queued asset at
        // once.
        assetManager.finishLoading();
        setScreen(new MenuScreen(this));
    }

    public AssetManager getAssetManager()
    {
        return  assetManager;
    }

    public SpriteBatch getBatch() { return batch; }

    @Override
    public void dispose()
    {
        // The base Game tears down the current screen first, before the assets and batch it may
        // still use are disposed.
        super.dispose();
        assetManager.dispose();
        batch.dispose();
        logger.debug("Disposed");
    }
}
