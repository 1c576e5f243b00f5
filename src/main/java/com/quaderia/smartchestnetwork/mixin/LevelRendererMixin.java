/*
 * Injected at the end of the level renderer's render pass, it draws a wireframe cube around every
 * block position held by ClientChestHighlightManager. The boxes use the manager's colour at 0.8
 * alpha, with depth testing off so they show through blocks. Every box goes into one line buffer
 * that is drawn once, after which depth testing is restored and blending turned off. addLine turns
 * each edge into two coloured vertices transformed by the current pose matrix.
 */
package com.quaderia.smartchestnetwork.mixin;

import com.quaderia.smartchestnetwork.client.render.ClientChestHighlightManager;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.class_2338;
import net.minecraft.class_286;
import net.minecraft.class_287;
import net.minecraft.class_289;
import net.minecraft.class_290;
import net.minecraft.class_293;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_757;
import net.minecraft.class_761;
import net.minecraft.class_765;

import org.joml.Matrix4f;
import org.joml.Vector4f;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_761.class)
public class LevelRendererMixin {
    /**
     * Runs after normal level rendering returns, so the boxes draw over the finished scene.
     */
    @Inject(method = "renderLevel", at = @At("RETURN"))
    private void onRenderLevel(class_4587 poseStack, float partialTick, long finishNanoTime, boolean renderBlockOutline, class_4184 camera, class_757 gameRenderer, class_765 lightTexture, Matrix4f projectionMatrix, CallbackInfo ci) {
        if (ClientChestHighlightManager.hasHighlights()) {
            // Setup Render System with Blend
            RenderSystem.enableBlend();
            RenderSystem.defaultBlendFunc();
            // With the depth test off, the lines draw over terrain whatever is in front of them.
            // It is re-enabled after the single draw call below.
            RenderSystem.disableDepthTest(); // Draw through blocks
            RenderSystem.setShader(class_757::method_34540);

            class_289 tesselator = class_289.method_1348();
            class_287 bufferBuilder = tesselator.method_1349();
            // Begins a line-mode buffer with a position and colour per vertex. Each consecutive
            // pair of vertices forms one segment, matching the two vertices addLine writes per
            // edge.
            bufferBuilder.method_1328(class_293.class_5596.field_29344, class_290.field_1576);

            // Box corners are made relative to the camera. For example, block (10, 64, -5) with
            // the camera at (10.5, 65.6, -4.2) gives a box from (-0.5, -1.6, -0.8) to (0.5, -0.6,
            // 0.2). These small values keep their precision when addLine casts them to float.
            double camX = camera.method_19326().field_1352;
            double camY = camera.method_19326().field_1351;
            double camZ = camera.method_19326().field_1350;

            float r = ClientChestHighlightManager.getEspColorRed();
            float g = ClientChestHighlightManager.getEspColorGreen();
            float b = ClientChestHighlightManager.getEspColorBlue();
            float a = 0.8F;

            for (class_2338 pos : ClientChestHighlightManager.getHighlights()) {
                double minX = pos.method_10263() - camX;
                double minY = pos.method_10264() - camY;
                double minZ = pos.method_10260() - camZ;
                double maxX = minX + 1.0;
                double maxY = minY + 1.0;
                double maxZ = minZ + 1.0;

                // Bottom face
                addLine(bufferBuilder, poseStack, minX, minY, minZ, maxX, minY, minZ, r, g, b, a);
                addLine(bufferBuilder, poseStack, maxX, minY, minZ, maxX, minY, maxZ, r, g, b, a);
                addLine(bufferBuilder, poseStack, maxX, minY, maxZ, minX, minY, maxZ, r, g, b, a);
                addLine(bufferBuilder, poseStack, minX, minY, maxZ, minX, minY, minZ, r, g, b, a);

                // Top face
                addLine(bufferBuilder, poseStack, minX, maxY, minZ, maxX, maxY, minZ, r, g, b, a);
                addLine(bufferBuilder, poseStack, maxX, maxY, minZ, maxX, maxY, maxZ, r, g, b, a);
                addLine(bufferBuilder, poseStack, maxX, maxY, maxZ, minX, maxY, maxZ, r, g, b, a);
                addLine(bufferBuilder, poseStack, minX, maxY, maxZ, minX, maxY, minZ, r, g, b, a);

                // Vertical lines
                addLine(bufferBuilder, poseStack, minX, minY, minZ, minX, maxY, minZ, r, g, b, a);
                addLine(bufferBuilder, poseStack, maxX, minY, minZ, maxX, maxY, minZ, r, g, b, a);
                addLine(bufferBuilder, poseStack, maxX, minY, maxZ, maxX, maxY, maxZ, r, g, b, a);
                addLine(bufferBuilder, poseStack, minX, minY, maxZ, minX, maxY, maxZ, r, g, b, a);
            }

            // Ends the buffer and draws every box in one call, using the position-colour shader
            // set above.
            class_286.method_43433(bufferBuilder.method_1326());

            RenderSystem.enableDepthTest();
            RenderSystem.disableBlend();
        }
    }

    private void addLine(class_287 builder, class_4587 poseStack, double x1, double y1, double z1, double x2, double y2, double z2, float r, float g, float b, float a) {
        // Both endpoints go through the pose stack's top matrix, and w = 1 makes its translation
        // apply as well.
        Matrix4f model = poseStack.method_23760().method_23761();
        Vector4f pos1 = new Vector4f((float)x1, (float)y1, (float)z1, 1.0f);
        model.transform(pos1);
        builder.method_22912(pos1.x(), pos1.y(), pos1.z()).method_22915(r, g, b, a).method_1344();
        Vector4f pos2 = new Vector4f((float)x2, (float)y2, (float)z2, 1.0f);
        model.transform(pos2);
        builder.method_22912(pos2.x(), pos2.y(), pos2.z()).method_22915(r, g, b, a).method_1344();
    }
}
