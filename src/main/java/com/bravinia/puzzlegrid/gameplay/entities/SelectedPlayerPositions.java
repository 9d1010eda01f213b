/*
 * Ordered list of the marker actors that make up the path being selected, with the oldest first.
 * Removing markers through clear or removeLast also takes each one off its stage. Lookups and the
 * last coordinates use marker centres, matching the centre each SelectedPosition is built with.
 */
package com.bravinia.puzzlegrid.gameplay.entities;

import com.badlogic.gdx.utils.Align;

import java.util.ArrayList;

public class SelectedPlayerPositions
{
    private final ArrayList<SelectedPosition> playerPositions;

    public SelectedPlayerPositions(){playerPositions = new ArrayList<SelectedPosition>();}

    public int getIndexOfSelectedPosition(int x, int y)
    {
        for(SelectedPosition selectedPosition : playerPositions)
        {
            // The float centre is compared exactly with the integer grid point, so only markers
            // placed on whole coordinates match; -1 means no match.
            if (selectedPosition.getX(Align.center) == x && selectedPosition.getY(Align.center) == y)
                return playerPositions.indexOf(selectedPosition);
        }
        return -1;
    }

    public ArrayList<SelectedPosition> getPlayerPositions() { return playerPositions; }
    public void addLast(SelectedPosition selectedPosition) {playerPositions.add(selectedPosition);}
    public SelectedPosition get(int index) {return playerPositions.get(index);}
    public SelectedPosition peekLast() {return playerPositions.get(playerPositions.size()-1);}
    public void clear()
    {
        // Runs from the end so removing by index never shifts the items still to be visited, and
        // each marker also leaves its stage.
        for (int i = playerPositions.size() - 1; i >= 0; i--) { playerPositions.remove(i).remove();}
    }
    public boolean isEmpty(){return playerPositions.isEmpty();}
    public float getLastX(){return peekLast().getX(Align.center);}
    public float getLastY(){return peekLast().getY(Align.center);}
    public void removeLast() {playerPositions.remove(playerPositions.size()-1).remove();}

    public int size() {return playerPositions.size();}

    @Override
    public String toString()
    {
        return playerPositions.toString();
    }

}
