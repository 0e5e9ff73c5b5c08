package com.etebarian.meowbottomnavigation;

/**
 * Stand-in for the MeowBottomNavigation view library (not served here): MainActivity only
 * declares a field of this type.
 */
public class MeowBottomNavigation {
}
