package com.jalveto.trickshot;

public final class Manifest
{
    public static final class permission
    {
        /**
         * Built from the package id com.jalveto.trickshot, the same string
         * TrickshotAppInfo.getId() returns.
         */
        public static final String C2D_MESSAGE= "com.jalveto.trickshot.permission.C2D_MESSAGE";
    }
}
