/*
 * Loads a Board in two phases for the AssetManager. loadAsync builds it from the file off the
 * render thread and parks it in a field, then loadSync hands it over and clears the field.
 */
package com.bravinia.puzzlegrid.util;

import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetLoaderParameters;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.AsynchronousAssetLoader;
import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Array;
import com.bravinia.puzzlegrid.gameplay.entities.Board;

public class BoardLoader extends AsynchronousAssetLoader<Board, BoardLoader.BoardParameter> {
    private Board board;

    public BoardLoader(FileHandleResolver resolver) {
        super(resolver);
    }

    @Override
    public void loadAsync(AssetManager manager, String fileName, FileHandle file, BoardParameter parameter) {
        board = new Board(file);
    }

    @Override
    public Board loadSync(AssetManager manager, String fileName, FileHandle file, BoardParameter parameter) {
        Board board = this.board;
        // Clearing the field means the loader no longer holds the board once it is handed over,
        // ready for the next load.
        this.board = null;
        return board;
    }

    @Override
    public Array<AssetDescriptor> getDependencies(String fileName, FileHandle file, BoardParameter parameter) {
        // Declares no dependent assets to load first.
        return null;
    }

    public static class BoardParameter extends AssetLoaderParameters<Board> {

    }
}
