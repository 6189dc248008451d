// Stand-in for Minecraft's ModelBakery.
package net.minecraft.client.resources.model;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;

public class ModelBakery {
    /**
     * Fixed sprite bounds; Minecraft resolves a material's sprite from a stitched atlas.
     */
    public static final Material f_119223_ = new Material(new TextureAtlasSprite(0.5f, 0.75f, 0.25f, 0.5f));
}
