/*
 * Hooks the start of class_1657's tick method so that, on each tick, the stacks for two class_1268
 * values are read and tested for an AetheriumChainbladeItem in the second but not the first.
 */
package meltelin.mixin;

import meltelin.item.AetheriumChainbladeItem;

import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1657.class)
public class PlayerEntityMixin {
    /**
     * HEAD placement runs this before tick's own body.
     */
    @Inject(method = "tick", at = @At("HEAD"))
    private void aetherium_chainblade$onTick(CallbackInfo ci) {
        // The cast through Object is needed because this class does not extend class_1657 at
        // compile time.
        class_1657 player = (class_1657) (Object) this;
        class_1799 mainHand = player.method_5998(class_1268.field_5808);
        class_1799 offHand = player.method_5998(class_1268.field_5810);
        if (!(mainHand.method_7909() instanceof AetheriumChainbladeItem)
                && (offHand.method_7909() instanceof AetheriumChainbladeItem)) {
        }
    }
}
