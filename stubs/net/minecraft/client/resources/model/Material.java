// Stand-in for Minecraft's render Material.
package net.minecraft.client.resources.model;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;

public record Material(TextureAtlasSprite m_119204_) {
}
