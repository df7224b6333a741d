// Stand-in for the client framework's event bus: posts reach the subscribers of that type at once, in the order subscribed.
package net.runelite.client.eventbus;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public class EventBus
{
	private record Subscription(Class<?> type, Object subscriber, Consumer<Object> action)
	{
	}

	private final List<Subscription> subscriptions = new CopyOnWriteArrayList<>();

	@SuppressWarnings("unchecked")
	public <T> void subscribe(Class<T> type, Object subscriber, Consumer<T> action)
	{
		subscriptions.add(new Subscription(type, subscriber, (Consumer<Object>)action));
	}

	public void unregister(Object subscriber)
	{
		subscriptions.removeIf(subscription -> subscription.subscriber() == subscriber);
	}

	public <T> void post(Class<T> type, T event)
	{
		for (Subscription subscription : subscriptions)
		{
			if (subscription.type() == type)
			{
				subscription.action().accept(event);
			}
		}
	}
}
