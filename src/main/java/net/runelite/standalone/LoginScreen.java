/*
 * Holds the login screen's state in static fields: sprites, layout offsets, field text, status
 * messages, world-select paging and input timestamps. Other code reads and writes these fields
 * directly. The static initializer sets every default at class load, and readPacket passes an
 * incoming packet's data on to two other handlers.
 */
package net.runelite.standalone;

import net.runelite.mapping.Export;
import net.runelite.mapping.ObfuscatedGetter;
import net.runelite.mapping.ObfuscatedName;
import net.runelite.mapping.ObfuscatedSignature;

@ObfuscatedName("cj")
public class LoginScreen
{

	@ObfuscatedName("br")
	@ObfuscatedGetter(
		intValue = 585792987
	)
	static int worldSelectPage;
	@ObfuscatedName("af")
	@ObfuscatedGetter(
		intValue = -577440455
	)
	static int hoveredWorldIndex;
	@ObfuscatedName("w")
	@ObfuscatedGetter(
		intValue = -1040783223
	)
	static int loginBoxX;
	@ObfuscatedName("i")
	@ObfuscatedGetter(
		intValue = -1653930727
	)
	static int xPadding = 0;
	@ObfuscatedName("j")
	static boolean clearScreen;
	@ObfuscatedName("l")
	@ObfuscatedGetter(
		intValue = 1487498995
	)
	@Export("loadingBarPercentage")
	static int loadingBarPercentage;
	@ObfuscatedName("r")
	@ObfuscatedSignature(
		signature = "Llq;"
	)
	static IndexedSprite logoSprite;
	@ObfuscatedName("ab")
	static boolean rememberUsername;
	@ObfuscatedName("ac")
	static String loginResponse;
	@ObfuscatedName("ao")
	@ObfuscatedGetter(
		intValue = -847558949
	)
	@Export("loginIndex")
	static int loginIndex;
	@ObfuscatedName("ag")
	@Export("username")
	static String username;
	@ObfuscatedName("h")
	@Export("loadingText")
	static String loadingText;
	@ObfuscatedName("t")
	@ObfuscatedSignature(
		signature = "Lls;"
	)
	static SpritePixels rightBackground;
	@ObfuscatedName("u")
	@ObfuscatedSignature(
		signature = "Llq;"
	)
	static IndexedSprite buttonSprite;
	@ObfuscatedName("n")
	@ObfuscatedSignature(
		signature = "Llq;"
	)
	static IndexedSprite boxSprite;
	@ObfuscatedName("an")
	@ObfuscatedGetter(
		intValue = 226287731
	)
	static int loginStage;
	@ObfuscatedName("bu")
	@ObfuscatedGetter(
		longValue = 2127987050025711637L
	)
	static long lastClickTime;
	@ObfuscatedName("ar")
	@Export("loginMessage1")
	static String loginMessage1;
	@ObfuscatedName("bb")
	@ObfuscatedGetter(
		longValue = 2452989139374894339L
	)
	static long lastTypeTime;
	@ObfuscatedName("bw")
	static boolean inputEnabled;
	@ObfuscatedName("q")
	@ObfuscatedSignature(
		signature = "Lls;"
	)
	static SpritePixels leftBackground;
	@ObfuscatedName("bo")
	@ObfuscatedGetter(
		intValue = -1465778129
	)
	@Export("currentLoginField")
	static int currentLoginField;
	@ObfuscatedName("aw")
	static boolean usernameSaved;
	@ObfuscatedName("bm")
	@ObfuscatedGetter(
		intValue = -2101798589
	)
	static int worldSelectPagesCount;
	@ObfuscatedName("bh")
	@Export("worldSelectShown")
	static boolean worldSelectShown;
	@ObfuscatedName("e")
	public static String[] messages;
	@ObfuscatedName("bd")
	@ObfuscatedGetter(
		intValue = 1853226103
	)
	static int selectedWorld;
	@ObfuscatedName("au")
	@Export("loginMessage2")
	static String loginMessage2;
	@ObfuscatedName("ax")
	@Export("loginMessage3")
	static String loginMessage3;
	@ObfuscatedName("aa")
	@Export("password")
	static String password;
	@ObfuscatedName("a")
	@ObfuscatedGetter(
		intValue = 751514225
	)
	@Export("loginWindowX")
	static int loginWindowX;
	@ObfuscatedName("f")
	@ObfuscatedSignature(
		signature = "Llq;"
	)
	static IndexedSprite titleSprite;

	static
	{
		// Field initializers and static blocks run in source order, so xPadding is already 0 here
		// and loginWindowX starts at 202; changing xPadding later does not move loginWindowX.
		loginWindowX = xPadding + 202;
		loadingBarPercentage = 10;
		loadingText = "";
		// -1 is outside any array index, so no world counts as hovered until this is set.
		hoveredWorldIndex = -1;
		loginStage = 1;
		loginIndex = 0;
		loginResponse = "";
		loginMessage1 = "";
		loginMessage2 = "";
		loginMessage3 = "";
		username = "";
		password = "";
		rememberUsername = false;
		usernameSaved = false;
		// Input is the only flag here that starts true; rememberUsername, usernameSaved and
		// worldSelectShown all start false.
		inputEnabled = true;
		currentLoginField = 0;
		worldSelectShown = false;
		// Like hoveredWorldIndex, selectedWorld starts at -1, and paging starts at page 0 of 0
		// pages.
		selectedWorld = -1;
		worldSelectPage = 0;
		worldSelectPagesCount = 0;
		new class157();
		// Both timestamps start at -1L, so they stay below any non-negative time value until first
		// assigned.
		lastClickTime = -1L;
		lastTypeTime = -1L;
	}

	@ObfuscatedName("kv")
	@ObfuscatedSignature(
		signature = "(Lky;II)V",
		garbageValue = "1329186424"
	)
	static void readPacket(Packet packet, int size)
	{
		// The first handler gets only the raw payload array and the second gets the Packet object,
		// both with the same size. The calls run in this order.
		class41.method941(packet.payload, size);
		class338.method6413(packet, size);
	}
}
