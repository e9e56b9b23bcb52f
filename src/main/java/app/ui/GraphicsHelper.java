/*
 * Static wrappers over Android graphics and text APIs. They create a runtime shader from its
 * source, wrap it in a render effect, and create or apply a line-break configuration to a
 * StaticLayout builder.
 */
package app.ui;

import android.graphics.RenderEffect;
import android.graphics.RuntimeShader;
import android.graphics.text.LineBreakConfig;
import android.text.StaticLayout;

public abstract class GraphicsHelper {
    public static RenderEffect createRuntimeShaderEffect(RuntimeShader runtimeShader) {
        // The string "content" names the shader uniform that receives the content the effect is
        // drawn over, so the source given to createRuntimeShader must use that name.
        return RenderEffect.createRuntimeShaderEffect(runtimeShader, "content");
    }

    public static RuntimeShader createRuntimeShader(String string) {
        return new RuntimeShader(string);
    }

    public static LineBreakConfig.Builder newLineBreakConfigBuilder() {
        return new LineBreakConfig.Builder();
    }

    public static void setLineBreakConfig(StaticLayout.Builder builder, LineBreakConfig lineBreakConfig) {
        builder.setLineBreakConfig(lineBreakConfig);
    }
}
