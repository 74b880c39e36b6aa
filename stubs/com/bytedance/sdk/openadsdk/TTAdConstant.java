// Stand-in for the ad SDK's constants: the scene names a reward video is shown in.
package com.bytedance.sdk.openadsdk;

public class TTAdConstant {
    public enum RitScenes {
        CUSTOMIZE_SCENES
    }
}
