// Stand-in for the client framework's start: it makes the engine's client, wires the injector and starts the NPC Spawn Editor.
package net.runelite.client.plugins;

import com.google.inject.Guice;
import com.google.inject.Injector;
import com.google.inject.Singleton;

import java.awt.KeyboardFocusManager;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import javax.swing.JFrame;

import net.runelite.api.events.FocusChanged;
import net.runelite.client.callback.ClientThread;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.input.KeyManager;
import net.runelite.client.plugins.npcspawns.NpcSpawnsPlugin;
import net.runelite.client.ui.ClientToolbar;
import net.runelite.standalone.Client;
import net.runelite.standalone.class10;

public class PluginHost
{
	// Starts the plugin and gives its injector.
	public static Injector start() throws Exception
	{
		Client client = new Client();
		class10.clientInstance = client;
		EventBus eventBus = new EventBus();
		client.callbacks = eventBus;
		Injector injector = Guice.createInjector(binder ->
		{
			binder.bind(net.runelite.api.Client.class).toInstance(client);
			binder.bind(ScheduledExecutorService.class).toInstance(Executors.newSingleThreadScheduledExecutor());
			binder.bind(EventBus.class).toInstance(eventBus);
			binder.bind(ConfigManager.class).in(Singleton.class);
			binder.bind(KeyManager.class).in(Singleton.class);
			binder.bind(ClientToolbar.class).in(Singleton.class);
			binder.bind(ClientThread.class).in(Singleton.class);
		});
		NpcSpawnsPlugin npcSpawnsPlugin = new NpcSpawnsPlugin();
		Plugin plugin = npcSpawnsPlugin;
		// The stub builds and starts only this plugin, by hand, whereas the framework finds the
		// plugins it loads through their PluginDescriptor annotation.
		plugin.injector = injector.createChildInjector(binder -> binder.bind(NpcSpawnsPlugin.class).toInstance(npcSpawnsPlugin), plugin);
		plugin.startUp();
		return plugin.injector;
	}

	public static void main(String[] args) throws Exception
	{
		Injector injector = start();
		KeyboardFocusManager.getCurrentKeyboardFocusManager().addKeyEventDispatcher(injector.getInstance(KeyManager.class));
		EventBus eventBus = injector.getInstance(EventBus.class);
		JFrame frame = new JFrame("NPC Spawn Editor");
		frame.addWindowFocusListener(new WindowAdapter()
		{
			@Override
			public void windowGainedFocus(WindowEvent e)
			{
				eventBus.post(FocusChanged.class, new FocusChanged(true));
			}

			@Override
			public void windowLostFocus(WindowEvent e)
			{
				eventBus.post(FocusChanged.class, new FocusChanged(false));
			}
		});
		frame.add(injector.getInstance(ClientToolbar.class));
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.pack();
		frame.setVisible(true);
	}
}
