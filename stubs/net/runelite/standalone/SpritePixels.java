// Stand-in for the game engine's true-colour sprite.
package net.runelite.standalone;

public class SpritePixels
{
}
