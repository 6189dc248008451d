/*
 * Draws the liquid in a cauldron as one flat, coloured square inside the block. Its height follows
 * the entity's fill level. When the current potion is f_43599_, the colour comes from BiomeColors
 * at the block; otherwise it comes from BrewingUtils.getColor. Nothing is drawn when the entity
 * has no level, when the fill level is 0, or when the potion is null.
 */
package tech.evberio.witchesbrew.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Matrix4f;

import net.minecraft.client.renderer.BiomeColors;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.ModelBakery;
import net.minecraft.util.Mth;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

import tech.evberio.witchesbrew.blocks.CauldronBlockEntity;
import tech.evberio.witchesbrew.utils.BrewingUtils;

public class CauldronRenderer implements BlockEntityRenderer<CauldronBlockEntity> {

    @Override
    public void m_6922_(CauldronBlockEntity cauldron, float pPartialTick, @NotNull PoseStack stack, @NotNull MultiBufferSource buffer, int light, int overlay) {
        Level level = cauldron.m_58904_();
        if (level == null) {
            return;
        }
        int amount = cauldron.getBrewAmount();
        if (amount > 0 && cauldron.getCurrentPotion() != null) {
            VertexConsumer builder = buffer.m_6299_(RenderType.m_110466_());
            int color = cauldron.getCurrentPotion().equals(Potions.f_43599_) ? BiomeColors.m_108811_(cauldron.m_58904_(), cauldron.m_58899_()) : BrewingUtils.getColor(cauldron.getCurrentPotion());
            // The fill level becomes a fraction in steps of 0.25, for example 0.5 at two units and
            // 1.0 when full, and is passed to m_14179_ together with the bounds -0.25 and 0.15625
            // to give the height.
            this.createQuad(stack.m_85850_().m_85861_(), builder, Mth.m_14179_(amount / 4f, -0.25f, 0.15625f), light, color, ModelBakery.f_119223_.m_119204_());
        }
    }

    private void createQuad(Matrix4f matrix, VertexConsumer builder, float verticalOffset, int light, int color, TextureAtlasSprite texture) {
        // Unpacks a 0xRRGGBB colour; for example, 0x3F76E4 gives r 63, g 118 and b 228, with alpha
        // fixed at 255.
        int r = color >> 16 & 255;
        int g = color >> 8 & 255;
        int b = color & 255;
        // All four corners share one height and an upward normal, and span 0.26 to 0.74 on x and
        // z. The sprite's 0 and 16 coordinates are mapped corner to corner.
        builder.m_85982_(matrix, 0.26f, verticalOffset, 0.74f).m_6122_(r, g, b, 255).m_7421_(texture.m_118367_(0.0), texture.m_118393_(0.0)).m_85969_(light).m_5601_(0, 1, 0).m_5752_();
        builder.m_85982_(matrix, 0.74f, verticalOffset, 0.74f).m_6122_(r, g, b, 255).m_7421_(texture.m_118367_(16), texture.m_118393_(0.0)).m_85969_(light).m_5601_(0, 1, 0).m_5752_();
        builder.m_85982_(matrix, 0.74f, verticalOffset, 0.26f).m_6122_(r, g, b, 255).m_7421_(texture.m_118367_(16), texture.m_118393_(16)).m_85969_(light).m_5601_(0, 1, 0).m_5752_();
        builder.m_85982_(matrix, 0.26f, verticalOffset, 0.26f).m_6122_(r, g, b, 255).m_7421_(texture.m_118367_(0.0), texture.m_118393_(16)).m_85969_(light).m_5601_(0, 1, 0).m_5752_();
    }
}
