/*
 * Replaces the tooltip image of filled map items with a MapTooltipComponent holding the map's id.
 * It hooks the end of Item.getTooltipImage, so the vanilla result stays unless the toggle is on
 * and the map's data is present on the client level.
 */
package sollelor.modernmaptooltip.mixin.client;

import java.util.Optional;

import sollelor.modernmaptooltip.MapTooltipComponent;
import sollelor.modernmaptooltip.ModernMapTooltip;

import net.minecraft.client.Minecraft;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.MapItem;
import net.minecraft.world.level.saveddata.maps.MapId;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Item.class)
public class MixinItem {

    /**
     * Injecting at RETURN with cancellable set lets setReturnValue override whatever the vanilla
     * method already computed.
     */
    @Inject(at = @At("RETURN"), method = "getTooltipImage", cancellable = true)
    public void modernMapTooltip_getTooltipImage(ItemStack itemStack, CallbackInfoReturnable<Optional<TooltipComponent>> cir) {
        // With the toggle off, the vanilla tooltip image passes through unchanged.
        if (!ModernMapTooltip.isToggled) return;
        // The check goes through Object because this mixin is not an Item at compile time.
        if ((Object) this instanceof MapItem) {
            MapId mapId = itemStack.get(DataComponents.MAP_ID);
            // Maps with no id, or whose saved data the client level lacks, keep the vanilla
            // result.
            if (mapId != null && MapItem.getSavedData(mapId, Minecraft.getInstance().level) != null) {
                cir.setReturnValue(Optional.of(new MapTooltipComponent(mapId)));
            }
        }
    }

}
