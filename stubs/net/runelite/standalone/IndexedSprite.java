// Stand-in for the game engine's indexed-colour sprite.
package net.runelite.standalone;

public class IndexedSprite
{
}
