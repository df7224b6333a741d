// Stand-in for the host API's view of the game engine's client.
package net.runelite.api;

import net.runelite.client.eventbus.EventBus;

public interface Client
{
	Tile getSelectedSceneTile();

	void insertMenuItem(String option, String target, int opcode, int identifier, int param0, int param1, boolean forceLeftClick);

	void addChatMessage(ChatMessageType type, String name, String message, String sender);

	void runScript(Object... args);

	NPC[] getCachedNPCs();

	NPCDefinition getNpcDefinition(int id);

	EventBus getCallbacks();

	int getPlane();

	boolean isInterpolateNpcAnimations();
}
