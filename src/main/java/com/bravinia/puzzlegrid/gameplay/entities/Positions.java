package com.bravinia.puzzlegrid.gameplay.entities;

public class Positions
{
    //Up, Down, Upper right, Down Right, Upper Left, Down Left, NULL
    public enum Direction {U,D,UR,DR,UL,DL,NULL}
    public final int x;
    public final int y;
    /**
     * Each cell has four direction slots, and NULL marks an unused slot.
     */
    public final Direction[] directions = {Direction.NULL,Direction.NULL,Direction.NULL,Direction.NULL};

    public Positions(){x=0;y=0;}
}
