// Stand-in for Minecraft's LocalPlayer.
package net.minecraft.client.player;

import net.minecraft.network.chat.Component;

public class LocalPlayer {

	public void sendSystemMessage(Component message) {
		// Prints to standard output instead of showing in chat.
		System.out.println("[CHAT] " + message.plain());
	}
}
