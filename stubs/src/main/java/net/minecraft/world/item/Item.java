// Stand-in for Minecraft's Item.
package net.minecraft.world.item;

import java.util.Optional;

import net.minecraft.world.inventory.tooltip.TooltipComponent;

public class Item {

	public Optional<TooltipComponent> getTooltipImage(ItemStack stack) {
		return Optional.empty();
	}
}
