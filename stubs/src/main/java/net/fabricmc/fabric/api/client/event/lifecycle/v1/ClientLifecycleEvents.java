// Stand-in for Fabric API's ClientLifecycleEvents.
package net.fabricmc.fabric.api.client.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.client.Minecraft;

public interface ClientLifecycleEvents {
	Event<ClientStopping> CLIENT_STOPPING = new Event<>();

	interface ClientStopping {
		void onClientStopping(Minecraft client);
	}
}
