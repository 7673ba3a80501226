package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

// Stand-in for Forge's ClientPlayerNetworkEvent: the client's connection events.
public class ClientPlayerNetworkEvent extends Event {
    public static class LoggingOut extends ClientPlayerNetworkEvent {}
}
