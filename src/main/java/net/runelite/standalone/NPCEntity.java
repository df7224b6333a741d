/*
 * Implements RSNPC for an NPC entity on top of PathingEntity. Definition queries resolve a
 * config-driven variant through transform() before reading id, name or level. Model building can
 * merge a spot-animation model and can temporarily pack frame cycles into the frames for
 * interpolation, always restoring them afterwards. moveTo and addPathStep push tiles onto a path
 * queue of at most ten entries. The static helpers run component script operations, post a
 * friend-list message, send a net-cache mode byte, and open a sub-interface while pruning menu
 * entries.
 */
package net.runelite.standalone;

import java.awt.Polygon;
import java.io.IOException;

import net.runelite.api.NPCDefinition;
import net.runelite.api.Perspective;
import net.runelite.api.coords.LocalPoint;
import net.runelite.api.events.NpcDefinitionChanged;
import net.runelite.api.events.NpcDespawned;
import net.runelite.mapping.Export;
import net.runelite.mapping.ObfuscatedName;
import net.runelite.mapping.ObfuscatedSignature;
import net.runelite.rs.api.RSModel;
import net.runelite.rs.api.RSNPC;
import net.runelite.rs.api.RSNPCDefinition;

@ObfuscatedName("ci")
public final class NPCEntity extends PathingEntity implements RSNPC
{
	/**
	 * Only setIndex and getIndex touch this.
	 */
	public int npcIndex;
	public boolean dead;
	@ObfuscatedName("s")
	@ObfuscatedSignature(
		signature = "Lii;"
	)
	NPCType npcType;

	@Override
	public RSNPCDefinition getDefinition()
	{
		return this.npcType;
	}

	@Override
	public int getId()
	{
		// When the definition has configs, transform() chooses the variant, and a null result
		// yields -1. getName, getCombatLevel and getTransformedDefinition resolve the same way.
		RSNPCDefinition definition = this.getDefinition();
		if (definition != null && definition.getConfigs() != null)
		{
			definition = definition.transform();
		}

		return definition == null ? -1 : definition.getId();
	}

	@ObfuscatedSignature(
		signature = "(I)Ldo;"
	)
	public final class96 copy$getModel(int arg)
	{
		if (this.npcType == null)
		{
			return null;
		}

		// An action sequence is used only when field487 is set and field517 is 0. The movement
		// sequence is dropped when it equals field480 while an action is present.
		Sequence action = this.field487 != -1 && this.field517 == 0 ? ComponentType.method3767(this.field487) : null;
		Sequence movement = this.field543 != -1 && (this.field543 != this.field480 || action == null) ? ComponentType.method3767(this.field543) : null;
		class96 model = this.npcType.getModel(action, this.field515, movement, this.field512);
		if (model == null)
		{
			return null;
		}

		// method2228 runs before field1711 is copied into field532, so the copied value reflects
		// that call.
		model.method2228();
		this.field532 = model.field1711;
		if (this.field519 != -1 && this.field486 != -1)
		{
			// The spot model is shifted by -field523 on the second axis and merged with the base
			// into a new two-part model. If the spot model is null, the base model is kept.
			class96 spotModel = class29.method621(this.field519).getModel(this.field486);
			if (spotModel != null)
			{
				spotModel.method2239(0, -this.field523, 0);
				class96[] models = {model, spotModel};
				model = new class96(models, 2);
			}
		}

		// The flag is set on the final model, which is the merged one when a spot animation was
		// added.
		if (this.npcType.field3067 == 1)
		{
			model.field1405 = true;
		}

		return model;
	}

	@Override
	public void onDefinitionChanged(NPCDefinition definition)
	{
		// A null definition posts NpcDespawned. Otherwise NpcDefinitionChanged is posted only when
		// the resolved id is not -1.
		if (definition == null)
		{
			class10.clientInstance.getCallbacks().post(NpcDespawned.class, new NpcDespawned(this));
		}
		else if (this.getId() != -1)
		{
			class10.clientInstance.getCallbacks().post(NpcDefinitionChanged.class, new NpcDefinitionChanged(this));
		}
	}

	@Override
	public String getName()
	{
		RSNPCDefinition definition = this.getDefinition();
		if (definition != null && definition.getConfigs() != null)
		{
			definition = definition.transform();
		}

		return definition == null ? null : definition.getName().replace('\u00a0', ' ');
	}

	@Override
	public int getCombatLevel()
	{
		RSNPCDefinition definition = this.getDefinition();
		if (definition != null && definition.getConfigs() != null)
		{
			definition = definition.transform();
		}

		return definition == null ? -1 : definition.getCombatLevel();
	}

	@Override
	public int getIndex()
	{
		return this.npcIndex;
	}

	@Override
	public void setIndex(int index)
	{
		this.npcIndex = index;
	}

	@Override
	public NPCDefinition getTransformedDefinition()
	{
		RSNPCDefinition definition = this.getDefinition();
		if (definition != null && definition.getConfigs() != null)
		{
			definition = definition.transform();
		}

		return definition;
	}

	@Override
	public boolean isDead()
	{
		return this.dead;
	}

	@Override
	public void setDead(boolean dead)
	{
		this.dead = dead;
	}

	@Override
	public Polygon getConvexHull()
	{
		RSModel model = this.getModel();
		if (model == null)
		{
			return null;
		}

		// Size uses the untransformed definition. The offset is size*64-64, so size 1 adds 0 and
		// size 3 adds 128, one tile.
		int size = this.getDefinition().getSize();
		// tile height is taken at the centre of the NPC's footprint
		LocalPoint heightPoint = new LocalPoint(size * 64 - 64 + this.getX(), size * 64 - 64 + this.getY());
		int tileHeight = Perspective.getTileHeight(class10.clientInstance, heightPoint, class10.clientInstance.getPlane());
		return model.getConvexHull(this.getX(), this.getY(), this.getOrientation(), tileHeight);
	}

	@Override
	@ObfuscatedName("r")
	@ObfuscatedSignature(
		signature = "(B)Z",
		garbageValue = "-86"
	)
	@Export("hasConfig")
	final boolean hasConfig()
	{
		return npcType != null;
	}

	@Override
	@ObfuscatedName("x")
	@ObfuscatedSignature(
		signature = "(I)Ldo;"
	)
	protected final class96 vmethod2937(int arg)
	{
		// Interpolation is skipped when the animation id is 6566.
		if (class10.clientInstance.isInterpolateNpcAnimations() && this.getAnimation() != 6566)
		{
			// Packing example: frame cycle 3 and frame 5 become Integer.MIN_VALUE | 3<<16 | 5,
			// which is 0x80030005.
			int actionFrame = this.getActionFrame();
			int poseFrame = this.getPoseFrame();
			int spotAnimationFrame = this.getSpotAnimationFrame();
			class96 model;
			try
			{
				// pack the frame cycles into the frames while the model is built, then restore them
				this.setActionFrame(Integer.MIN_VALUE | this.getActionFrameCycle() << 16 | actionFrame);
				this.setPoseFrame(Integer.MIN_VALUE | this.getPoseFrameCycle() << 16 | poseFrame);
				this.setSpotAnimationFrame(Integer.MIN_VALUE | this.getSpotAnimationFrameCycle() << 16 | spotAnimationFrame);
				model = this.copy$getModel(arg);
			}
			finally
			{
				// The finally block restores the frames even if model building throws, so packed
				// values never outlive this call.
				this.setActionFrame(actionFrame);
				this.setPoseFrame(poseFrame);
				this.setSpotAnimationFrame(spotAnimationFrame);
			}

			return model;
		}
		else
		{
			return this.copy$getModel(arg);
		}
	}

	@ObfuscatedName("j")
	@ObfuscatedSignature(
		signature = "(IIZI)V",
		garbageValue = "-1744737453"
	)
	final void moveTo(int tileX, int tileY, boolean teleport)
	{
		// An action sequence whose field3110 is 1 is cancelled before any move.
		if (this.field487 != -1 && ComponentType.method3767(this.field487).field3110 == 1)
		{
			this.field487 = -1;
			this.animationChanged(-1);
		}

		if (teleport)
		{
			// A teleport empties the queue and snaps the position. For example, field484 = 1 and
			// tile 10 give 64 + 1280 = 1344.
			this.field511 = 0;
			this.field536 = 0;
			this.field540 = 0;
			this.pathX[0] = tileX;
			this.pathY[0] = tileY;
			this.x = this.field484 * 64 + this.pathX[0] * 128;
			this.y = this.field484 * 64 + this.pathY[0] * 128;
		}
		else
		{
			int dx = tileX - this.pathX[0];
			int dy = tileY - this.pathY[0];
			// A target within 8 tiles on both axes is queued as a step. Anything farther is
			// handled like a teleport.
			if (dx >= -8 && dx <= 8 && dy >= -8 && dy <= 8)
			{
				// field536 caps at 9, so the queue holds indices 0 to 9. When it is full, the
				// shift overwrites the oldest entry.
				if (this.field536 < 9)
				{
					++this.field536;
				}

				for (int i = this.field536; i > 0; --i)
				{
					this.pathX[i] = this.pathX[i - 1];
					this.pathY[i] = this.pathY[i - 1];
					this.field539[i] = this.field539[i - 1];
				}

				this.pathX[0] = tileX;
				this.pathY[0] = tileY;
				// moveTo always records step type 1, while addPathStep records the caller's
				// stepType.
				this.field539[0] = 1;
			}
			else
			{
				this.field536 = 0;
				this.field511 = 0;
				this.field540 = 0;
				this.pathX[0] = tileX;
				this.pathY[0] = tileY;
				this.x = this.field484 * 64 + this.pathX[0] * 128;
				this.y = this.field484 * 64 + this.pathY[0] * 128;
			}
		}

	}

	@ObfuscatedName("s")
	@ObfuscatedSignature(
		signature = "(IBB)V",
		garbageValue = "24"
	)
	final void addPathStep(int direction, byte stepType)
	{
		// Directions 0 to 7 map to (-1,+1), (0,+1), (+1,+1), (-1,0), (+1,0), (-1,-1), (0,-1) and
		// (+1,-1). Any other value queues the current head tile unchanged.
		int nextX = this.pathX[0];
		int nextY = this.pathY[0];
		if (direction == 0)
		{
			--nextX;
			++nextY;
		}

		if (direction == 1)
		{
			++nextY;
		}

		if (direction == 2)
		{
			++nextX;
			++nextY;
		}

		if (direction == 3)
		{
			--nextX;
		}

		if (direction == 4)
		{
			++nextX;
		}

		if (direction == 5)
		{
			--nextX;
			--nextY;
		}

		if (direction == 6)
		{
			--nextY;
		}

		if (direction == 7)
		{
			++nextX;
			--nextY;
		}

		if (this.field487 != -1 && ComponentType.method3767(this.field487).field3110 == 1)
		{
			this.field487 = -1;
			this.animationChanged(-1);
		}

		if (this.field536 < 9)
		{
			++this.field536;
		}

		for (int i = this.field536; i > 0; --i)
		{
			this.pathX[i] = this.pathX[i - 1];
			this.pathY[i] = this.pathY[i - 1];
			this.field539[i] = this.field539[i - 1];
		}

		this.pathX[0] = nextX;
		this.pathY[0] = nextY;
		this.field539[0] = stepType;
	}

	@ObfuscatedName("c")
	@ObfuscatedSignature(
		signature = "(ILcr;ZI)I",
		garbageValue = "594681676"
	)
	static int handleComponentCommand(int opcode, Script script, boolean dotted)
	{
		ComponentType component;
		// Opcodes of 2000 and above take the component id from the int stack and reuse the 1400
		// range, so 2400 acts as 1400. Lower opcodes pick one of two preset components by dotted.
		if (opcode >= 2000)
		{
			opcode -= 1000;
			component = MapElementType.getComponent(class32.intStack[--class32.intStackSize]);
		}
		else
		{
			component = dotted ? class289.field3617 : class275.field3521;
		}

		// Each signature character is one argument: 's' pops a string and any other character pops
		// an int.
		String signature = class32.scriptStringStack[--class32.scriptStringStackSize];
		int[] intArgs = null;
		// a trailing 'Y' adds an int array argument
		if (signature.length() > 0 && signature.charAt(signature.length() - 1) == 'Y')
		{
			// The count comes first. Values are popped in reverse, so intArgs[0] is the deepest. A
			// count of 0 or less leaves intArgs null.
			int count = class32.intStack[--class32.intStackSize];

			if (count > 0)
			{
				intArgs = new int[count];

				while (count-- > 0)
				{
					intArgs[count] = class32.intStack[--class32.intStackSize];
				}
			}

			signature = signature.substring(0, signature.length() - 1);
		}

		Object[] args = new Object[signature.length() + 1];

		int i;
		// Slot 0 is reserved, and the rest fill from last to first because the stacks are LIFO.
		// For example, signature "is" gives length 3: a string into args[2], then an int into
		// args[1].
		for (i = args.length - 1; i >= 1; --i)
		{
			if (signature.charAt(i - 1) == 's')
			{
				args[i] = class32.scriptStringStack[--class32.scriptStringStackSize];
			}
			else
			{
				args[i] = new Integer(class32.intStack[--class32.intStackSize]);
			}
		}

		// The last int popped goes into slot 0. A value of -1 discards all arguments and stores
		// null.
		i = class32.intStack[--class32.intStackSize];
		if (i != -1)
		{
			args[0] = new Integer(i);
		}
		else
		{
			args = null;
		}

		// Each opcode from 1400 to 1427 stores into its own field. 1413 is not listed and returns
		// 2 with its operands already popped. Handled opcodes set field2489 and return 1.
		if (opcode == 1400)
		{
			component.field2488 = args;
		}
		else if (opcode == 1401)
		{
			component.field2493 = args;
		}
		else if (opcode == 1402)
		{
			component.field2468 = args;
		}
		else if (opcode == 1403)
		{
			component.field2471 = args;
		}
		else if (opcode == 1404)
		{
			component.field2592 = args;
		}
		else if (opcode == 1405)
		{
			component.field2565 = args;
		}
		else if (opcode == 1406)
		{
			component.field2461 = args;
		}
		else if (opcode == 1407)
		{
			component.field2569 = args;
			// Opcodes 1407, 1414 and 1415 also keep the trailing int array.
			component.field2570 = intArgs;
		}
		else if (opcode == 1408)
		{
			component.field2575 = args;
		}
		else if (opcode == 1409)
		{
			component.field2576 = args;
		}
		else if (opcode == 1410)
		{
			component.field2566 = args;
		}
		else if (opcode == 1411)
		{
			component.field2559 = args;
		}
		else if (opcode == 1412)
		{
			component.field2563 = args;
		}
		else if (opcode == 1414)
		{
			component.field2571 = args;
			component.field2561 = intArgs;
		}
		else if (opcode == 1415)
		{
			component.field2573 = args;
			component.field2574 = intArgs;
		}
		else if (opcode == 1416)
		{
			component.field2567 = args;
		}
		else if (opcode == 1417)
		{
			component.field2564 = args;
		}
		else if (opcode == 1418)
		{
			component.field2578 = args;
		}
		else if (opcode == 1419)
		{
			component.field2479 = args;
		}
		else if (opcode == 1420)
		{
			component.field2580 = args;
		}
		else if (opcode == 1421)
		{
			component.field2553 = args;
		}
		else if (opcode == 1422)
		{
			component.field2582 = args;
		}
		else if (opcode == 1423)
		{
			component.field2545 = args;
		}
		else if (opcode == 1424)
		{
			component.field2584 = args;
		}
		else if (opcode == 1425)
		{
			component.field2586 = args;
		}
		else if (opcode == 1426)
		{
			component.field2587 = args;
		}
		else
		{
			if (opcode != 1427)
			{
				return 2;
			}

			component.field2585 = args;
		}

		component.field2489 = true;
		return 1;
	}

	@ObfuscatedName("d")
	@ObfuscatedSignature(
		signature = "(Ljava/lang/String;I)V",
		garbageValue = "106013450"
	)
	static final void showAlreadyOnFriendList(String name)
	{
		// The text is the name followed by a fixed suffix, passed with 30 and an empty string.
		DirectByteBuffer.method3381(30, "", name + " is already on your friend list");
	}

	@ObfuscatedName("j")
	@ObfuscatedSignature(
		signature = "(ZI)V",
		garbageValue = "-352307564"
	)
	public static void sendNetCacheMode(boolean loggedIn)
	{
		// Without a socket this does nothing. The packet is 4 bytes: one byte, 2 when logged in
		// and 3 otherwise, then method5515(0), and all 4 bytes are written.
		if (class241.NetCache_socket != null)
		{
			try
			{
				Packet packet = new Packet(4);
				packet.putByte(loggedIn ? 2 : 3);
				packet.method5515(0);
				class241.NetCache_socket.vmethod5193(packet.payload, 0, 4);
			}
			catch (IOException e)
			{
				// Any close error is ignored. field3365 is incremented and the socket is nulled,
				// so later calls become no-ops.
				try
				{
					class241.NetCache_socket.close();
				}
				catch (Exception ignored)
				{
				}

				++class241.field3365;
				class241.NetCache_socket = null;
			}

		}
	}

	@ObfuscatedName("jl")
	@ObfuscatedSignature(
		signature = "(IIII)Lbq;",
		garbageValue = "-1663571720"
	)
	static final SubInterface openSubInterface(int parentId, int interfaceId, int type)
	{
		SubInterface subInterface = new SubInterface();
		subInterface.id = interfaceId;
		subInterface.field438 = type;
		// The new record is stored in Client.subInterfaces under parentId before the parent and
		// any pending Client.field936 go through FriendManager.method608.
		Client.subInterfaces.put(subInterface, parentId);
		class339.method6425(interfaceId);
		ComponentType parent = MapElementType.getComponent(parentId);
		FriendManager.method608(parent);
		if (Client.field936 != null)
		{
			FriendManager.method608(Client.field936);
			Client.field936 = null;
		}

		// Matching entries are removed by shifting later ones down across all seven parallel
		// arrays. i steps back so the entry moved into slot i is tested too. For example, with 3
		// entries, removing entry 1 moves entry 2 into slot 1 and leaves 2.
		for (int i = 0; i < Client.menuOptionCount; ++i)
		{
			if (PendingSpawn.method896(Client.menuTypes[i]))
			{
				if (i < Client.menuOptionCount - 1)
				{
					for (int j = i; j < Client.menuOptionCount - 1; ++j)
					{
						Client.menuOptions[j] = Client.menuOptions[j + 1];
						Client.menuTargets[j] = Client.menuTargets[j + 1];
						Client.menuTypes[j] = Client.menuTypes[j + 1];
						Client.menuIdentifiers[j] = Client.menuIdentifiers[j + 1];
						Client.menuActionParams0[j] = Client.menuActionParams0[j + 1];
						Client.menuActionParams1[j] = Client.menuActionParams1[j + 1];
						Client.menuBooleanArray[j] = Client.menuBooleanArray[j + 1];
					}
				}

				--i;
				--Client.menuOptionCount;
				Client.onMenuOptionsChanged(-1);
			}
		}

		class54.method1242();
		// The high 16 bits of parentId select the group. For example, 655365 >> 16 = 10.
		class18.updateLayer(ComponentType.interfaces[parentId >> 16], parent, false);
		class5.method90(interfaceId, 952086865);
		// A toplevel of -1 skips the final call.
		if (Client.toplevel != -1)
		{
			class141.method3149(Client.toplevel, 1);
		}

		return subInterface;
	}
}
