/*
 * Game board read from a JSON file: a 2D array of Positions, each holding up to four move
 * directions, queried by grid cell.
 */
package com.bravinia.puzzlegrid.gameplay.entities;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Json;

public class Board
{
    private final Positions[][] positionsGrid;
    public Board(FileHandle handle)
    {
        Json json = new Json();
        positionsGrid = json.fromJson(Positions[][].class, handle.readString());
    }

    public Positions.Direction[] getDirections(int x, int y)
    {
        // Indexed [x][y]; a cell outside the parsed array throws rather than returning NULL
        // directions.
        return positionsGrid[x][y].directions;
    }
}
